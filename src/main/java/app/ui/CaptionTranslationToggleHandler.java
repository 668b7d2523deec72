/*
 * Applies a caption translation transition to the view model's CaptionStateContainer. TO_ORIGINAL
 * marks the original as showing. TO_TRANSLATED clears that mark and, when CaptionSwitch is on,
 * turns the toggle controller off. Any other state leaves the container untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionTranslationToggleHandler extends LambdaBase implements Function1 {

    public final CLACaptionViewModelV2 receiver;

    public CaptionTranslationToggleHandler(final CLACaptionViewModelV2 receiver) {
        super(1);
        this.receiver = receiver;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object p1) {
        final CaptionTransitionData captionTransitionData;
        captionTransitionData = (CaptionTransitionData) p1;
        CaptionStateContainer stateContainer = this.receiver.getCaptionStateContainer();
        // A null argument or a null state throws NullPointerException, because the cast value is
        // dereferenced and switching on a null enum fails.
        switch (captionTransitionData.state) {
            case TO_ORIGINAL:
                stateContainer.showingOriginal = true;
                break;
            case TO_TRANSLATED:
                stateContainer.showingOriginal = false;
                if (CaptionSwitch.isOn()) {
                    stateContainer.toggleController.setOn(false);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
