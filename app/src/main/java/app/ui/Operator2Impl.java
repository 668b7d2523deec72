/*
 * Operator2 implementation with no state and only a no-argument constructor.
 */
package app.ui;

public final class Operator2Impl implements Operator2
{
    public Operator2Impl() {
		super();
	}
}
