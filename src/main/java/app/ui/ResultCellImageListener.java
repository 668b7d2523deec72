/*
 * Image request listener for a ResultV2Cell. Once the final image is set, it tracks the render
 * time, runs an optional callback and stores the animatable on the cell, starting it when
 * autoStart is set. A view load failure clears the cell's stored animatable; the other callbacks
 * do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.ResultV2Cell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 结果页图片加载回调，记录渲染耗时
 */
public final class ResultCellImageListener implements ImageRequestListener3 {
    public final boolean autoStart;
    public final Function0<Unit> onRendered;
    public final ResultV2Cell cell;
    public final long startTime;

    public ResultCellImageListener(ResultV2Cell resultV2Cell, long startTime, Function0<Unit> function0, boolean z) {
        this.cell = resultV2Cell;
        this.startTime = startTime;
        this.onRendered = function0;
        this.autoStart = z;
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Milliseconds since the start time given at construction; a start at 1000 and a final
        // image at 1450 give 450.
        long j = System.currentTimeMillis() - this.startTime;
        
        ParamsBuilder params = new ParamsBuilder();
        params.appendParam(j, "time_ms");
        EventTracker43.trackEventAll("mix_studio_preload_render", params.params);
        
        Function0<Unit> function0 = this.onRendered;
        // The callback is optional, and a null one is skipped.
        if (function0 != null) {
            function0.invoke();
        }
        
        // Stored even when null, replacing any earlier animatable.
        this.cell.loadedAnimatable = animatable;
        // A null animatable is never started, even with autoStart on.
        if (this.autoStart && animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        this.cell.loadedAnimatable = null;
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }
}
