/*
 * Fills in accessibility node info for one of three kinds of item, chosen by kind, with target
 * holding the matching holder or cell. Every case first lets the base delegate populate the node
 * and then sets its own fields, so those values win.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityInfoDelegate extends AccessibilityDelegateBase {
    // selects which view's accessibility info this delegate fills in
    public final int kind;
    public Object target;

    public AccessibilityInfoDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // When kind is 0, target must be a FilterBoxItemViewHolder or this cast throws
                // ClassCastException. The item is announced as a checkbox named by its title text.
                FilterBoxItemViewHolder holder = (FilterBoxItemViewHolder) target;
                info.setClassName(CheckBox.class.getName());
                info.setContentDescription(holder.titleView.getText());
                info.setCheckable(true);
                info.setChecked(holder.checked);
                info.setEnabled(!holder.disabled);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                CategoryViewHolder2 holder2 = (CategoryViewHolder2) target;
                info.setRoleDescription(holder2.roleDescription);
                // The position is read each time the node is built, so the collection index
                // follows the holder's current adapter position.
                int index = holder2.getBindingAdapterPosition();
                info.setCollectionItemInfo(CollectionItemInfoFactory.create(index, 1, 0, 1, false));
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setSelected(((TextImageCell) target).isSelected());
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }
}
