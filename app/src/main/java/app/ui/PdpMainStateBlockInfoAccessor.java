/*
 * Kotlin property reference to PdpMainState.blockInfo, shared through INSTANCE. get casts its
 * argument to PdpMainState and returns getBlockInfo(), so any other argument type throws
 * ClassCastException.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpMainStateBlockInfoAccessor extends PropertyReference1Impl {
    public static final PdpMainStateBlockInfoAccessor INSTANCE = new PdpMainStateBlockInfoAccessor();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getBlockInfo();
    }

    public PdpMainStateBlockInfoAccessor() {
        super(PdpMainState.class, "blockInfo", "getBlockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/BlockPageInfo;", 0);
    }
}
