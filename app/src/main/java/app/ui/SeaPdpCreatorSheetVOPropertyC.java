/*
 * Third Kotlin property reference to SeaPdpMainState.creatorSheetVO; it matches the B variant line
 * for line in what it reads and what it reports.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpCreatorSheetVOPropertyC extends PropertyReference1Impl {

    public static final SeaPdpCreatorSheetVOPropertyC INSTANCE = new SeaPdpCreatorSheetVOPropertyC();

    @Override
    public final Object get(Object receiver) {
        SeaPdpMainState state = (SeaPdpMainState) receiver;
        return state.getCreatorSheetVO();
    }

    public SeaPdpCreatorSheetVOPropertyC() {
        // The descriptor points at the sea-module CreatorVO, not the common one used with
        // PdpMainState.
        super(SeaPdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/module/common/CreatorVO;",
                0);
    }
}
