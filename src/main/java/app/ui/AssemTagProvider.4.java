/*
 * Builds a tag string for an assem scope on demand: each invoke joins the prefix "assem_" with the
 * name of the class that ClassResolver resolves from the stored scope.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider extends Lambda implements Function0<String> {
    public final AssemType scope;

    public AssemTagProvider(AssemType assemType) {
        super(0);
        this.scope = assemType;
    }

    @Override
    public String invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.scope).getName()));
    }
}
