/*
 * Class with no members besides one eagerly created shared INSTANCE.
 */
package app.ui;

public final class InstanceHolder13 {
    public static final InstanceHolder13 INSTANCE = new InstanceHolder13();
}
