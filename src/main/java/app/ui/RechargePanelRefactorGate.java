/*
 * Reports the refactored panel as enabled only when both the panel refactor setting and the
 * sub-part refactor setting are true; when the first is false, the second is not read.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelSubPartRefactorSetting;

public final class RechargePanelRefactorGate {
    public static boolean isRechargePanelRefactored() {
        return LiveRechargePanelRefactorSetting.INSTANCE.getValue()
                && LiveRechargePanelSubPartRefactorSetting.INSTANCE.getValue();
    }
}
