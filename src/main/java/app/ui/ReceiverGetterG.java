package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReceiverGetterG extends LambdaBase implements Function0<Object> {
    public final AssemType target;
    public ReceiverGetterG(AssemType target) { super(0); this.target = target; }
    /**
     * Returns the captured target itself, unchanged, as a zero-argument supplier.
     */
    @Override public Object invoke() { return target; }
}
