/*
 * The host a session calls back into for storage, push state, the on/off switch and app state
 * changes.
 */
package app.ui;

import com.bytedance.keva.Keva;

public interface AlveVexHost {
    Keva getKeva();

    CompensationOwner getPushState();

    boolean isSwitchOn();

    void onAppStateChanged(int i, String str, String str2);

    boolean setSwitchOn(boolean z);

    void stopSession(AlveVexManager2 alveVexManager2);
}
