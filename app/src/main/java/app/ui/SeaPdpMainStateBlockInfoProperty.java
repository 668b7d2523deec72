/*
 * Kotlin property reference to SeaPdpMainState.blockInfo, shared through INSTANCE. get casts its
 * argument to SeaPdpMainState and returns getBlockInfo(). The super call passes the owner class,
 * the name and the getter's JVM descriptor.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpMainStateBlockInfoProperty extends PropertyReference1Impl {
    public static final SeaPdpMainStateBlockInfoProperty INSTANCE = new SeaPdpMainStateBlockInfoProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getBlockInfo();
    }

    public SeaPdpMainStateBlockInfoProperty() {
        super(SeaPdpMainState.class, "blockInfo", "getBlockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/BlockPageInfo;", 0);
    }
}
