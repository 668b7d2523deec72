/*
 * Kotlin property reference to PdpMainState's blockInfo, reached through INSTANCE. get casts its
 * argument and returns getBlockInfo(). The super call records the owner class, the property name
 * and the getter's JVM descriptor for reflection.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpMainStateBlockInfoProperty extends PropertyReference1Impl {
    public static final PdpMainStateBlockInfoProperty INSTANCE = new PdpMainStateBlockInfoProperty();

    @Override
    public final Object get(Object pdpMainState) {
        return ((PdpMainState) pdpMainState).getBlockInfo();
    }

    public PdpMainStateBlockInfoProperty() {
        super(PdpMainState.class, "blockInfo", "getBlockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/BlockPageInfo;", 0);
    }
}
