/*
 * Builds a tag string, "assem_" followed by the name of the class that ClassResolver returns for
 * the held AssemType. The tag is recomputed on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider27 extends LambdaBase implements Function0<String> {

    public final AssemType holder;

    public AssemTagProvider27(AssemType holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public String invoke() {
        return "assem_" + ClassResolver.resolve(this.holder).getName();
    }
}
