/*
 * Kotlin no-argument function that yields the tag "assem_" plus the Java class name of the held
 * KClass. For example, a class a.b.Panel gives "assem_a.b.Panel". The text is assembled in a
 * builder taken from StringBuilderPool.acquire and turned into a String by releaseToString.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class AssemTagProvider25 extends Lambda implements Function0 {
    public final KClass assemClass;

    public AssemTagProvider25(KClass assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.releaseToString(
                StringBuilderPool.acquire().append("assem_").append(JvmClassMappingKt.getJavaClass(assemClass).getName()));
    }
}
