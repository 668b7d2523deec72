/*
 * When invoked with no arguments, builds an event parameter set from the four strings captured at
 * construction and returns the builder's params object. Each string goes in through putSanitized
 * under its own key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnterEventParams2 extends Lambda implements Function0 {

    public final String enterFrom;

    public final String enterMethod;

    public final String content;

    public final String groupId;

    @Override
    public final Object invoke() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("enter_from", enterFrom);
        builder.putSanitized("enter_method", enterMethod);
        builder.putSanitized("content", content);
        builder.putSanitized("group_id", groupId);
        return builder.params;
    }

    /**
     * super(0) gives the lambda an arity of zero, which matches Function0.
     */
    public EnterEventParams2(String enterFrom, String enterMethod, String content, String groupId) {
        super(0);
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.content = content;
        this.groupId = groupId;
    }
}
