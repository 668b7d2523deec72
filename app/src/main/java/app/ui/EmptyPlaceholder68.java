/*
 * Class with no behavior that exposes one shared instance, created at class load.
 */
package app.ui;

public final class EmptyPlaceholder68 {
    public static final EmptyPlaceholder68 INSTANCE = new EmptyPlaceholder68();
}
