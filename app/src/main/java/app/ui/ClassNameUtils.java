/*
 * Returns the runtime simple class name of an object, cut to its first 23 characters when longer.
 */
package app.ui;

public final class ClassNameUtils {
    public static final String getSafeSimpleName(Object obj) {
        String simpleName = obj.getClass().getSimpleName();

        if (simpleName.length() > 23) {
            simpleName = simpleName.substring(0, 23);
        }

        return simpleName;

    }
}
