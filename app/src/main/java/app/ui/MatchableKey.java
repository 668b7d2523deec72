/*
 * Base for keys whose equality and hashing come from subclasses, with null rejected here before
 * matches is asked.
 */
package app.ui;

public abstract class MatchableKey {
    public abstract int computeHashCode();

    public abstract boolean matches(Object obj);

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return matches(obj);
    }

    public final int hashCode() {
        return computeHashCode();
    }
}
