/*
 * Looks up the ConversationStore2 for a fixed ImBizType constant and passes the shared
 * ConvLoadState instance to its insertConversation, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImTrackerRegisterTask extends Lambda implements Function0<Unit> {

    public ImTrackerRegisterTask() {
        super(0);
    }

    public final Unit invoke() {
        ConversationStore2.Companion
                .getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .insertConversation(ConvLoadState.instance);
        return Unit.INSTANCE;
    }
}
