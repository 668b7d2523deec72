package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads blockInfo through PdpMainState.getBlockInfo(). It matches PdpMainStateBlockInfoAccessor in
 * owner class, name, descriptor and getter.
 */
public final class PdpMainStateBlockInfoProperty extends _18oh {
    public static final PdpMainStateBlockInfoProperty INSTANCE = new PdpMainStateBlockInfoProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getBlockInfo();
    }

    public PdpMainStateBlockInfoProperty() {
        super(PdpMainState.class, "blockInfo", "getBlockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/BlockPageInfo;", 0);
    }
}
