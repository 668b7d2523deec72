/*
 * Order step named empty that returns its input results unchanged and never uses the continuation.
 */
package app.ui;

public final class NoOpTransform implements OrderStep
{
	public NoOpTransform() {}

	@Override
	public Object perform(Object results, StepContinuation continuation)
	{
		return results;
	}

	@Override
	public String getName()
	{
		return "empty";
	}
}
