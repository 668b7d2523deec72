/*
 * Supplies a tag made of the "assem_" prefix plus the resolved class name of the stored AssemType.
 * It is recomputed on each invoke and uses the same steps as AssemTagProvider23.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContentAssemTagProvider extends LambdaBase implements Function0<String> {
    public final AssemType $clazz;

    public ContentAssemTagProvider(AssemType assemType) {
        super(0);
        this.$clazz = assemType;
    }

    @Override
    public String invoke() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolveClass(this.$clazz).getName()));
    }
}
