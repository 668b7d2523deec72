/*
 * Holds one shared, eagerly created instance of an otherwise empty class.
 */
package app.ui;

public final class DefaultInstanceHolder16 { public static final DefaultInstanceHolder16 INSTANCE = new DefaultInstanceHolder16(); }
