/*
 * A zero-argument action that asks FontManager to preload the given font names using the editor's
 * context. It hands over a RichTextUpdateTrigger built from the same editor and content, and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RichTextContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontDownloadAction
extends LambdaBase
implements Function0 {
    public final RichTextItemView editor;
    public final List<String> fontNames;
    public final RichTextContent content;

    @Override
    public final Object invoke() {
        FontManager.preloadFonts(this.editor.getContext(), this.fontNames, new RichTextUpdateTrigger(this.editor, this.content));
        return Unit.INSTANCE;
    }

    public FontDownloadAction(RichTextItemView richTextItemView, List<String> list, RichTextContent richTextContent) {
        super(0);
        this.editor = richTextItemView;
        this.fontNames = list;
        this.content = richTextContent;
    }
}
