/*
 * Accessibility delegate set on StickerBorderView's secondBtn: after the default node setup, it
 * replaces the node's text with string resource uff, so accessibility services read that label.
 */
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ss.android.ugc.tiktok.lite.R;

public final class SecondBtnAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setText(DisplayUtils3.getStringResource(R.string.uff));
    }
}
