/*
 * Adapts the image-select presenter's onImageDeleted method to a two-argument Kotlin function
 * taking an index and a string, in that order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageDeletedAdapter extends FunctionReferenceBase implements Function2 {
    public ImageDeletedAdapter(AigcImageSelectPresenter aigcImageSelectPresenter) {
        super(2, aigcImageSelectPresenter, AigcImageSelectPresenter.class, "onImageDeleted", "onImageDeleted(ILjava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any Number is accepted and narrowed with intValue, so a Long index keeps only its low 32
        // bits.
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        ((AigcImageSelectPresenter) this.receiver).onImageDeleted(intValue, str);
        return Unit.INSTANCE;
    }
}
