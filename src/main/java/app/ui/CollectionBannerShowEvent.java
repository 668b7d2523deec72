/*
 * Log event for collection_banner_show. onBuild writes enter_from, enter_method and group_id, each
 * only when it is set, so unset fields are left out of the payload.
 */
package app.ui;

public final class CollectionBannerShowEvent extends BaseLogBuilder<CollectionBannerShowEvent> {
    public String enterMethod;
    public String groupId;

    public CollectionBannerShowEvent() {
        super("collection_banner_show");
    }

    @Override
    public final void onBuild() {
        String str = enterFrom;
        if (str != null) {
            putStringValue("enter_from", str);
        }
        String method = enterMethod;
        if (method != null) {
            putStringValue("enter_method", method);
        }
        String id = groupId;
        if (id != null) {
            putStringValue("group_id", id);
        }
    }
}
