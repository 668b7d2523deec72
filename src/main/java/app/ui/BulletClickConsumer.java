/*
 * Handles bullet click events for the anchor Service Plus toolbar behavior, passing the event's
 * string value to the owner between trace begin and end markers.
 */
package app.ui;

public final class BulletClickConsumer<T> implements Consumer2 {
    public final PcsAnchorServicePlusBehavior owner;

    public BulletClickConsumer(PcsAnchorServicePlusBehavior owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("PcsToolbarAnchorServicePlusBehavior@57d9.registerBulletClickEvent$1");
        StringHolder3 value = (StringHolder3) t;
        ToolbarView toolbarView = owner.toolbar;
        // 8 is View.GONE: the click is forwarded when there is no toolbar or the toolbar is not
        // gone.
        if (toolbarView == null || toolbarView.getVisibility() != 8) {
            owner.onBulletClick(value.value);
        }
        TraceLogger.end("PcsToolbarAnchorServicePlusBehavior@57d9.registerBulletClickEvent$1");
    }
}
