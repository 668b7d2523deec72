/*
 * Holds one shared instance in INSTANCE and has no other members.
 */
package app.ui;

public final class DefaultHolder9 {
	public static final DefaultHolder9 INSTANCE = new DefaultHolder9();
}
