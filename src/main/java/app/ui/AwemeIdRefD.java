/*
 * A shared property reference to VideoFeedMultiTagState's awemeId field; get casts its argument to
 * the state type and returns the field.
 */
package app.ui;

public final class AwemeIdRefD
extends MutablePropertyReference1 {
    public static final AwemeIdRefD INSTANCE;

    static {
        AwemeIdRefD awemeIdRefD;
        INSTANCE = awemeIdRefD = new AwemeIdRefD();
    }

    public AwemeIdRefD() {
        super(VideoFeedMultiTagState.class, "awemeId", "getAwemeId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).awemeId;
    }
}
