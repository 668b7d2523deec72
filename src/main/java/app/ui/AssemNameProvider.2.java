/*
 * Kotlin zero-argument function that names an assem by putting "assem_" before the Java class name
 * its type maps to. For example, a type mapping to a.b.Foo gives "assem_a.b.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider extends LambdaBase implements Function0 {
    public final AssemType $type;

    public AssemNameProvider(AssemType assemType) {
        super(0);
        this.$type = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassMapping.toJavaClass(this.$type).getName()));
    }
}
