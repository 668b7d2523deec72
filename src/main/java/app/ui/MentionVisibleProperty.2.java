/*
 * A singleton property reference named mentionVisible on VideoCaptionMentionState. get returns the
 * boolean field boxed as a Boolean.
 */
package app.ui;

public final class MentionVisibleProperty extends PropertyReference {
    public static final MentionVisibleProperty INSTANCE = new MentionVisibleProperty();

    public MentionVisibleProperty() {
        super(VideoCaptionMentionState.class, "mentionVisible", "getMentionVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoCaptionMentionState) obj).mentionVisible);
    }
}
