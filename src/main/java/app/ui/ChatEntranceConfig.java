/*
 * Immutable description of a chat entrance. It holds the sheet configuration, the creation
 * position, a title and subtitle given as text or as resource ids, flags for visible, clickable,
 * enabled and enabled by default, and an optional limit. The single constructor fixes every value,
 * and the other fields are read through their getters.
 */
package app.ui;

public class ChatEntranceConfig {

    public final SheetConfig7 sheetConfig;
    public final CreationPosition entranceType;
    public final String entranceTitle;
    public final String entranceSubtitle;
    public final Integer entranceTitleRes;
    public final Integer entranceSubtitleRes;
    public final boolean isEntranceVisible;
    public final boolean isEntranceClickable;
    public final boolean isEntranceEnabledByDefault;
    public final boolean isEntranceEnabled;
    public final Integer entranceLimit;

    /**
     * The final int is a defaults mask. Bits 128, 256 and 512 force the visible, clickable and
     * enabled-by-default flags to false, and bit 1024 forces entranceLimit to null, whatever was
     * passed. For example, i = 1152 (128 + 1024) gives isEntranceVisible false and a null limit,
     * while z3 and z4 are kept.
     */
    public ChatEntranceConfig(boolean z, Integer num, SheetConfig7 sheetConfigV2, Integer num2, CreationPosition creationPosition, String str, String str2, boolean z2, boolean z3, boolean z4, Integer num3, int i) {
        z2 = (i & 128) != 0 ? false : z2;
        z3 = (i & 256) != 0 ? false : z3;
        z4 = (i & 512) != 0 ? false : z4;
        num3 = (i & 1024) != 0 ? null : num3;
        // The parameters are not in field order: z is isEntranceEnabled, num is the title resource
        // and num2 is the subtitle resource.
        this.isEntranceEnabled = z;
        this.entranceTitleRes = num;
        this.sheetConfig = sheetConfigV2;
        this.entranceSubtitleRes = num2;
        this.entranceType = creationPosition;
        this.entranceTitle = str;
        this.entranceSubtitle = str2;
        this.isEntranceVisible = z2;
        this.isEntranceClickable = z3;
        this.isEntranceEnabledByDefault = z4;
        this.entranceLimit = num3;
    }

    public boolean isEntranceVisible() {
        return this.isEntranceVisible;
    }

    public boolean isEntranceEnabledByDefault() {
        return this.isEntranceEnabledByDefault;
    }

    public String getEntranceTitle() {
        return this.entranceTitle;
    }

    public String getEntranceSubtitle() {
        return this.entranceSubtitle;
    }

    public Integer getEntranceTitleRes() {
        return this.entranceTitleRes;
    }

    public boolean isEntranceClickable() {
        return this.isEntranceClickable;
    }

    public CreationPosition getEntranceType() {
        return this.entranceType;
    }

    public SheetConfig7 getSheetConfig() {
        return this.sheetConfig;
    }

    public Integer getEntranceSubtitleRes() {
        return this.entranceSubtitleRes;
    }

    public boolean isEntranceEnabled() {
        return this.isEntranceEnabled;
    }

}
