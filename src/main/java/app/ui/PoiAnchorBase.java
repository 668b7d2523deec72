/*
 * Base bindable slash item that holds its host page; unbinding is a final no-op and binding an
 * overridable one.
 */
package app.ui;

public abstract class PoiAnchorBase implements BindableSlashItem {
    public SlashPageHost reportInfo;

    @Override
    public final void onUnbind() {
    }

    @Override
    public void onBind() {
    }
}
