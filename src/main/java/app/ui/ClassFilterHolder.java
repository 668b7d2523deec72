/*
 * Holds one shared ClassFilter built on a SupportedTypePredicate.
 */
package app.ui;

public final class ClassFilterHolder {
    public static final ClassFilter filter = new ClassFilter(new SupportedTypePredicate());
}
