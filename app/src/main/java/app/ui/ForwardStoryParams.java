/*
 * Immutable parameters holding one flag that decides whether a mentioned video is forwarded to a
 * post. Equality and hash use only that flag.
 */
package app.ui;

public final class ForwardStoryParams {
    public final boolean forwardMentionVideoToPost;

    /**
     * Defaults to false, so a bare instance equals ForwardStoryParams(false).
     */
    public ForwardStoryParams() {
        this(false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForwardStoryParams)) {
            return false;
        }
        return this.forwardMentionVideoToPost == ((ForwardStoryParams) other).forwardMentionVideoToPost;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.forwardMentionVideoToPost);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ForwardStoryParams(forwardMentionVideoToPost=").append(this.forwardMentionVideoToPost).append(')'));
    }

    /**
     * The only place the flag is set; the no-argument constructor delegates here.
     */
    public ForwardStoryParams(boolean forwardMentionVideoToPost) {
        this.forwardMentionVideoToPost = forwardMentionVideoToPost;
    }
}
