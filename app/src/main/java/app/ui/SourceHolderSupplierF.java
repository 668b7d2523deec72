package app.ui;

import kotlin.jvm.functions.Function0;

public final class SourceHolderSupplierF extends LambdaBase implements Function0 {

    public final AssemHost host;

    /**
     * Returns the stored host on each invoke, exactly as passed in.
     */
    @Override
    public Object invoke() {
        return this.host;
    }

    public SourceHolderSupplierF(AssemHost host) {
        super(0);
        this.host = host;
    }
}
