package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns "assem_" followed by the fully qualified Java class name of the assem type.
 */
public final class AssemTagProviderD extends LambdaBase implements Function0 {
    public final AssemType viewType;

    public AssemTagProviderD(AssemType viewType) {
        super(0);
        this.viewType = viewType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(viewType).getName()));
    }
}
