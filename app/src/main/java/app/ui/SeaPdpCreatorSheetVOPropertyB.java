/*
 * Second Kotlin property reference to SeaPdpMainState.creatorSheetVO; it has the same name,
 * descriptor and getter as SeaPdpCreatorSheetVOProperty, so both return the same sea-module
 * CreatorVO.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpCreatorSheetVOPropertyB extends PropertyReference1Impl {

    public static final SeaPdpCreatorSheetVOPropertyB INSTANCE = new SeaPdpCreatorSheetVOPropertyB();

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a SeaPdpMainState throws ClassCastException here.
        SeaPdpMainState state = (SeaPdpMainState) receiver;
        return state.getCreatorSheetVO();
    }

    public SeaPdpCreatorSheetVOPropertyB() {
        super(SeaPdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/module/common/CreatorVO;",
                0);
    }
}
