/*
 * Property reference object whose get reads the likeEvent field of an UpvoteViewState. The shared
 * INSTANCE stands for that property.
 */
package app.ui;

public final class LikeEventProperty extends PropertyReferenceBase {
    public static final LikeEventProperty INSTANCE = new LikeEventProperty();

    public LikeEventProperty() {
        super(UpvoteViewState.class, "likeEvent", "getLikeEvent()Lcom/ss/android/ugc/aweme/upvote/model/RepostLikeEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((UpvoteViewState) obj).likeEvent;
    }
}
