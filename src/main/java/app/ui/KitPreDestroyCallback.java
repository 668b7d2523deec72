/*
 * Destroy hook whose only job is to write a monitor log line naming the KitView in onPreDestroy.
 */
package app.ui;

public final class KitPreDestroyCallback extends KitDestroyHookNode {
    @Override
    public final void onPreDestroy(KitView view) {
        MonitorLog.log(MonitorLog.builder().append("AbsKitViewPreDestroyCallback, onPreDestroy, kitView:").append(view));
    }
}
