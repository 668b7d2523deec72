/*
 * Operations on the Pitaya environment: run a named task with callbacks, listen for config,
 * request packages, manage message handlers and restart.
 */
package app.ui;

import com.bytedance.pitaya.api.PTYMessageHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PitayaEnvApi {
    void execute(String str, Function0 function0, Function1 function1);

    void addConfigListener(ConfigListener3 configListener3);

    void requestAllPkgs();

    /**
     * Handlers are keyed by the string name; removeMessageHandler takes that same name.
     */
    void registerMessageHandler(String str, PTYMessageHandler pTYMessageHandler);

    void removeMessageHandler(String str);

    void restart(int i);
}
