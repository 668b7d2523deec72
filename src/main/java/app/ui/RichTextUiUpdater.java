/*
 * Runnable that renders the given rich-text content into a rich-text item view, wrapped in begin
 * and end trace calls. It builds a model from the content and passes it to the view's renderer
 * with false as the second argument.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RichTextContent;

public final class RichTextUiUpdater implements Runnable {
    public final RichTextItemView board;
    public final RichTextContent richTextContent;

    @Override
    public final void run() {
        TraceLogger.begin("DslBoard@b0d0.updateUi$1$1$1");
        try {
            RichTextItemView richTextItemView = board;
            RichTextContent content = richTextContent;
            // Null content or a missing renderer leaves the view unchanged, and the trace section
            // still ends normally.
            if (content != null) {
                RichTextModel richTextModel = new RichTextModelBuilder(content).build();
                RichTextRenderer renderer = richTextItemView.richTextRenderer;
                if (renderer != null) {
                    renderer.render(richTextModel, false);
                }
            }
        } catch (Throwable th) {
            // Throwables the filter does not swallow are rethrown and skip the end trace call;
            // swallowed ones fall through to it.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("DslBoard@b0d0.updateUi$1$1$1");
    }

    public RichTextUiUpdater(RichTextItemView richTextItemView, RichTextContent richTextContent) {
        this.board = richTextItemView;
        this.richTextContent = richTextContent;
    }
}
