/*
 * Builds a tag string by putting "assem_" in front of the name of the class that ClassResolver
 * resolves from the stored AssemType, computed anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider extends BaseLambda implements Function0 {
    public final AssemType assemType;

    @Override
    public Object invoke() {
        return "assem_" + ClassResolver.resolve(this.assemType).getName();
    }

    public AssemTagProvider(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }
}
