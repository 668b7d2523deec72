/*
 * Contract for a holder of the current live tip, which it sets, returns, clears and releases, with
 * a separate entry point for punishment tips.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.bpea.basics.Cert;

public interface LiveTipController {
    void attachCert(Cert cert);

    void clear();

    DialogManagerHost getDialogManager();

    TipMessageType getTipType();

    void onEvent(AnimParam animParam);

    void release();

    void setTip(LiveTip liveTip);

    void showPunishTip(int i, PunishEventInfo punishEventInfo, CharSequence charSequence, Object obj, boolean z);

    LiveTip getTip();
}
