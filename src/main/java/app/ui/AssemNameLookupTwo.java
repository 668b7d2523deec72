package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameLookupTwo extends LambdaBase implements Function0 {
    public final AssemType target;

    public AssemNameLookupTwo(AssemType target) {
        super(0);
        this.target = target;
    }

    @Override
    public Object invoke() {
        // The result is "assem_" followed by the resolved class's getName(), so nested classes
        // keep '$' in the name.
        StringBuilder ret = StringBuilders.newBuilder().append("assem_");

        Class<?> cls = ClassResolver.resolve(this.target);

        ret.append(cls.getName());

        return StringBuilders.buildString(ret);
    }
}
