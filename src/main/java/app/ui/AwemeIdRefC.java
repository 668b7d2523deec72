/*
 * A property reference to the awemeId field of VideoFeedMultiTagState, built once as INSTANCE; get
 * casts the receiver and reads the field.
 */
package app.ui;

public final class AwemeIdRefC
extends MutablePropertyReference1 {
    public static final AwemeIdRefC INSTANCE;

    static {
        AwemeIdRefC awemeIdRefC;
        INSTANCE = awemeIdRefC = new AwemeIdRefC();
    }

    public AwemeIdRefC() {
        super(VideoFeedMultiTagState.class, "awemeId", "getAwemeId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).awemeId;
    }
}
