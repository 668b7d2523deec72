/*
 * Accessibility delegate that reports its host as a Button. It also adds a node action labelled by
 * the owner's getLabel for the stored toolbar config.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.event.ToolbarItemConfig;

public final class CustomActionDelegate extends AccessibilityDelegateBase {
    public final ToolbarItemHolder2 owner;
    public final ToolbarItemConfig config;

    public CustomActionDelegate(ToolbarItemHolder2 toolbarItemHolder2, ToolbarItemConfig toolbarItemConfig) {
        this.owner = toolbarItemHolder2;
        this.config = toolbarItemConfig;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The base call comes first, so the Button class name set next replaces any class name it
        // filled in.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        // The label is fetched each time the node is initialized, so the node always uses the
        // owner's current label.
        accessibilityNodeInfoCompat.addAction(new AccessibilityAction2(16, this.owner.getLabel(this.config)));
    }
}
