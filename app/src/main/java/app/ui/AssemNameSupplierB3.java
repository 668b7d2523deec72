/*
 * Zero-argument function that returns "assem_" followed by the Java class name of the stored
 * Kotlin class, rebuilding the string on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;

public final class AssemNameSupplierB3 extends Lambda implements Function0 {
    public final KClass assemInfo;

    public AssemNameSupplierB3(KClass assemInfo) {
        super(0);
        this.assemInfo = assemInfo;
    }

     @Override
     public Object invoke(){
       StringBuilder sb = StringBuilderUtils.newBuilder();
       sb.append("assem_");
       // getName gives the binary name, so a nested class yields a name such as
       // assem_a.b.Outer$Inner.
       sb.append(JvmClassMappingKt.getJavaClass((assemInfo)).getName());
       return StringBuilderUtils.build(sb);
     }
}
