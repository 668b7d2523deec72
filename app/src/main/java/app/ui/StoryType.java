/*
 * Singleton entry type built with the label "story"; it prints as "Story" and uses a fixed hash so
 * all equal instances hash alike.
 */
package app.ui;

public final class StoryType extends EntryType4 {
    public static final StoryType INSTANCE = new StoryType();

    public StoryType() {
        super("story");
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity and type checks both end in true for any StoryType, as the class has no state
        // to compare.
        if (this != obj) {
            if (!(obj instanceof StoryType)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -546394050;
    }

    @Override
    public final String toString() {
        return "Story";
    }
}
