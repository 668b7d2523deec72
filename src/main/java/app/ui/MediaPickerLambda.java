/*
 * Function that re-runs AlbumPreviewKt.showAlbumPreview with arguments captured at construction.
 * invoke uses its first argument as the composer. The second argument is unboxed and discarded,
 * yet it still throws ClassCastException if it is not a Number. The captured changedFlags gets bit
 * 1 set before ChangedFlags.markChanged, and defaultFlags passes through unchanged.
 */
package app.ui;

import X._0mlQ;
import X._0niy;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaPickerLambda extends _0mlQ implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        _0niy composer = (_0niy) composerArg;
        ((Number) changedArg).intValue();
        AlbumPreviewKt.showAlbumPreview(resource, onPreviewState, onUrl, onProgress, allowSkip, selection, engine, autoPlay, composer, ChangedFlags.markChanged(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
    // Captured variables declared as fields:
    public final SocMediaResource resource;
    public final Function1<ScaleState, Unit> onPreviewState;
    public final Function1<String, Unit> onUrl;
    public final Function1<Float, Unit> onProgress;
    public final boolean allowSkip;
    public final FloatRect2 selection;
    public final MediaEngine engine;
    public final boolean autoPlay;
    /**
     * Flags from the original call are replayed on every invoke instead of the flags that invoke
     * receives.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public MediaPickerLambda(SocMediaResource resource, Function1<? super ScaleState, Unit> onPreviewState, Function1<? super String, Unit> onUrl, Function1<? super Float, Unit> onProgress, boolean allowSkip, FloatRect2 selection, MediaEngine engine, boolean autoPlay, int changedFlags, int defaultFlags) {
        super(2);
        this.resource = resource;
        // These unchecked casts narrow the wildcard function types; generics are erased, so
        // nothing is checked at runtime here.
        this.onPreviewState = (Function1<ScaleState, Unit>) onPreviewState;
        this.onUrl = (Function1<String, Unit>) onUrl;
        this.onProgress = (Function1<Float, Unit>) onProgress;
        this.allowSkip = allowSkip;
        this.selection = selection;
        this.engine = engine;
        this.autoPlay = autoPlay;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
