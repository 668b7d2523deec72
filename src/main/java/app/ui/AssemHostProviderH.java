package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same captured AssemType on every call, null included.
 */
public final class AssemHostProviderH extends LambdaBase implements Function0 {
    public final AssemType value;

    @Override
    public Object invoke() {
        return this.value;
    }

    public AssemHostProviderH(AssemType value) {
        super(0);
        this.value = value;
    }
}
