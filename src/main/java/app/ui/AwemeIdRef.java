/*
 * A shared property reference to the awemeId field of VideoFeedMultiTagState; get casts its
 * argument to that state type and returns the field as is.
 */
package app.ui;

public final class AwemeIdRef
extends MutablePropertyReference1 {
    public static final AwemeIdRef INSTANCE;

    static {
        AwemeIdRef awemeIdRef;
        INSTANCE = awemeIdRef = new AwemeIdRef();
    }

    public AwemeIdRef() {
        super(VideoFeedMultiTagState.class, "awemeId", "getAwemeId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).awemeId;
    }
}
