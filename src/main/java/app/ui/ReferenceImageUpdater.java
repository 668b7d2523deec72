/*
 * Adapts a four-argument callback into updateReferenceImage on the receiving AigcPanelPresenter,
 * casting the image list and tag and unboxing two flags.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public final class ReferenceImageUpdater extends FunctionReferenceBase implements FourArgCallback {
    @Override
    public final Object invoke(Object imageUrls, Object tag, Object isReference, Object enableCrossRef) {
        List list = (List) imageUrls;
        String str = (String) tag;
        // Unboxing means a null isReference or enableCrossRef throws NullPointerException; a null
        // list or tag passes through the casts unchanged.
        boolean isReferenceBool = ((Boolean) isReference).booleanValue();
        boolean enableCrossRefBool = ((Boolean) enableCrossRef).booleanValue();
        AigcPanelPresenter aigcPanelPresenter = (AigcPanelPresenter) receiver;
        aigcPanelPresenter.updateReferenceImage(list, str, isReferenceBool, enableCrossRefBool);
        return Unit.INSTANCE;
    }

    public ReferenceImageUpdater(AigcPanelPresenter p1) {
        super(4, p1, AigcPanelPresenter.class, "updateReferenceImage", "updateReferenceImage(Ljava/util/List;Ljava/lang/String;ZZ)V", 0);
    }
}
