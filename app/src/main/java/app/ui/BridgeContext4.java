/*
 * Lets bridge code look up services, the page URL and named views.
 */
package app.ui;

import android.view.View;

public interface BridgeContext4 {
    <T> T getService(Class<T> cls);

    String getUrl();

    View findView(String str);
}
