/*
 * Notice-center tip built from a punishment code, a message and optional event info. The
 * constructor derives the priority from the code, copies the punish id, and picks either a
 * rank-based icon or a fallback icon.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PunishEventInfo;

public final class PunishTip extends LiveTip {
    public final int code;
    public final CharSequence message;
    public final PunishEventInfo punishInfo;
    public final CharSequence text;
    public final String tag;
    public final PriorityType priority;
    public final TipCategory category = TipCategory.NOTICE_CENTER;

    public PunishTip(int i, CharSequence charSequence, PunishEventInfo punishEventInfo, Integer num, String str) {
        this.code = i;
        this.message = charSequence;
        this.punishInfo = punishEventInfo;
        this.tag = str;
        // Code 1 gives P0, 999 gives P2, and any other code, such as 0 or 2, gives P1.
        this.priority = i != 1 ? i != 999 ? PriorityType.PRIORITY_TYPE_P1 : PriorityType.PRIORITY_TYPE_P2 : PriorityType.PRIORITY_TYPE_P0;
        this.text = charSequence;
        // With no event info, punishId stays null.
        this.punishId = punishEventInfo != null ? punishEventInfo.punishId : null;
        // A num such as 3 is resolved through RankIconResolver into a tinted resource icon; a null
        // num or 0 falls back to ConvertedWarningIcon.
        this.icon = num != null && num.intValue() != 0 ? new ResourceColorIcon(RankIconResolver.resolve(num)) : new ConvertedWarningIcon(this);
        this.actionIcon = new ConvertedBackIcon(this);
    }

    @Override // app.ui.LiveTip
    public final PriorityType getPriority() {
        return this.priority;
    }

    @Override // app.ui.LiveTip
    public final CharSequence getText() {
        return this.text;
    }

    @Override // app.ui.LiveTip
    public final TipCategory getCategory() {
        return this.category;
    }

    public PunishTip(int i, CharSequence charSequence, PunishEventInfo punishEventInfo, Integer num, int i2) {
        // Bit 8 of i2 drops num to null, so i2 = 8 forces the fallback icon even when num is 3;
        // tag is null on this path.
        this(i, charSequence, punishEventInfo, (i2 & 8) != 0 ? null : num, null);
    }
}
