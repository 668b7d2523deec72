/*
 * Each instance creates and holds its own JSEventCenter, constructed with true.
 */
package app.ui;

import com.ss.android.ugc.aweme.manager.JSEventCenter;

public final class JsEventCenterHolder {
    public final JSEventCenter eventCenter = new JSEventCenter(true);
}
