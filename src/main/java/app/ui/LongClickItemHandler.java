/*
 * Adapts the cell's long-press handling to a one-argument function: it casts the argument to
 * UpvoteStruct, passes it to the receiver's onItemLongPress, and returns the boolean result boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import kotlin.jvm.functions.Function1;

public final class LongClickItemHandler extends FunctionReferenceBase implements Function1 {

    public LongClickItemHandler(Object obj) {
        super(1, obj, UpvotePanelListCell.class, "onItemLongClick", "onItemLongClick(Lcom/ss/android/ugc/aweme/feed/model/upvote/UpvoteStruct;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((UpvotePanelListCell) this.receiver).onItemLongPress((UpvoteStruct) obj));
    }
}
