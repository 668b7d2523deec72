/*
 * Builds a key made of "assem_" followed by the name of the class that ClassResolver resolves for
 * the stored value. For example, a resolved class named a.B gives "assem_a.B".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierB2 extends Lambda implements Function0<Object> {

    public final AssemType value;

    public AssemblyNameSupplierB2(AssemType value) {
        super(0);
        this.value = value;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.value).getName()));
    }

}
