/*
 * Holds one shared instance, created eagerly when the class loads.
 */
package app.ui;

public final class DefaultInstanceHolder17 {
	public static final DefaultInstanceHolder17 INSTANCE = new DefaultInstanceHolder17();
}
