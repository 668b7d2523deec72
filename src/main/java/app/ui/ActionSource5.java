/*
 * Contract that exposes a primary and a secondary class reference, plus a predicate that tests a
 * feed context.
 */
package app.ui;

public interface ActionSource5
{
	public KClassRef2 getPrimary();
	public boolean matches(FeedParam2 feedContext);
	public KClassRef2 getSecondary();
}
