/*
 * Single-line text view that centres its text and ends any overflow with an ellipsis. It applies
 * styling attributes through a LiveDialogActionViewHelper and reports itself to accessibility
 * services as a Button.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import p4.ViewTouchHelper;

public final class EllipsizingTextView2 extends TitleTextView {
    public LiveDialogActionViewHelper textStyler;
    
    public EllipsizingTextView2(Context context) {
        super(context, null);
    }
    
    @Override
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        super.initAttributes(context, attrs, defStyleAttr);
        
        LiveDialogActionViewHelper helper = new LiveDialogActionViewHelper(this);
        textStyler = helper;
        helper.loadFromAttributes(attrs, defStyleAttr, 0);
        
        // 17 is Gravity.CENTER, which centres the text both horizontally and vertically.
        setGravity(17);
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        
        ViewTouchHelper.setAccessibilityDelegate(this, new ButtonAccessibilityDelegate7());
    }
}
