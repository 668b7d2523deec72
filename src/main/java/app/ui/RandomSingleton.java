/*
 * Serializable singleton reached through INSTANCE; serialVersionUID is fixed at 0 so the
 * serialized form keeps a stable identifier.
 */
package app.ui;

import java.io.Serializable;

public final class RandomSingleton implements Serializable {
    public static final long serialVersionUID = 0L;
    public static final RandomSingleton INSTANCE = new RandomSingleton();

    // Deserializes to the shared default generator.
    private final Object readResolve() {
        return RandomGenerator.Default;
    }
}
