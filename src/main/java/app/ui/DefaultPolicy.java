/*
 * Stateless singleton implementing EmptyMarkerB37, used through its INSTANCE field.
 */
package app.ui;

public final class DefaultPolicy implements EmptyMarkerB37 {

    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
