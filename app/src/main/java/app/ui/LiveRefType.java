/*
 * Singleton reference type named "live", used to tag the user PORef of live snapshot entries.
 * Equality depends on class alone, so every instance equals every other, which matches the
 * constant hash code.
 */
package app.ui;

public final class LiveRefType extends RefType {
    public static final LiveRefType INSTANCE = new LiveRefType();

    public LiveRefType() {
        super("live");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LiveRefType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -597017603;
    }

    @Override
    public final String toString() {
        return "Live";
    }
}
