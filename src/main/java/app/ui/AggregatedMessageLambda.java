/*
 * Two-argument callback that loads the first two avatar contacts of the stored conversation item
 * into the two image views it receives, then returns Unit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AggregatedMessageLambda extends LambdaBase implements Function2 {
    public final ConversationItem message;
    public final int viewType;

    public AggregatedMessageLambda(ConversationItem conversationItem, int i) {
        super(2);
        this.message = conversationItem;
        this.viewType = i;
    }

    /**
     * Both arguments are cast to DraweeImageView, so passing any other type throws
     * ClassCastException before any avatar loads.
     */
    public final Object invoke(Object obj, Object obj2) {
        DraweeImageView draweeImageView = (DraweeImageView) obj;
        DraweeImageView draweeImageView2 = (DraweeImageView) obj2;
        // Contact index 0 goes to the first view and index 1 to the second. Both calls pass the
        // same tag, the stored viewType twice, and the same trailing arguments.
        AvatarImageUtils.loadAvatar(draweeImageView, ListProtector.get(this.message.avatarContacts, 0), "IMAlveVexShowDelegate:TYPE_AGGREGATED", this.viewType, this.viewType, null, 992);
        AvatarImageUtils.loadAvatar(draweeImageView2, ListProtector.get(this.message.avatarContacts, 1), "IMAlveVexShowDelegate:TYPE_AGGREGATED", this.viewType, this.viewType, null, 992);
        return Unit.INSTANCE;
    }
}
