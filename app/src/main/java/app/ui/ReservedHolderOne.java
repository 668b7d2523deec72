/*
 * Empty final class whose only member is a no-argument constructor.
 */
package app.ui;

public final class ReservedHolderOne
{
	public  ReservedHolderOne()
	{
	}
}
