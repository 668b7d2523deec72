/*
 * Consumes the back key for the clear-mode panel. When the screen policy is active for the panel's
 * resolved enter-from value, it posts an exit ViewEvent2 and returns true so the key stops here;
 * in every other case it returns false and the key passes on.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.feed.platform.panel.clearmode.ClearModePanelComponent;

public final class ClearModeBackKeyHandler implements FlexibleKeyDownListener {
    public final ClearModePanelComponent panel;

    public ClearModeBackKeyHandler(ClearModePanelComponent clearModePanelComponent) {
        this.panel = clearModePanelComponent;
    }

    /**
     * Returning false gives this listener no priority over other key listeners.
     */
    @Override
    public final boolean hasPriority() {
        return false;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK
        if (i == 4) {
            DeferredValue2<SceneFlagStore> instanceHolder = SceneFlagStore.instanceHolder;
            // EnterFromResolver runs again when the event below is built, and both calls resolve
            // from the same panel context.
            if (ScreenPolicyHost.getInstance().isActive(EnterFromResolver.resolve(this.panel.getPanelContext()))) {
                EventBus2.post(new ViewEvent2(false, ClickType8.OTHER_EXIT.getType(), "", EnterFromResolver.resolve(this.panel.getPanelContext())));
                return true;
            }
        }
        return false;
    }
}
