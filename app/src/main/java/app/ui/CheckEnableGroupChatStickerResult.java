/*
 * Carries a yes/no answer on enabling a group chat sticker, together with a flag saying whether
 * that answer was checked against the latest data; instances compare and hash on both flags.
 */
package app.ui;

public final class CheckEnableGroupChatStickerResult {
    public final boolean enable;
    public final boolean checkedFromLatestData;
    
    public CheckEnableGroupChatStickerResult(boolean enable, boolean checkedFromLatestData) {
        this.enable = enable;
        this.checkedFromLatestData = checkedFromLatestData;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj
        || (obj instanceof CheckEnableGroupChatStickerResult
        && this.enable == ((CheckEnableGroupChatStickerResult) obj).enable
        && this.checkedFromLatestData == ((CheckEnableGroupChatStickerResult) obj).checkedFromLatestData);
    }

    @Override
    public final int hashCode() {
        // The enable hash is weighted by 31 before the second flag's hash is added, so the two
        // booleans play different roles in the combined result.
        return (HashUtils.hashBoolean(this.enable) * 31) + HashUtils.hashBoolean(this.checkedFromLatestData);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("CheckEnableGroupChatStickerResult(enable=");
        sbConcat.append(this.enable);
        sbConcat.append(", checkedFromLatestData=");
        sbConcat.append(this.checkedFromLatestData);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
