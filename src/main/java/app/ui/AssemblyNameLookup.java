package app.ui;

import kotlin.jvm.functions.Function0;

/** Builds the key "assem_" followed by the class name of the held type. */
public final class AssemblyNameLookup extends LambdaBase
        implements Function0 {

    public final AssemType classHolder;

    public AssemblyNameLookup(AssemType classHolder) {
        super(0);
        this.classHolder = classHolder;
    }

    @Override
    public Object invoke() {
        // The prefix is fixed. For example, a resolved name of "p.Foo" gives the key
        // "assem_p.Foo".
        return StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append("assem_")
                        .append(ClassResolver.resolve(classHolder).getName()));
    }
}
