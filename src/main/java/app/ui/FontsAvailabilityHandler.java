/*
 * Receives a fonts-available flag for a RichTextItemView. When the flag is true, it rebuilds the
 * editor's content view from its current rich-text content. When false, it only logs a debug line.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RichTextContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontsAvailabilityHandler
extends LambdaBase
implements Function1 {
    public final RichTextItemView editor;

    @Override
    public final Object invoke(Object object) {
        // Unboxing the argument means a null value would throw a NullPointerException.
        if ((Boolean)object) {
            RichTextItemView richTextItemView = this.editor;
            RichTextContent richTextContent = richTextItemView.getRichTextContent();
            // If the editor has no content, nothing is redrawn.
            if (richTextContent != null) {
                DecorationToolStyledItem decorationToolStyledItem = new RichTextDocument(richTextContent).buildDocument();
                RichTextBoardView contentTextView = richTextItemView.contentTextView;
                if (contentTextView != null) {
                    // Passing false rebuilds the paragraphs read-only, and an empty document adds
                    // no placeholder paragraph.
                    contentTextView.replaceContent(decorationToolStyledItem, false);
                }
            }
        } else {
            Logger26.logDebug("boards DEBUG", "Fonts unavailable (invalid/not yet downloaded)");
        }
        return Unit.INSTANCE;
    }

    public FontsAvailabilityHandler(RichTextItemView richTextItemView) {
        super(1);
        this.editor = richTextItemView;
    }
}
