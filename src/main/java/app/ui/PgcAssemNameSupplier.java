package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

/**
 * Builds the "assem_<className>" name for the assem.
 */
public final class PgcAssemNameSupplier extends _0mlQ implements Function0 {

    public final AssemType assemRef;

    public PgcAssemNameSupplier(AssemType assemRef) {
        super(0);
        this.assemRef = assemRef;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("assem_");
        // The prefix is followed by the resolved name; "Foo" gives "assem_Foo". It is rebuilt on
        // every call.
        sb.append(ClassResolver.resolve(assemRef).getName());
        String result = StringBuilderUtils.build(sb);
        return result;
    }
}
