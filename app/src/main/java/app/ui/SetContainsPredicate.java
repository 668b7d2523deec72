/*
 * One-argument Kotlin function that tests a string against the captured set, returning true only
 * when the set contains that key.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SetContainsPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {

    public final Set<String> values;

    public SetContainsPredicate(Set<String> values) {
        super(1);
        this.values = values;
    }

    @Override
    public Boolean invoke(String key) {
        return values.contains(key);
    }
}
