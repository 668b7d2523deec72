package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameLambdaC extends LambdaBase implements Function0 {
    public final AssemType component;

    public AssemblyNameLambdaC(AssemType assemType) {
        super(0);
        this.component = assemType;
    }

    /**
     * Prefixes the resolved class name with "assem_", so "Foo" becomes "assem_Foo".
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return "assem_" + ClassResolver.resolve(this.component).getName();
    }
}
