/*
 * A callback contract with one method that takes and returns nothing.
 */
package app.ui;

public interface Callback28 {
	void invoke();
}
