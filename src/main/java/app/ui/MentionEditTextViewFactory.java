/*
 * Each createView call returns a new MentionEditText3 built from the given context and attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class MentionEditTextViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new MentionEditText3(context, attrs);
    }
}
