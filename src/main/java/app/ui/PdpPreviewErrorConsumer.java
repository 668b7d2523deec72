/*
 * Error handler for a batch preview request: passes the throwable's message to an optional
 * listener and logs a zero-count batch result through the preview service, all inside one trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.PdpPreviewServiceImpl;

import java.util.List;

public final class PdpPreviewErrorConsumer<T> implements Consumer2 {
    public final PreviewResultListener listener;
    public final PdpPreviewServiceImpl previewService;
    public final String requestId;
    public final List<String> skuIds;
    public final long startTime;

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("PdpPreviewServiceImpl@9455.doRequestSDUIBatch$source$2");

        PreviewResultListener resultListener = listener;
        if (resultListener != null) {
            // The argument is cast to Throwable, so any other object fails with
            // ClassCastException; a null message becomes a fixed fallback text.
            String msg = ((Throwable)object).getMessage();
            if (msg == null) {
                msg = "response error";
            }
            resultListener.onError(msg);
        }

        PdpPreviewServiceImpl pdpPreviewServiceImpl = previewService;
        String string2 = requestId;
        List<String> list = skuIds;
        long l = startTime;
        // Throws NullPointerException if previewService is null, before the report.
        pdpPreviewServiceImpl.getClass();
        // Same zero counts as the mapper's non-OK branch.
        PdpPreviewServiceImpl.reportBatchResult(0, 0, string2, l, list);
        TraceLogger.end("PdpPreviewServiceImpl@9455.doRequestSDUIBatch$source$2");
    }

    public PdpPreviewErrorConsumer(PdpPreviewCallback previewResultListener, PdpPreviewServiceImpl pdpPreviewServiceImpl, String string, List list, long l) {
        this.listener = previewResultListener;
        this.previewService = pdpPreviewServiceImpl;
        this.requestId = string;
        this.skuIds = list;
        this.startTime = l;
    }
}
