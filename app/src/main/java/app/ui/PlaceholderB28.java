/*
 * Declares an empty final class with no fields and no behaviour.
 */
package app.ui;

public final class PlaceholderB28
{
	public PlaceholderB28() {}
}
