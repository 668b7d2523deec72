/*
 * Function1 bound to a CLACaptionAssemV2 receiver that turns a selected flag into showing or
 * hiding the caption through its view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionSelectedHandler extends FunctionReferenceBase implements Function1 {
    public CaptionSelectedHandler(Object CLACaptionAssemV2) {
        super(1, CLACaptionAssemV2, CLACaptionAssemV2.class, "onIsHolderSelectedChangedAfterScrolling", "onIsHolderSelectedChangedAfterScrolling(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();

        // True shows the caption with the receiver's assembly context and false hides it, so each
        // call does exactly one of the two.
        if (booleanValue) {
            ((CLACaptionAssemV2) this.receiver).getClaCaptionVM2().showCaption(((CLACaptionAssemV2) this.receiver).getAssemContext());
        } else {
            ((CLACaptionAssemV2) this.receiver).getClaCaptionVM2().hideCaption();
        }
        return Unit.INSTANCE;
    }
}
