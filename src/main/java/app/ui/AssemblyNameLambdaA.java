package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameLambdaA extends LambdaBase implements Function0 {
    public final AssemType component;

    public AssemblyNameLambdaA(AssemType assemType) {
        super(0);
        this.component = assemType;
    }

    /**
     * Yields "assem_" plus the resolved class name; a name "Foo" gives "assem_Foo".
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return "assem_" + ClassResolver.resolve(this.component).getName();
    }
}
