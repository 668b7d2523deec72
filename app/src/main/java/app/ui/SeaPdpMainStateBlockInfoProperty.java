package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * The same blockInfo property for SeaPdpMainState. Passing any other state type fails with a
 * ClassCastException at the cast.
 */
public final class SeaPdpMainStateBlockInfoProperty extends _18oh {
    public static final SeaPdpMainStateBlockInfoProperty INSTANCE = new SeaPdpMainStateBlockInfoProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getBlockInfo();
    }

    public SeaPdpMainStateBlockInfoProperty() {
        super(SeaPdpMainState.class, "blockInfo", "getBlockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/BlockPageInfo;", 0);
    }
}
