/*
 * Wraps a permit-join-group notification as a no-argument Kotlin function that forwards it to a
 * LinkEventListener by type code when invoked. Type 100 produces a permit-apply message and 102 a
 * reply-invite message, each carrying the layer message, the content's agree status and approver,
 * and the layer message's bizContent. Other codes dispatch nothing, and the call always returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.im.PermitJoinGroupContent;

public final class PermitJoinGroupTask extends LambdaBase implements Function0 {

    public final PermitJoinGroupContent content;

    public final LinkEventListener listener;

    public final LinkLayerMessage message;

    public PermitJoinGroupTask(PermitJoinGroupContent content, LinkEventListener listener, LinkLayerMessage message) {
        super(0);
        this.content = content;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch(this.content.type) {
            case 100:
                // The business payload comes from the layer message, not from the permit content.
                this.listener.onPermitApplyGroup(new PermitApplyGroupMessage(this.message, this.content.agreeStatus, this.content.approver, this.message.bizContent));
                break;
            // Codes 101, 103 and any unlisted value share the default branch and notify nothing.
            case 101:
            case 103:
            default:
                break;
            case 102:
                this.listener.onReplyInviteGroup(new ReplyInviteGroupMessage(this.message, this.content.agreeStatus, this.content.approver, this.message.bizContent));
        }

        return Unit.INSTANCE;
    }
}
