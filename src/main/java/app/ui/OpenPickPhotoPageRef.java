/*
 * Wraps the preview presenter's openPickPhotoPage method as a one-argument Kotlin function taking
 * a boxed number, which is narrowed to int with intValue before the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenPickPhotoPageRef extends FunctionReferenceBase implements Function1 {
    public OpenPickPhotoPageRef(PreviewPresenter previewPresenter) {
        super(1, previewPresenter, PreviewPresenter.class, "openPickPhotoPage", "openPickPhotoPage(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ((PreviewPresenter) this.receiver).openPickPhotoPage(intValue);
        return Unit.INSTANCE;
    }
}
