/*
 * Builds a tag on demand: invoke() returns "assem_" followed by the Java class name of the stored
 * KClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class AssemblyTagSupplierB extends Lambda implements Function0 {
	public final KClass klass;
	@Override
	public Object invoke() {
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(JvmClassMappingKt.getJavaClass(klass).getName()));
	}

	public AssemblyTagSupplierB(KClass klass) {
		// super(0) records the lambda arity, matching the zero arguments of Function0.
		super(0);
		this.klass = klass;
	}
}
