/*
 * Supplies a name on demand by joining the prefix "assem_" with the name of the class that
 * ClassResolver resolves for the stored component.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider extends LambdaBase implements Function0 {
    public final AssemType component;

    public AssemNameProvider(AssemType assemType) {
        super(0);
        this.component = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, if the resolved class is named "Foo", the result is "assem_Foo".
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.component).getName()));
    }
}
