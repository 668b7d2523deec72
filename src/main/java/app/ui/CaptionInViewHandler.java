/*
 * Function1 bound to a CLACaptionAssemV2 receiver that forwards an in-view flag to that receiver's
 * caption view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionInViewHandler extends FunctionReferenceBase implements Function1 {
    public CaptionInViewHandler(Object CLACaptionAssemV2) {
        super(1, CLACaptionAssemV2, CLACaptionAssemV2.class, "onIsHolderInViewChangedAfterScrolling", "onIsHolderInViewChangedAfterScrolling(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((CLACaptionAssemV2) this.receiver).getClaCaptionVM2().setInView(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
