/*
 * Base screenshot callback whose defaults report a shot as unhandled, add no extra params and
 * accept shots others already handled.
 */
package app.ui;

import java.util.Map;

public abstract class ScreenShotListener {
    public final boolean needDispatchIfHandledAlready = true;

    public boolean getNeedDispatchIfHandledAlready() {
        return this.needDispatchIfHandledAlready;
    }

    public Map<String, String> mobExtraParams() {
        return null;
    }

    public boolean onShot(String path) {
        return false;
    }
}
