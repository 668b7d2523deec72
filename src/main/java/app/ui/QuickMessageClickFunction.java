/*
 * Bound function reference that calls onQuickMessageBtnClick on the UpvotePanelListCell passed to
 * the constructor and returns Unit; any other receiver type fails the cast at invoke time.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickMessageClickFunction extends FunctionReferenceBase implements Function0 {
    public QuickMessageClickFunction(Object obj) {
        super(0, obj, UpvotePanelListCell.class, "onQuickMessageBtnClick", "onQuickMessageBtnClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((UpvotePanelListCell) receiver).onQuickMessageBtnClick();
        return Unit.INSTANCE;
    }
}
