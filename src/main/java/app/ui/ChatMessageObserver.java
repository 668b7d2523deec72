/*
 * Contract for registering a callback that receives conversation sync events.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChatMessageObserver {
    void addObserver(Function1<? super OnSyncConversationEvent, Unit> observer);
}
