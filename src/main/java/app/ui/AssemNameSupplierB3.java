package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds "assem_" plus the resolved class name; a name "Foo" gives "assem_Foo".
 */
public final class AssemNameSupplierB3 extends Lambda implements Function0 {
    public final AssemType assemInfo;

    public AssemNameSupplierB3(AssemType assemInfo) {
        super(0);
        this.assemInfo = assemInfo;
    }

     @Override
     public Object invoke(){
       StringBuilder sb = StringBuilderUtils.newBuilder();
       sb.append("assem_");
       sb.append(ClassResolver.resolve((assemInfo)).getName());
       return StringBuilderUtils.build(sb);
     }
}
