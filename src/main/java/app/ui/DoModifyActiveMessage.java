/*
 * A zero-argument lambda that builds a log line from the owner's runtime simple class name and the
 * active flag, e.g. "SomeBinder doModifyActive: true."
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DoModifyActiveMessage extends LambdaBase implements Function0 {
	public final AbstractReusedAssemBinder<Object> owner;
	public final boolean active;

	@Override
	public final Object invoke() {
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ReflectionFactoryHolder.createKClass(owner.getClass()).getSimpleName()).append(" doModifyActive: ")
				.append(active).append('.'));
	}

	public DoModifyActiveMessage(AbstractReusedAssemBinder<Object> owner, boolean active) {
		// Arity 0 matches the Function0 contract.
		super(0);
		this.owner = owner;
		this.active = active;
	}
}
