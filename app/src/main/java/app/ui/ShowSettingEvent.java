/*
 * Immutable event carrying four visibility and permission flags for the sticker settings panel.
 * Value equality, hashing and a readable string all use the same four fields in the same order.
 * Two events are equal exactly when every flag matches, so it can serve as a map key or for
 * deduplication.
 */
package app.ui;

public final class ShowSettingEvent {
    public final boolean enableChooseMusic;
    public final boolean enableEdit;
    public final boolean isMoveSticker;
    public final boolean isShow;

    /**
     * The argument order (isShow, isMoveSticker, enableEdit, enableChooseMusic) differs from the
     * field declaration order, so positional calls must follow this signature.
     */
    public ShowSettingEvent(boolean isShow, boolean isMoveSticker, boolean enableEdit, boolean enableChooseMusic) {
        this.isShow = isShow;
        this.isMoveSticker = isMoveSticker;
        this.enableEdit = enableEdit;
        this.enableChooseMusic = enableChooseMusic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSettingEvent)) {
            return false;
        }
        ShowSettingEvent showSettingEvent = (ShowSettingEvent) obj;
        return this.isShow == showSettingEvent.isShow && this.isMoveSticker == showSettingEvent.isMoveSticker && this.enableEdit == showSettingEvent.enableEdit && this.enableChooseMusic == showSettingEvent.enableChooseMusic;
    }

    @Override
    public final int hashCode() {
        // Hash is built as ((h(isShow)*31 + h(isMoveSticker))*31 + h(enableEdit))*31 +
        // h(enableChooseMusic), matching the fields that equals compares.
        int hashBoolean = ViewUtils5.hashBoolean(this.isShow) * 31;
        int hashBoolean2 = ViewUtils5.hashBoolean(this.isMoveSticker);
        return ((((hashBoolean + hashBoolean2) * 31) + ViewUtils5.hashBoolean(this.enableEdit)) * 31) + ViewUtils5.hashBoolean(this.enableChooseMusic);
    }

    @Override
    public final String toString() {
        // Produces text such as "ShowSettingEvent(isShow=true, isMoveSticker=false,
        // enableEdit=true, enableChooseMusic=false)".
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("ShowSettingEvent(isShow=");
        stringBuilder.append(this.isShow);
        stringBuilder.append(", isMoveSticker=");
        stringBuilder.append(this.isMoveSticker);
        stringBuilder.append(", enableEdit=");
        stringBuilder.append(this.enableEdit);
        stringBuilder.append(", enableChooseMusic=");
        stringBuilder.append(this.enableChooseMusic);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
