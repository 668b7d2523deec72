/*
 * Image-load callbacks for one template cover. Every callback writes a log line with the template
 * title and URL. The first callback to find the finished holder false sets it and reports through
 * MvEventReporter, with the time elapsed since startTime, the URL, the source and the index; later
 * callbacks only log. Success reports state 0, and both failure callbacks report state 1 with the
 * formatted throwable, the detailed one prefixed by the request URI.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;

/**
 * Cover load listener that logs template cover load results and reports the load state and duration once.
 */
public final class CoverLoadListener extends ImageLoadListener35 {

    public final CutsameDataItem item;
    public final String url;
    /**
     * The holder is passed in rather than created here, so any other code holding it also sees
     * that a report was sent, and it can stop this listener from reporting.
     */
    public final BooleanHolder finished;
    /**
     * Wall-clock start in milliseconds; it is subtracted from System.currentTimeMillis, so a start
     * of 1000 and a callback at 1350 report 350.
     */
    public final long startTime;
    public final int source;
    public final int index;

    public CoverLoadListener(CutsameDataItem item, String url, BooleanHolder finished, long startTime, int source, int index) {
        this.item = item;
        this.url = url;
        this.finished = finished;
        this.startTime = startTime;
        this.source = source;
        this.index = index;
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        ToolsLog.info(LogTag6.COVER, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("loadTemplateCover: onFinalImageSet: template = ")
                .append(item.title)
                .append(", url = ")
                .append(url)));

        // Setting the flag before reporting keeps later callbacks on this holder from sending a
        // second report.
        if (!finished.element) {
            finished.element = true;
            MvEventReporter.reportCoverImageLoadState(0, item, System.currentTimeMillis() - startTime, null, null, url, source, index);
        }
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        ToolsLog.info(LogTag6.COVER, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("loadTemplateCover: onFailure: template = ")
                .append(item.title)
                .append(", url = ")
                .append(url)
                .append(", id = ")
                .append(id)
                .append(", throwable: ")
                .append(throwable != null ? ExceptionFormatter.format(throwable) : null)
        ));
        // The log line above is always written; only the report is skipped once finished is set.
        if (finished.element) return;
        finished.element = true;
        MvEventReporter.reportCoverImageLoadState(1, item, System.currentTimeMillis() - startTime, 0,
                throwable != null ? ExceptionFormatter.format(throwable) : null,
                url, source, index);
    }

    @Override
    public final void onFailureDetailed(String id, ImageRequest3 error, Throwable throwable) {
        ToolsLog.info(LogTag6.COVER, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("loadTemplateCover: onFailure: template = ")
                .append(item.title)
                .append(", url = ")
                .append(url)
                .append(", id = ")
                .append(id)
                .append(", error = ")
                .append(error != null ? error.uri : null)
                .append(", throwable: ")
                .append(throwable != null ? ExceptionFormatter.format(throwable) : null)
        ));
        if (finished.element) return;
        finished.element = true;
        // The error text is the request URI and the formatted throwable joined by ": ".
        MvEventReporter.reportCoverImageLoadState(1, item, System.currentTimeMillis() - startTime, 0,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(error != null ? error.uri : null)
                        .append(": ")
                        .append(throwable != null ? ExceptionFormatter.format(throwable) : null)),
                url, source, index);
    }

}
