/*
 * A no-argument Kotlin lambda that, when invoked, returns the color that theme attribute c74
 * resolves to in the held fragment's context.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.VideoDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the themed color for attribute c74 in the fragment's context.
 */
public final class AccentColorProvider extends Lambda implements Function0 {
    public final VideoDetailFragment fragment;

    public AccentColorProvider(VideoDetailFragment f) {
        super(0);
        fragment = f;
    }

    @Override
    public final Object invoke() {
        // The context is read when the lambda is invoked, not at construction, so whatever context
        // the fragment has at that moment is used.
        return DisplayUtils.getThemedColor(com.ss.android.ugc.tiktok.lite.R.attr.c74, fragment.getContext());
    }
}
