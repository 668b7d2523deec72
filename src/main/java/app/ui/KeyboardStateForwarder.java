/*
 * Forwards keyboard state events to a KeyboardMonitorForFEAssem. The first prepared or changed
 * event sets the assem's initSent latch and, when the integer setting equals 3, reports INIT_SENT.
 * In that mode each change also launches a SendEventToFeCoroutine on the main dispatcher, tied to
 * the assem's lifecycle. Progress and hidden callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.assem.BaseKeyboardMonitorAssem;
import com.ss.android.ugc.aweme.search.middle.assem.KeyboardMonitorForFEAssem;

public final class KeyboardStateForwarder implements KeyboardEventListener {
    public final KeyboardMonitorForFEAssem assem;

    public KeyboardStateForwarder(KeyboardMonitorForFEAssem assem) {
        this.assem = assem;
    }

    @Override // app.ui.KeyboardEventListener
    public final void onProgress(float progress) {

    }

    @Override // app.ui.KeyboardEventListener
    public final void onKeyboardStatePrepared(KeyboardState2 state) {
        // initSent is a nullable Boolean: null means not yet reported, and setting it to true
        // stops later prepared or changed events here from reporting again.
        if (this.assem.initSent == null) {
            this.assem.initSent = true;
            Integer kb_mode = IntSettingHolderD2.getIntValue();
            if (kb_mode == 3) {
                BaseKeyboardMonitorAssem.sendEdgeMob(MonitorStatus.INIT_SENT);
            }
        }
    }

    @Override // app.ui.KeyboardEventListener
    public final void onKeyboardStateChanged(KeyboardState2 state) {
        if (this.assem.initSent == null) {
            this.assem.initSent = true;
            Integer kb_mode = IntSettingHolderD2.getIntValue();
            if (kb_mode == 3) {
                BaseKeyboardMonitorAssem.sendEdgeMob(MonitorStatus.INIT_SENT);
            }
        }
        // The setting is read afresh, so mode 3 gates the send on its own, apart from the init
        // block.
        Integer kb_mode2 = IntSettingHolderD2.getIntValue();
        if (kb_mode2 == 3) {
            // A hidden keyboard sends visible=false with a null height; a visible one passes the
            // boxed height, e.g. imeHeight 840 becomes Integer 840.
            if (!state.visible) {
                KeyboardMonitorForFEAssem keyboardMonitorForFEAssem = this.assem;
                LifecycleUtils2.launchInLifecycle(keyboardMonitorForFEAssem, CoroutineDispatchers.mainDispatcher,  new SendEventToFeCoroutine(keyboardMonitorForFEAssem, false, null, null));
                return;
            }
            KeyboardMonitorForFEAssem keyboardMonitorForFEAssem2 = this.assem;
            LifecycleUtils2.launchInLifecycle(keyboardMonitorForFEAssem2, CoroutineDispatchers.mainDispatcher,  new SendEventToFeCoroutine(keyboardMonitorForFEAssem2, true, Integer.valueOf(state.imeHeight), null));
        }
    }

    @Override // app.ui.KeyboardEventListener
    public final void onKeyboardStateHidden(KeyboardState2 state) {

    }
}
