/*
 * Builds a tag string made of "assem_" followed by the name of the class resolved from the stored
 * AssemType. The string is rebuilt on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider23 extends LambdaBase implements Function0<String> {
    public final AssemType $assemClassRef;

    public AssemTagProvider23(AssemType assemType) {
        super(0);
        this.$assemClassRef = assemType;
    }

    @Override
    public String invoke() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolveClass(this.$assemClassRef).getName()));
    }
}
