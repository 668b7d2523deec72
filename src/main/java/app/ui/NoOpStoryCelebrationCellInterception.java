/*
 * Interception that never intercepts: shouldIntercept always returns false, the click, show and
 * bind hooks do nothing, and getParams returns null.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class NoOpStoryCelebrationCellInterception implements StoryCelebrationCellInterception {
    @Override
    public boolean shouldIntercept(SkylightTemplateClickData data) {
        return false;
    }

    @Override
    public void onClick(SkylightTemplateBindData data) {
    }

    @Override
    public void onShow(SkylightTemplateBindData data) {
    }

    @Override
    public void onBind(SkylightTemplateBindData data, View holder) {
    }

    @Override
    public Map<String, String> getParams() {
        // Returns null rather than an empty map.
        return null;
    }
}
