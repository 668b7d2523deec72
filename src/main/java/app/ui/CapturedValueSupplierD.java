package app.ui;

import kotlin.jvm.functions.Function0;

public final class CapturedValueSupplierD extends LambdaBase implements Function0 {
    public final AssemType value;

    public CapturedValueSupplierD(AssemType assemType) {
        this.value = assemType;
        super(0);
    }

    /**
     * Always returns the AssemType captured at construction, unchanged.
     */
    @Override
    public Object invoke() {
        return this.value;
    }
}
