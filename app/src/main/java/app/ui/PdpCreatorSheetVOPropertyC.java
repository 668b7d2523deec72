/*
 * Third Kotlin property reference to PdpMainState.creatorSheetVO; its getter, name and descriptor
 * are identical to the B variant, so either returns the same CreatorVO.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpCreatorSheetVOPropertyC extends PropertyReference1Impl {

    public static final PdpCreatorSheetVOPropertyC INSTANCE = new PdpCreatorSheetVOPropertyC();

    @Override
    public final Object get(Object obj) {
        // creatorSheetVO: CreatorVO
        return ((PdpMainState) obj).getCreatorSheetVO();
    }

    public PdpCreatorSheetVOPropertyC() {
        // The flags argument 0 is passed unchanged to PropertyReference1Impl.
        super(PdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/CreatorVO;",
                0);
    }
}
