/*
 * Tracks one Effect together with a mutable downloaded flag, and classifies the effect from its
 * id: an id that parses to a non-negative integer counts as remote, while anything else counts as
 * local-only.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class EffectDownloadInfo {
    public boolean downloaded;
    public final Effect effect;

    public EffectDownloadInfo(Effect effect) {
        this.effect = effect;
    }

    /**
     * Returns false only when the id parses to a non-negative integer: "123" gives false, while a
     * null id, "abc" (the parse throws and i stays -1) and "-5" all give true.
     */
    public boolean isLocalOnly() {
        String effectId = this.effect.getEffectId();
        int i = -1;
        if (effectId != null) {
            try {
                i = CastIntegerProtector.parseInt(effectId);
            } catch (Throwable unused) {
            }
            if (i >= 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean needsDownload() {
        // True when the effect is local-only or the downloaded flag has been set.
        return isLocalOnly() || this.downloaded;
    }
}
