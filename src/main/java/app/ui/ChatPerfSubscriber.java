/*
 * Consumer that forwards the background flag of each BackgroundSwitchEvent to a stored Boolean
 * callback, wrapped in a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatPerfSubscriber<T> implements Consumer {
    public final Function1<Boolean, Unit> callback;

    public ChatPerfSubscriber(ChatPerfBackgroundAction action) {
        this.callback = action;
    }

    @Override // app.ui.Consumer
    public final void accept(Object event) {
        TraceLogger.begin("IMChatPerfLogger@ec48.initSubscribe$1");
        // The event must be a BackgroundSwitchEvent; any other type fails this cast before the
        // callback runs.
        boolean background = ((BackgroundSwitchEvent) event).isBackground;
        this.callback.invoke(Boolean.valueOf(background));
        TraceLogger.end("IMChatPerfLogger@ec48.initSubscribe$1");
    }
}
