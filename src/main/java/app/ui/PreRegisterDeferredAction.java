/*
 * Completion step of a pre-register request. It builds the error toast action and either stores it
 * on the card as pendingAction, when the shared deferFlag is set, or runs it immediately. It then
 * clears the loading state on both the page control's card state button and the card's own action
 * button.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreRegisterDeferredAction extends LambdaBase implements Function0 {
    public final BooleanHolder deferFlag;
    public final GamePreRegisterCard card;
    public final Fragment fragment;

    public PreRegisterDeferredAction(BooleanHolder booleanHolder, GamePreRegisterCard gamePreRegisterCard, Fragment fragment) {
        super(0);
        this.deferFlag = booleanHolder;
        this.card = gamePreRegisterCard;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PreRegisterErrorToastAction preRegisterErrorToastAction = new PreRegisterErrorToastAction(this.fragment, this.card);
        // deferFlag is a shared holder, so its value is read when this action runs, not when the
        // action was built.
        if (this.deferFlag.element) {
            this.card.pendingAction = preRegisterErrorToastAction;
        } else {
            preRegisterErrorToastAction.invoke();
        }
        // Both loading indicators are stopped whichever branch handled the toast, and a missing
        // control or button is simply skipped.
        MixPageControl mixPageControl = this.card.host.getControlFetcher().get(MixPageControl.class);
        if (mixPageControl != null) {
            LoadingButton cardState = mixPageControl.getCardState();
            if (cardState != null) {
                cardState.setLoading(false);
            }
        }
        LoadingButton loadingButton = this.card.actionButton;
        if (loadingButton != null) {
            loadingButton.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
