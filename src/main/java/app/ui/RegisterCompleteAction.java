/*
 * Completion callback for a register request on the game intro card. It clears the CTA button's
 * loading state, then reads the shared success flag and shows an error toast only when that flag
 * is false.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard;

public final class RegisterCompleteAction extends LambdaBase implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final GameProfileIntroCard card;
    /**
     * This holder is read when invoke runs, not at construction, so any value set after this
     * object was built is the one that counts.
     */
    public final BooleanHolder successHolder;
    public final Fragment fragment;

    public RegisterCompleteAction(GameProfileIntroCard card,
                                  BooleanHolder successHolder,
                                  Fragment fragment) {
        super(0);
        this.card = card;
        this.successHolder = successHolder;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Restore the CTA button to non-loading
        TuxButton button = this.card.ctaButton;
        // A null button is skipped, but the success check and any toast still run.
        if (button != null) {
            button.setLoading(false);
        }
        // The error toast object is built on every call but is invoked only on failure.
        RegisterErrorToastAction errorToast = new RegisterErrorToastAction(this.fragment, this.card);
        boolean success = this.successHolder.element;
        if (success) {
            this.card.getClass();
        } else {
            // On error, show the error toast
            errorToast.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
