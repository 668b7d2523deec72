/*
 * Kotlin property reference that reads creatorSheetVO, a CreatorVO from the common pdp module, off
 * a PdpMainState; the shared INSTANCE is the accessor callers pass around.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpCreatorSheetVOProperty extends PropertyReference1Impl {

    public static final PdpCreatorSheetVOProperty INSTANCE = new PdpCreatorSheetVOProperty();

    @Override
    public final Object get(Object obj) {
        // creatorSheetVO: CreatorVO
        return ((PdpMainState) obj).getCreatorSheetVO();
    }

    public PdpCreatorSheetVOProperty() {
        // The name and descriptor identify the property this reference stands for and match the
        // getter that get calls.
        super(PdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/CreatorVO;",
                0);
    }
}
