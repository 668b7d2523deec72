/*
 * Page lifecycle listener that sets its popup's selfAdaptiveLaunched flag once the page has
 * loaded. The loading and update callbacks do nothing.
 */
package app.ui;

import com.bytedance.hybrid.spark.page.SparkPopup;

public final class PopupStateListener implements PageLifecycleListener2 {

    public final SparkPopup popup;

    public PopupStateListener(SparkPopup sparkPopup) {
        this.popup = sparkPopup;
    }

    @Override // app.ui.PageLifecycleListener2
    public final void onPageLoading() {
    }

    @Override // app.ui.PageLifecycleListener2
    public final void onPageLoaded() {
        // This listener never sets the flag back to false.
        this.popup.selfAdaptiveLaunched = true;
    }

    @Override // app.ui.PageLifecycleListener2
    public final void onPageUpdate() {
    }
}
