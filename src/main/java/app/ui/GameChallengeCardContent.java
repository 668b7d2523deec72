/*
 * Inline task action for a game challenge card slot that supplies replacement text for messages
 * flagged as violative and handles tapped actions. The text comes from a string resource resolved
 * through the slot's context, and actions open links through the router.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.message.template.card.BaseInteractiveTaskTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.InlineMessageKeyComponent;
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot;
import com.ss.android.ugc.tiktok.lite.R;

public final class GameChallengeCardContent implements InlineTaskAction<GameChallengeCardTemplate> {
    public final GameChallengeCardReusedUISlot slot;

    public GameChallengeCardContent(GameChallengeCardReusedUISlot gameChallengeCardReusedUISlot) {
        this.slot = gameChallengeCardReusedUISlot;
    }

    @Override
    public final SpannableStringBuilder getSpannableText() {
        // Extracts the message from the slot's item params; only a violative message gets text,
        // and every other case returns null so no replacement is shown.
        if (MessageHelper2.isViolative(MessageExtractor.extract((MessageLeftIconHost) ItemParamsProvider.getParams(this.slot)))) {
            Context context = this.slot.getContext();
            return new SpannableStringBuilder(context != null ? context.getString(R.string.h1d) : null);
        }
        return null;
    }

    @Override
    public final void performAction(AIGroupShotActionType aIGroupShotActionType, BaseInteractiveTaskTemplate baseInteractiveTaskTemplate, InlineMessageKeyComponent inlineMessageKeyComponent) {
        // Only SCHEMA is handled, opening the component's link with the slot's context; every
        // other action type is ignored.
        switch (aIGroupShotActionType) {
            case SCHEMA:
                SmartRouter.buildRoute(this.slot.getContext(), inlineMessageKeyComponent.link).open();
                break;
            default:
                break;
        }
    }

}
