/*
 * Returns true when the given class is assignable to any entry of SupportedTypes.supportedTypes,
 * checking the entries in order and stopping at the first match.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SupportedTypePredicate extends Lambda<Boolean> implements Function1<Class<?>, Boolean> {

    public SupportedTypePredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(Class<?> clazz) {
        boolean result = false;
        int i = 0;
        while (true) {
            if (SupportedTypes.supportedTypes[i].isAssignableFrom(clazz)) {
                result = true;
            } else {
                // The bound 11 equals the array's length, so every entry is checked. Integer.class
                // first matches at Serializable, while int.class matches only Integer.TYPE.
                if (++i < 11) {
                    continue;
                }
            }
            return result;
        }
    }
}
