/*
 * Produces a name for a view model class on demand. Invoking it resolves the held AssemHost to its
 * Java class and returns that class's name prefixed with assem_, for example assem_ followed by
 * the fully qualified class name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider7 extends LambdaBase implements Function0<Object> {
    public final AssemHost viewModelClass;

    @Override
    public Object invoke() {
        AssemHost assemHost = this.viewModelClass;

        // Resolve the Java class of the view model
        Class<?> assemClass = AssemNameResolver.toJavaClass(assemHost);

        // Build the assem name string
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append("assem_");
        String assemName = assemClass.getName();
        builder.append(assemName);
        return StringBuilderUtils.build(builder);
    }

    public AssemNameProvider7(AssemHost viewModelClass) {
        super(0);
        this.viewModelClass = viewModelClass;
    }
}
