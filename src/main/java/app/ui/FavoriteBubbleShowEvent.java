/*
 * Builds the "favorite_bubble_show" log event. onBuild adds enter_from, group_id and bubble_type
 * only when they are non-null, and always adds collection_cnt, which is 0 if it is never set.
 */
package app.ui;

public final class FavoriteBubbleShowEvent extends BaseLogBuilder<FavoriteBubbleShowEvent> {
    public String groupId;
    public String bubbleType;
    public int collectionCount;

    @Override
    public final void onBuild() {
        String str = enterFrom;
        if (str != null) {
            putStringValue("enter_from", str);
        }
        String str2 = this.groupId;
        if (str2 != null) {
            putStringValue("group_id", str2);
        }
        String str3 = this.bubbleType;
        if (str3 != null) {
            putStringValue("bubble_type", str3);
        }
        putIntValue(this.collectionCount, "collection_cnt");
    }

    public FavoriteBubbleShowEvent() {
        super("favorite_bubble_show");
    }
}
