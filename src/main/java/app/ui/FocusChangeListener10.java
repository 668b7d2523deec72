/*
 * Turns focus changes into either section tracking for a discount template editor or a callback
 * for an input fragment, depending on the dispatch type. Types 0 and 1 report only when focus is
 * gained, each with its own fixed section key. Type 2 passes both gain and loss to the fragment's
 * onEditFocusChanged action.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.DiscountTemplateEditAssem;

/**
 * Focus change listener whose behaviour is selected by the dispatch type.
 */
public class FocusChangeListener10 implements View.OnFocusChangeListener {

    public FocusChangeListener10(Object target, int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }

    public final int dispatchType;
    public Object target;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Dispatch types other than 0, 1 and 2 ignore the focus change.
        switch (this.dispatchType) {
            case 0:
                onFocusChange$0(this, v, hasFocus);
                break;
            case 1:
                onFocusChange$1(this, v, hasFocus);
                break;
            case 2:
                onFocusChange$2(this, v, hasFocus);
                break;
        }

    }

    public static final void onFocusChange$0(FocusChangeListener10 FocusChangeListener$0, View view, boolean hasFocus) {
        // Losing focus is ignored, so the view model hears only about the section the user moves
        // into.
        if (hasFocus) {
            ((DiscountTemplateEditAssem) FocusChangeListener$0.target).getViewModel122().onSectionFocused("billboard_title");
        }
    }

    public static final void onFocusChange$1(FocusChangeListener10 FocusChangeListener$1, View view, boolean hasFocus) {
        if (hasFocus) {
            ((DiscountTemplateEditAssem) FocusChangeListener$1.target).getViewModel122().onSectionFocused("billboard_customized_text");
        }
    }

    public static final void onFocusChange$2(FocusChangeListener10 FocusChangeListener$2, View view, boolean hasFocus) {
        ((InputActions) ((InputFragment2) FocusChangeListener$2.target).getActions()).onEditFocusChanged.invoke(hasFocus);
    }
}
