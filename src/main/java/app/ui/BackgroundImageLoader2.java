/*
 * A Runnable that starts an asynchronous image load for a background. The result goes to a
 * BackgroundBitmapCallback2 built from the same view, gradient drawable, corner radii and
 * background data. The work runs inside a named trace section, and a thrown error is swallowed
 * only when ExceptionFilter.canIgnore accepts it.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bytedance.pipo.stellar.base.model.BackgroundDO;

public final class BackgroundImageLoader2 implements Runnable {
    public final String url;
    public final View view;
    public final GradientDrawable drawable;
    public final float topLeftRadius;
    public final BackgroundDO bgData;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public BackgroundImageLoader2(String url, View view, GradientDrawable drawable, float topLeftRadius, BackgroundDO bgData, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        this.url = url;
        this.view = view;
        this.drawable = drawable;
        this.topLeftRadius = topLeftRadius;
        this.bgData = bgData;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("StellarUtil@1065.applyBackground$setImageBackground$1");
        try {
            String imgUrl = this.url;
            // A null URL skips the load, but the trace section is still opened and closed.
            if (imgUrl != null) {
                ImageRequestFactory4.load(imgUrl).preloadAsyncWithListener(new BackgroundBitmapCallback2(this.view, this.drawable, this.topLeftRadius, this.bgData, this.topRightRadius, this.bottomRightRadius, this.bottomLeftRadius));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.canIgnore(th)) {
                // Rethrowing exits run before TraceLogger.end, so the trace section is left open
                // on this path.
                throw th;
            }
        }
        TraceLogger.end("StellarUtil@1065.applyBackground$setImageBackground$1");
    }
}
