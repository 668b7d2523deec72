/*
 * Kotlin property reference that reads creatorSheetVO from a SeaPdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpCreatorSheetVOProperty extends PropertyReference1Impl {

    public static final SeaPdpCreatorSheetVOProperty INSTANCE = new SeaPdpCreatorSheetVOProperty();

    @Override
    public final Object get(Object obj) {
        // SeaPdpMainState.getCreatorSheetVO(): CreatorVO
        return ((SeaPdpMainState) obj).getCreatorSheetVO();
    }

    public SeaPdpCreatorSheetVOProperty() {
        // Unlike the PdpMainState references, this descriptor names the CreatorVO in the sea
        // module package, so the two kinds of reference return different classes.
        super(SeaPdpMainState.class, "creatorSheetVO", "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/module/common/CreatorVO;", 0);
    }
}
