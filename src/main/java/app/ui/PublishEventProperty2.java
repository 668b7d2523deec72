/*
 * Property reference object whose get returns the publishEvent field of an UpvoteViewState. The
 * shared INSTANCE names that property.
 */
package app.ui;

public final class PublishEventProperty2 extends PropertyReferenceBase {
    public static final PublishEventProperty2 INSTANCE = new PublishEventProperty2();

    public PublishEventProperty2() {
        super(UpvoteViewState.class, "publishEvent", "getPublishEvent()Lcom/ss/android/ugc/aweme/upvote/model/RepostReplyPublishEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((UpvoteViewState) obj).publishEvent;
    }
}
