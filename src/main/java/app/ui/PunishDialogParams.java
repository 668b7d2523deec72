/*
 * Immutable bundle of text, type, an optional PunishEventInfo, a payload and a dismissible flag
 * for a punish dialog.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PunishEventInfo;

public final class PunishDialogParams {
    public final CharSequence text;
    public final boolean dismissible;
    public final int type;
    public final PunishEventInfo punishInfo;
    public final Object payload;

    // mask 含 16 时 payload 取 null
    public PunishDialogParams(CharSequence text, int type, Object payload, int mask) {
        // This shorthand always passes a null punishInfo and dismissible true, and it reads only
        // bit 16 of mask.
        this(type, null, text, (mask & 16) != 0 ? null : payload, true);
    }

    /**
     * The full constructor stores every argument exactly as given.
     */
    public PunishDialogParams(int type, PunishEventInfo punishInfo, CharSequence text, Object payload, boolean dismissible) {
        this.text = text;
        this.dismissible = dismissible;
        this.type = type;
        this.punishInfo = punishInfo;
        this.payload = payload;
    }
}
