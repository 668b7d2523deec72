/*
 * One-argument Kotlin callback that schedules a rich-text render for the item view. If the view's
 * content view exists, a RichTextUiUpdater is posted to it so rendering runs later on that view's
 * queue; otherwise nothing happens. Unit is returned.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RichTextUpdateTrigger extends LambdaBase implements Function1 {
    public final RichTextItemView board;
    public final RichTextContent richTextContent;

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        View contentView = board.getContentView();
        if (contentView != null) {
            HandlerHook.viewPost(contentView, new RichTextUiUpdater(board, richTextContent));
        }
        return Unit.INSTANCE;
    }

    public RichTextUpdateTrigger(RichTextItemView richTextItemView, RichTextContent richTextContent) {
        super(1);
        this.board = richTextItemView;
        this.richTextContent = richTextContent;
    }
}
