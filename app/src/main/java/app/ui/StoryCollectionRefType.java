/*
 * Singleton reference type named "story_collection", used to tag the story-author PORef of story
 * snapshot entries. Equality depends on class alone, so every instance equals every other, which
 * keeps it consistent with the fixed hash code.
 */
package app.ui;

public final class StoryCollectionRefType extends RefType {
    public static final StoryCollectionRefType INSTANCE = new StoryCollectionRefType();

    public StoryCollectionRefType() {
        super("story_collection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StoryCollectionRefType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 538650050;
    }

    @Override
    public final String toString() {
        return "StoryCollection";
    }
}
