/*
 * Declares one lookup that maps an int argument to an Object.
 */
package app.ui;

public interface IndexedValueProvider
{

	Object getValue(final int p0);
}
