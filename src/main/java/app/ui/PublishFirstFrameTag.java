/*
 * Singleton tag built on the name creation_publish_first_frame, with a fixed hash code and the
 * string Publish.
 */
package app.ui;

public final class PublishFirstFrameTag extends NamedTag2 {
    public static final PublishFirstFrameTag INSTANCE = new PublishFirstFrameTag();

    public PublishFirstFrameTag() {
        super("creation_publish_first_frame");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance equals any other, which matches the constant hash code.
        return obj instanceof PublishFirstFrameTag;
    }

    @Override
    public final int hashCode() {
        return -1561992366;
    }

    @Override
    public final String toString() {
        return "Publish";
    }
}
