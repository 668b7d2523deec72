/*
 * Zero-argument factory returning a new OperatorHolderImpl on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OperatorHolderLambda extends Lambda implements Function0
{
	/**
	 * Arity handed to the Lambda base; zero matches Function0's no-argument invoke.
	 */
	public static final int arity = 0;

	static {
		new OperatorHolderLambda();
	}
	
	@Override
	public final Object invoke() {
		return new OperatorHolderImpl();
	}

    public OperatorHolderLambda() {
		super(arity);
	}
}
