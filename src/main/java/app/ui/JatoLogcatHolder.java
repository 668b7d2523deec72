/*
 * Wraps JatoLogcatSupplier's integer in a LazyValue read via getValue.
 */
package app.ui;

public final class JatoLogcatHolder {
    public static final LazyValue value = LazyFactory2.create(new JatoLogcatSupplier());
}
