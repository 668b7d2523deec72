package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a name for the target: the prefix "assem_" followed by its class name.
 */
public final class AssemNameA extends Lambda implements Function0 {
    public final AssemType $target;

    public AssemNameA(AssemType assemType) {
        super(0);
        this.$target = assemType;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderHelper.newBuilder();
        sb.append("assem_");
        // No separator is added. A class name of x.Y gives "assem_x.Y".
        sb.append(ClassResolver.classOf(this.$target).getName());
        return StringBuilderHelper.build(sb);
    }
}
