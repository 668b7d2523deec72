package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameLambdaB extends LambdaBase implements Function0 {
    public final AssemType component;

    public AssemblyNameLambdaB(AssemType assemType) {
        super(0);
        this.component = assemType;
    }

    /**
     * Result is "assem_" followed by the resolved class name, for example "assem_Foo".
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return "assem_" + ClassResolver.resolve(this.component).getName();
    }
}
