/*
 * OperatorHolder4 that creates one Operator2Impl at construction, hands out that same instance,
 * and does nothing on release.
 */
package app.ui;

public final class OperatorHolderImpl implements OperatorHolder4<Object>
{
	public final Operator2Impl operator;

	@Override
	public final Operator2 getOperator() {
		return this.operator;
	}

	@Override
	public final void release() {}

    public OperatorHolderImpl() {
		super();
		this.operator = new Operator2Impl();
	}
}
