package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The chat agent's message operator: it keeps the conversation's messages in their sort order,
 * the user's settings, and sends the agent's config to those who collect it.
 */
public class MessageOperatorHandler {
    public static final String TAG = "MessageOperatorHandler";

    public final MutableSharedFlow<Object> takoSubject = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    public Object takoConfig;
    public final List<Message> messages = new ArrayList<>();
    public int userSettingKey;
    public int userSettingValue;
    public Object userSetting;

    /** Starts the agent: takes the given config, if any, and sends the current one. */
    public Object initTako(Continuation<? super Unit> continuation, Object config, boolean restart) {
        if (config != null) {
            takoConfig = config;
        }
        return takoSubject.emit(takoConfig, continuation);
    }

    /** Keeps the user's setting of this key. */
    public Object fillUserSetting(int key, int value, Object setting, Continuation<? super Unit> continuation) {
        userSettingKey = key;
        userSettingValue = value;
        userSetting = setting;
        return Unit.INSTANCE;
    }

    /**
     * Puts the message in its place by sort key, replacing the stored one of the same key. A stored
     * message stays read unless forceUpdate. Returns true when it was not stored before.
     */
    public synchronized boolean insertOrUpdateMessage(Message message, boolean lockLocalData, boolean forceUpdate) {
        for (int i = 0; i < messages.size(); i++) {
            Message stored = messages.get(i);
            if (stored.sortKey == message.sortKey) {
                if (stored.read && !forceUpdate) {
                    message.read = true;
                }
                messages.set(i, lockLocalData ? stored : message);
                return false;
            }
        }
        int at = 0;
        while (at < messages.size() && messages.get(at).sortKey <= message.sortKey) {
            at++;
        }
        messages.add(at, message);
        return true;
    }
}
