/*
 * Singleton entry type named "live", used as the entry type of live snapshot entries. Equality
 * depends on class alone, so every instance equals every other, which matches the constant hash
 * code.
 */
package app.ui;

public final class LiveEntryType extends EntryType4 {
    public static final LiveEntryType INSTANCE = new LiveEntryType();

    public LiveEntryType() {
        super("live");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LiveEntryType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1506176131;
    }

    @Override
    public final String toString() {
        return "Live";
    }
}
