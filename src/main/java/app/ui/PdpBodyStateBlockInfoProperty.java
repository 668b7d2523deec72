/*
 * Property reference, reached through INSTANCE, that returns PdpBodyState.blockInfo straight from
 * the field. The super call registers it under getBlockInfo's JVM descriptor.
 */
package app.ui;

import X._18oh;

public final class PdpBodyStateBlockInfoProperty extends _18oh {
    public static final PdpBodyStateBlockInfoProperty INSTANCE = new PdpBodyStateBlockInfoProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpBodyState) obj).blockInfo;
    }

    public PdpBodyStateBlockInfoProperty() {
        super(PdpBodyState.class, "blockInfo", "getBlockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/BlockPageInfo;", 0);
    }
}
