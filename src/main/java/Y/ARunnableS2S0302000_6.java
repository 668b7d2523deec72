/*
 * A Runnable whose final switching_field picks one of two bodies when run() is called. Mode 0
 * loads a blurred cover image into a CoverViewVideoAboveWidget's coverView. Mode 1 rebinds a
 * ShowInfoWidget and then positions and starts a ScrollLinearLayout scroll. Each body runs inside
 * a TraceLogger begin/end pair. The runtime types of widget, data and target depend on the mode,
 * so constructor arguments that don't match the chosen mode fail with ClassCastException when
 * run() is called.
 */
package Y;

import app.ui.DensityUtils9;
import app.ui.ExceptionFilter;
import app.ui.ImageLoadBuilder;
import app.ui.ImageLoadCallback10;
import app.ui.ImageLoader2;
import app.ui.ScrollLinearLayout;
import app.ui.TraceLogger;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.performance.LiveRoomBackGroundImageOptSetting;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.adapter.widget.CoverViewVideoAboveWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.ShowInfoWidget;
import com.ss.android.ugc.aweme.feed.model.live.ShowInfo;

public class ARunnableS2S0302000_6 implements Runnable {
    /**
     * Fixed at construction. 0 and 1 are the only values with a body; any other value makes run()
     * return without doing anything.
     */
    public final int switching_field;
    /**
     * Mode 0 uses offset and width as numerator and denominator of a float ratio. Mode 1 uses them
     * as scroll positions in the ScrollLinearLayout.
     */
    public int offset;
    public int width;
    /**
     * Mode 0 expects widget, data and target to be a CoverViewVideoAboveWidget, a UrlModel and an
     * ImageLoadCallback10. Mode 1 expects a ShowInfoWidget, a ShowInfo and a ScrollLinearLayout.
     */
    public Object widget;
    public Object data;
    public Object target;

    public ARunnableS2S0302000_6(int offset, int width, Object widget, Object data, Object target, int switchingField)
    {
        super();
        this.switching_field = switchingField;
        this.offset = offset;
        this.width = width;
        this.widget = widget;
        this.data = data;
        this.target = target;
    }

    public static final void bindAboveCover$lambda$1$lambda$2(ARunnableS2S0302000_6 runnable) {
        TraceLogger.begin("CoverViewVideoAboveWidget@1ea7.bindAboveCover$1$2");
        try {
            runnable.applyAboveCoverBlur();
        }
        catch (Throwable th) {
            // Throwables accepted by ExceptionFilter.isIgnorable are dropped, and the trace end
            // below still runs. Every other throwable propagates out of run().
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CoverViewVideoAboveWidget@1ea7.bindAboveCover$1$2");
    }

    public static final void startMarquee$lambda$3(ARunnableS2S0302000_6 runnable) {
        TraceLogger.begin("ShowInfoWidget@4569.startMarquee$1");
        try {
            ((ShowInfoWidget) runnable.widget).bindShowInfo((ShowInfo) runnable.data);
            ((ShowInfoWidget) runnable.widget).bindShowInfo((ShowInfo) runnable.data);
            View scrollView = (ScrollLinearLayout) runnable.target;
            int offset = runnable.offset;
            // The horizontal scroll target is offset + offset - width. For example, offset 300 and
            // width 200 give x = 400, with y kept at 0.
            scrollView.scrollTo(offset + offset - runnable.width, 0);
            ((ScrollLinearLayout) runnable.target).startScroll(runnable.offset, DensityUtils9.dpToPx(40.0));
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ShowInfoWidget@4569.startMarquee$1");
    }

    // Loads the blurred above-cover image, sized by the offset/width ratio
    public final void applyAboveCoverBlur() {
        LiveRoomBackGroundImageOptSetting setting = LiveRoomBackGroundImageOptSetting.INSTANCE;
        float blurRadius = setting.getConfig().blurRadius;
        // The multiply by 1.0F forces float division. For example, offset 150 and width 300 give
        // 0.5. A width of 0 produces Infinity or NaN rather than an exception.
        float f = offset * 1.0F / width;
        ImageLoadBuilder imageLoadBuilder = ImageLoader2.createBuilder();
        CoverViewVideoAboveWidget coverWidget = (CoverViewVideoAboveWidget) this.widget;
        UrlModel urlModel = (UrlModel) this.data;
        ImageLoadCallback10 listener = (ImageLoadCallback10) this.target;
        // The ratio and the configured blur radius go into the size step, measured against the
        // widget's coverView.
        imageLoadBuilder.withSizeForView(f, blurRadius, coverWidget.coverView);
        imageLoadBuilder.withUrls(urlModel.getUrlList());
        imageLoadBuilder.withListener(listener);
        // withFlag(Boolean.FALSE) is called only when the config's use8888 is true. Otherwise the
        // builder keeps whatever it defaults to.
        if (setting.getConfig().use8888) {
            imageLoadBuilder.withFlag(Boolean.FALSE);
        }
        // The load targets the same coverView used for sizing, and results are reported to the
        // listener taken from target.
        imageLoadBuilder.into(coverWidget.coverView);
    }

    // Dispatches to the body selected by switching_field
    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                bindAboveCover$lambda$1$lambda$2(this);
                return;
            case 1:
                startMarquee$lambda$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the mode to Object's default text. For example, mode 1 yields "1_" followed by
        // the class name and hash.
        return switching_field + "_" + super.toString();
    }
}
