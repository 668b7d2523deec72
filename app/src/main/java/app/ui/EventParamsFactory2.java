/*
 * Builds analytics event parameters on demand. The five strings are captured at construction and
 * only turned into a map when invoke runs. Each is stored through EventParamsBuilder.putSanitized
 * under a fixed snake_case key.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;


import kotlin.jvm.functions.Function0;

public final class EventParamsFactory2 extends Lambda implements Function0 {

    public final String groupId;

    public final String authorId;

    public final String enterFrom;

    public final String btnType;

    public final String adjustFypTriggerType;

    public EventParamsFactory2(String groupId, String authorId, String enterFrom, String btnType, String adjustFypTriggerType) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.groupId = groupId;
        this.authorId = authorId;
        this.enterFrom = enterFrom;
        this.btnType = btnType;
        this.adjustFypTriggerType = adjustFypTriggerType;
    }

    @Override
    public final Object invoke() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("group_id", this.groupId);
        builder.putSanitized("author_id", this.authorId);
        builder.putSanitized("enter_from", this.enterFrom);
        builder.putSanitized("btn_type", this.btnType);
        builder.putSanitized("adjust_fyp_trigger_type", this.adjustFypTriggerType);
        // Each invoke creates a new builder and returns that builder's params field.
        return builder.params;
    }
}
