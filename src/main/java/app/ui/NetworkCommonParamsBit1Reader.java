package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class NetworkCommonParamsBit1Reader extends _0mlQ implements Function0<Boolean> {
    public NetworkCommonParamsBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests only the lowest bit, so 3 gives true and 2 gives false.
        return (((Number) NetworkCommonParamsOptHolder.networkCommonParamsOpt$delegate.getValue()).intValue() & 1) == 1;
    }
}
