/*
 * An empty final class whose only member is a public no-argument constructor.
 */
package app.ui;

public final class PlaceholderEight4 {
	public PlaceholderEight4() {
	}
}
