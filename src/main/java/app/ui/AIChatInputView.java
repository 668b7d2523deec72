/*
 * Contract for the chat input: watching text, enabling send, setting visibility, resetting, a
 * close callback, showing suggested prompts, an action flow and an enabled-state stream.
 */
package app.ui;

import android.text.TextWatcher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AIChatInputView extends AutoPickView {
    void addTextWatcher(TextWatcher watcher);

    _0sld<InputSessionData> getActionFlow();

    _03DZ<Boolean> observeEnabled();

    void resetInput();

    void setOnClose(Function0<Unit> callback);

    void setSendEnabled(boolean enabled);

    void setVisible(boolean visible);

    void showSuggestions(List<String> prompts);
}
