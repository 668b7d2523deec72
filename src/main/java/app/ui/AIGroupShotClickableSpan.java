/*
 * Clickable text span that draws its text in a fixed color without an underline and, on tap, acts
 * on an inline group-shot card message according to its action type. A SCHEMA action opens the
 * component's link through the router using the slot's context. A GROUP_SHOT_RETRY action asks the
 * group-shot service to retry, using the host activity, a conversation key and template ids taken
 * from the slot. A null action type, or any other type, does nothing.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotCardReusedUISlot;
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.InlineMessageKeyComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotTemplateInfoComponent;

public final class AIGroupShotClickableSpan extends ClickableSpan {
    /**
     * Selects the tap behaviour; when null, onClick returns without acting.
     */
    public final AIGroupShotActionType actionType;
    public final InlineMessageKeyComponent component;
    public final int color;
    /**
     * Card UI slot that supplies the context, session info and card template when the span is
     * clicked.
     */
    public final AIGroupShotCardReusedUISlot slot;

    public AIGroupShotClickableSpan(AIGroupShotActionType aIGroupShotActionType, AIGroupShotCardReusedUISlot aIGroupShotCardReusedUISlot, InlineMessageKeyComponent component, int color) {
        this.actionType = aIGroupShotActionType;
        this.slot = aIGroupShotCardReusedUISlot;
        this.component = component;
        this.color = color;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        AIGroupShotActionType aIGroupShotActionType = this.actionType;
        if (aIGroupShotActionType != null) {
            switch (aIGroupShotActionType) {
                case SCHEMA: {
                    Context context = this.slot.getContext();
                    // Without a context the route cannot be built, so the tap is ignored.
                    if (context != null) {
                        SmartRouter.buildRoute(context, this.component.link).open();
                    }
                    break;
                }
                case GROUP_SHOT_RETRY: {
                    AiGroupShotServiceImpl aiGroupShotServiceImpl = AiGroupShotServiceImpl.INSTANCE;
                    HostActivity hostActivity = FragmentUtils2.getHostActivity(this.slot);
                    // Without a host activity the retry cannot be launched, so the click is
                    // dropped.
                    if (hostActivity == null) {
                        return;
                    }
                    AIGroupShotEntry.InChat.InlineMessage inlineMessage = AIGroupShotEntry.InChat.InlineMessage.INSTANCE;
                    // Chat type 3 gets a plain key built directly from the conversation id; any
                    // other type, such as 1, goes through the key factory.
                    ConversationKeyBase plainConversationKey = this.slot.getSessionInfo().getChatType() == 3 ? new PlainConversationKey(this.slot.getSessionInfo().getConversationId()) : ConversationKeyFactory.fromConversationId(this.slot.getSessionInfo().getConversationId());
                    AIGroupShotCardTemplate cardTemplate = this.slot.cardTemplate;
                    // A missing card template or template info leaves both ids null instead of
                    // failing.
                    AIGroupShotTemplateInfoComponent templateInfo = cardTemplate != null ? cardTemplate.templateInfo : null;
                    String templateId = templateInfo != null ? templateInfo.templateId : null;
                    String templateResId = templateInfo != null ? templateInfo.templateResId : null;
                    // Passes "chat" as the entrance, along with the raw chat type from the
                    // session.
                    aiGroupShotServiceImpl.retryGroupShot(hostActivity, inlineMessage, plainConversationKey, templateId, templateResId, "chat", this.slot.getSessionInfo().getChatType());
                    return;
                }
                default:
                    break;
            }
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Keeps the base ClickableSpan styling first, then overrides the color and removes the
        // underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
