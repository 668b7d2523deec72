/*
 * Accessibility delegate that puts a stored hint text into the node info of an EditText, but only
 * when that field already holds text. Views that are not an EditText get the base behaviour alone.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class HintAccessibilityDelegate extends AccessibilityDelegateBase {
    public final String hintText;

    public HintAccessibilityDelegate(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        if (view instanceof EditText) {
            // The field's text is read through EditTextReader with this encoded key rather than
            // straight from the view.
            EncodedText key = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1Hz8BDdKu8WqRWRKdtqJXrQDh4Hq2QOKNXGsYXra4Cl+XB2oj5MY68E=", null);
            CharSequence text = EditTextReader.getEditTextText((EditText) view, key);
            // An empty field leaves the hint as the base delegate set it, so the stored hint is
            // announced only next to real input.
            if (!TextUtils.isEmpty(text)) {
                info.setHintText(hintText);
            }
        }
    }
}
