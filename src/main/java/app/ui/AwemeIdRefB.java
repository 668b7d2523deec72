/*
 * A single shared reference to VideoFeedMultiTagState's awemeId property, whose get casts the
 * receiver to that state and returns the field.
 */
package app.ui;

public final class AwemeIdRefB
extends MutablePropertyReference1 {
    public static final AwemeIdRefB INSTANCE;

    static {
        AwemeIdRefB awemeIdRefB;
        INSTANCE = awemeIdRefB = new AwemeIdRefB();
    }

    public AwemeIdRefB() {
        super(VideoFeedMultiTagState.class, "awemeId", "getAwemeId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).awemeId;
    }
}
