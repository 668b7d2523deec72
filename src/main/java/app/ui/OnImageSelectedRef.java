/*
 * Forwards a selected image index to the image-select presenter's onImageSelected method through a
 * one-argument Kotlin function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnImageSelectedRef extends FunctionReferenceBase implements Function1 {
    public OnImageSelectedRef(AigcImageSelectPresenter aigcImageSelectPresenter) {
        super(1, aigcImageSelectPresenter, AigcImageSelectPresenter.class, "onImageSelected", "onImageSelected(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Double such as 2.7 arrives as 2.
        int intValue = ((Number) obj).intValue();
        ((AigcImageSelectPresenter) this.receiver).onImageSelected(intValue);
        return Unit.INSTANCE;
    }
}
