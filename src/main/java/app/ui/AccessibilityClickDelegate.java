package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityClickDelegate extends View.AccessibilityDelegate {
    public final NoticeBoardDialog presenter;
    public final TextStickerViewModel viewModel;

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // 16: ACTION_CLICK
        if (action == 16) {
            this.presenter.selectItem(this.viewModel);
            return true;
        }
        // Every action other than click falls through to the default handling, and its result is
        // returned.
        return super.performAccessibilityAction(view, action, bundle);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Without this advertised action, services would not offer the click that
        // performAccessibilityAction handles above.
        accessibilityNodeInfo.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType) {
        // 256: view gained accessibility focus; 64: ACTION_ACCESSIBILITY_FOCUS
        if (eventType == 256) {
            view.announceForAccessibility(this.viewModel.textItem.text);
            view.performAccessibilityAction(64, null);
        }
        // Every event type, including the focus event handled above, is still passed on to the
        // default behavior.
        super.sendAccessibilityEvent(view, eventType);
    }

    /**
     * The view model comes first and the dialog second, the reverse of the field order.
     */
    public AccessibilityClickDelegate(TextStickerViewModel textStickerViewModel, NoticeBoardDialog noticeBoardDialog) {
        this.presenter = noticeBoardDialog;
        this.viewModel = textStickerViewModel;
    }
}
