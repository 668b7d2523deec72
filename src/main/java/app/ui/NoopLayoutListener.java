/*
 * Layout callback that ignores every layout it receives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class NoopLayoutListener implements LayoutCallback6 {

    @Override
    public void onLayoutChanged(Layout layout) {
    }
}
