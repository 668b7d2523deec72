package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds "assem_" plus the resolved name, e.g. a name "x.Y" gives "assem_x.Y".
 */
public final class AssemNameSupplierA4 extends LambdaBase implements Function0 {
    public final AssemType value;

    @Override
    public Object invoke() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.value).getName()));
    }

    public AssemNameSupplierA4(AssemType assemType) {
        super(0);
        this.value = assemType;
    }
}
