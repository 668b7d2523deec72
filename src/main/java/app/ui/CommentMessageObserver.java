/*
 * Adjusts an element's side-7 margin on each CommentOrMessageData event, but only when
 * CommentEnabledChecker.isCommentEnabledFor accepts the owner's data channel; the event payload is
 * never read. After applying the margin, it posts the same flag on EventBus14 as a
 * BoolPairChecked.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.CommentOrMessageData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class CommentMessageObserver extends DataChannelSceneObserver {
    public final CommentHost owner;

    public CommentMessageObserver(CommentHost owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public Class<CommentOrMessageData> getType() {
        return CommentOrMessageData.class;
    }

    @Override
    public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object info) {
        if (CommentEnabledChecker.isCommentEnabledFor(owner.MaskCallbacks.getDataChannel())) {
            // The flag is the negation of isCommentEnabled: a false result gives the owner's
            // commentMargin, and a true result gives a margin of 0.
            boolean enabled = !CommentEnabledChecker.isCommentEnabled();
            if (enabled) {
                property.margin(7, owner.MaskCallbacks.commentMargin);
                property.apply();
            } else {
                property.margin(7, 0);
                property.apply();
            }
            EventBus14.getDefault().post(new BoolPairChecked(enabled, false));
        }
    }
}
