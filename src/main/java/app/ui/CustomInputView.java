/*
 * Button-based view built from code with R.attr.wt as its default style attribute; it owns a
 * StatusButtonObserver tied to itself.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class CustomInputView extends BaseButtonView {
    /**
     * Field initializers run after the super constructor, so the observer receives an already
     * built base view.
     */
    public final StatusButtonObserver statusObserver = new StatusButtonObserver(this);

    public CustomInputView(Context context) {
        super(context, (AttributeSet) null, R.attr.wt);
    }
}
