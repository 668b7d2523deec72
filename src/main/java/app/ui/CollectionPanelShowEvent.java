/*
 * Log event for collection_panel_show, with the same three optional fields as the banner event.
 * enter_from, enter_method and group_id are written only when non-null.
 */
package app.ui;

public final class CollectionPanelShowEvent extends BaseLogBuilder<CollectionPanelShowEvent> {
    public String enterMethod;
    public String groupId;

    public CollectionPanelShowEvent() {
        super("collection_panel_show");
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
