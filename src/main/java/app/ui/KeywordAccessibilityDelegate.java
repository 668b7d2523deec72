/*
 * Fills in accessibility node info so screen readers treat two kinds of views as buttons. Kind 0
 * takes its label from a keyword struct and also advertises a click action. Kind 1 takes a fixed
 * string resource through the view's context.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.tiktok.lite.R;

public class KeywordAccessibilityDelegate extends AccessibilityDelegateBase {

    public final int kind;

    public Object target; // AnchorCommonStruct, MaskLinearLayout

    public KeywordAccessibilityDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                AnchorCommonStruct anchorCommonStruct = (AnchorCommonStruct)target;
                String keyword1 = anchorCommonStruct.getKeyword();
                // A missing keyword becomes an empty description rather than null.
                if (keyword1 == null) {
                    keyword1 = "";
                }
                info.setContentDescription(keyword1);
                info.setClassName(Button.class.getName());
                // Only kind 0 adds the click action. Kind 1 sets the class name and description
                // alone.
                info.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
                break;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                // The string is resolved through the target view's context each time node info is
                // built.
                String string = ((MaskLinearLayout)target).getContext().getResources().getString(R.string.nb1);
                info.setContentDescription(string);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
        }
    }

}
