/*
 * Merge function that returns its second argument when it is non-null and otherwise its first: (a,
 * b) gives b, and (a, null) gives a.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreferNewerUser extends Lambda implements Function2 {
    public PreferNewerUser() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (obj2 != null) {
            return obj2;
        }
        return obj;
    }
}
