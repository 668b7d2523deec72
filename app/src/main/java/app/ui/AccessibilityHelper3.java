package app.ui;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityHelper3 {
    public static final boolean isScreenReaderEnabled() {
        Object service = ViewUtils5.getSystemService(
                AppContextHolder20.getContext(),
                "accessibility"
        );
        AccessibilityManager accessibilityManager = service instanceof AccessibilityManager
                ? (AccessibilityManager) service
                : null;
        
        // Without an accessibility service the screen reader is assumed to be on.
        if (accessibilityManager == null) {
            // The instanceof test also turns any service that is not an AccessibilityManager into
            // null, so that case returns true as well.
            return true;
        }
        
        return accessibilityManager.isTouchExplorationEnabled();
    }
}
