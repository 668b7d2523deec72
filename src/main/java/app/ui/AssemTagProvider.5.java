/*
 * Lazily produces a tag string: when invoked, it appends the name of the class that
 * ClassResolver.resolve gives for the stored AssemType to "assem_".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns "assem_" followed by the resolved class name.
 */
public final class AssemTagProvider extends LambdaBase implements Function0 {
    public final AssemType kClass;

    public AssemTagProvider(AssemType install) {
        super(0);
        this.kClass = install;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // Resolution and getName run on every invoke; this class caches nothing.
        String str = ClassResolver.resolve(kClass).getName();
        return StringBuilderUtils.build(sb.append(str));
    }
}
