/*
 * Keeps strings in a HashSet whose add method locks this instance, so concurrent add calls run one
 * at a time. A duplicate value leaves the set unchanged.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class SynchronizedStringSet {
    public final Set<String> values = new HashSet<>();

    public SynchronizedStringSet() {
    }

    /**
     * HashSet accepts null, so a null value is stored like any other string.
     */
    public final synchronized void add(String value) {
        this.values.add(value);
    }
}
