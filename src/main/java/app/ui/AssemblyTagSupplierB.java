package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a tag of "assem_" plus the resolved class name, so "a.B" gives "assem_a.B".
 */
public final class AssemblyTagSupplierB extends LambdaBase implements Function0 {
	public final AssemType klass;
	@Override
	public Object invoke() {
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(klass).getName()));
	}

	public AssemblyTagSupplierB(AssemType klass) {
		super(0);
		this.klass = klass;
	}
}
