/*
 * Consumer for the result of entering a guess answer at live end; it only opens and closes a trace
 * section and reads a config map, ignoring its input.
 */
package app.ui;

import java.util.Map;

public final class InputGuessAnswerEndLiveConsumer<T> implements ValueConsumer {
    public static final InputGuessAnswerEndLiveConsumer INSTANCE = new InputGuessAnswerEndLiveConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GuessBroadcastSideMgr@90cc.inputGuessAnswerEndLive$3");
        Map<String, Object> map = AppConfig2.DISABLE_GUESS_END_LIVE_LOG;
        TraceLogger.end("GuessBroadcastSideMgr@90cc.inputGuessAnswerEndLive$3");
    }
}
