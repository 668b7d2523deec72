/*
 * Holds one shared instance, created when the class initializes, in a public constant.
 */
package app.ui;

public final class DefaultInstanceHolder18 {
    public static final DefaultInstanceHolder18 INSTANCE = new DefaultInstanceHolder18();
}
