/*
 * Click handler for the game intro card's main button. It chooses an action from the card's
 * ctaState and then reports an intro-module click with a matching event string. State 1 opens the
 * register dialog with false and state 2 with true. State 4 opens the jump link, and state 3 asks
 * a service for a confirm dialog. Any other value only reports "view".
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.common.model.GameInfoCardModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard;
import com.bytedance.android.livesdk.game.model.GameCTAInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

public final class GameIntroButtonClickListener implements View.OnClickListener {
    public final GameProfileIntroCard card;

    public GameIntroButtonClickListener(GameProfileIntroCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        GameProfileIntroCard card = this.card;
        String eventType;
        // Cases match by value, so their order does not matter. For example, a ctaState of 7 falls
        // through to default and reports "view" without running any action.
        switch (card.ctaState) {
            case 1:
                card.showRegisterDialog(false);
                eventType = "pre_register";
                break;
            case 2:
                card.showRegisterDialog(true);
                eventType = "registered";
                break;
            case 4:
                card.openJumpLink();
                eventType = "view";
                break;
            case 3:
                GameInfoCardModel model = card.cardModel;
                // Any link in the chain from card model to CTA info may be null, and the service
                // may be absent. In any of those cases no dialog opens, but "play" is still
                // reported.
                if (model != null) {
                    GameStationGameInfo gameInfo = model.gameInfo;
                    if (gameInfo != null) {
                        GameCTAInfo gameCtaInfo = gameInfo.gameCtaInfo;
                        if (gameCtaInfo != null) {
                            GameDetailPageCallbacks gameDetailPageCallbacks =
                                    card.mixContext.getServiceManager().getService(GameDetailPageCallbacks.class);
                            if (gameDetailPageCallbacks != null) {
                                JumpResolver.DEFAULT.getClass();
                                // The resolver wraps the CTA info together with the value 5. Both
                                // lambdas passed in are no-ops that return Unit.
                                gameDetailPageCallbacks.showConfirmDialog(
                                        new CtaJumpResolver(gameCtaInfo, 5),
                                        new EmptyUnitLambda5(),
                                        new EmptyUnitLambda6());
                            }
                        }
                    }
                }
                eventType = "play";
                break;
            default:
                eventType = "view";
                break;
        }
        // Runs for every state, so each click is reported exactly once whatever action was taken.
        GameCtaReporter.reportIntroModuleClick(card.mixContext, eventType);
    }
}
