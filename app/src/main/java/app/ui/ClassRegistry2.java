/*
 * Holds a mutable set of classes that keeps insertion order and ignores duplicate entries.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ClassRegistry2 {
    public final Set<Class<?>> classes;

    public ClassRegistry2() {
        super();
        this.classes = new LinkedHashSet<>();
    }
}
