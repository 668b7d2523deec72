/*
 * Focus listener whose kind picks one of five reactions to gaining or losing focus. The holder may
 * be a signup phone holder, a trending topic header, an age gate input, an SMS input view model or
 * an anchor assem. holder is cast to the type the kind expects, so a mismatch throws
 * ClassCastException at the first focus change.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.ss.android.ugc.aweme.account.login.auth.ui.login.SmsInputViewModel;
import com.ss.android.ugc.aweme.anchor.AddAnchorAssem;
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicHeaderAssem;
import com.ss.android.ugc.tiktok.lite.R;

public class FocusChangeListener9 implements View.OnFocusChangeListener {
    public final int kind;
    public Object holder;

    public FocusChangeListener9(Object object, int n) {
        this.kind = n;
        this.holder = object;
    }

    /**
     * Exactly one of the holder's two callbacks runs per event.
     */
    public static final void onFocusChange$0(FocusChangeListener9 focusChangeListener9, View view, boolean bl) {
        if (bl) {
            ((SignupPhoneViewHolder)focusChangeListener9.holder).onFocusGained();
            return;
        }
        ((SignupPhoneViewHolder)focusChangeListener9.holder).onFocusLost();
    }

    public static final void onFocusChange$1(FocusChangeListener9 focusChangeListener9, View view, boolean bl) {
        // Only gaining focus shows the list, icon and header; losing focus leaves them as they
        // are. A null icon or header view is passed on as null.
        if (bl) {
            ViewUtils5.setListVisibility(0, (PowerList)((VideoTrendingTopicHeaderAssem)focusChangeListener9.holder).getContainerView().findViewById(R.id.sp8));
            View iconView = ((VideoTrendingTopicHeaderAssem)focusChangeListener9.holder).iconView;
            ViewUtils5.setViewVisibility(0, iconView == null ? null : iconView);
            View headerGroup = ((VideoTrendingTopicHeaderAssem)focusChangeListener9.holder).headerGroup;
            ViewUtils5.setViewVisibility(0, headerGroup != null ? headerGroup : null);
        }
    }

    /**
     * The indicator shows only while the view has focus and its text is non-empty. Losing focus,
     * null text or empty text all hide it.
     */
    public static final void onFocusChange$2(FocusChangeListener9 focusChangeListener9, View view, boolean bl) {
        AgeGateInputView inputView = (AgeGateInputView)focusChangeListener9.holder;
        boolean showIndicator = false;
        if (bl) {
            Editable editable = TextUtils6.getText(inputView.getInputWithIndicatorEditTextFromXml(),
                    new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkjtr7urAAM9s8m4YhAOwpn4CaunvmGKYnQ==", null));
            if (editable != null && editable.length() > 0) {
                showIndicator = true;
            }
        }
        inputView.setIndicatorVisible(showIndicator);
    }

    public static final void onFocusChange$3(FocusChangeListener9 focusChangeListener9, View view, boolean bl) {
        // Each attempt builds the copy from the value just read, so if another writer updated the
        // state first, the compare fails and the copy is rebuilt on top of that update.
        MutableState state = ((SmsInputViewModel)focusChangeListener9.holder).uiState;
        Object value;
        // Retry until the copy with the new focus flag is stored atomically
        while (!state.compareAndSet(value = state.getValue(), SmsInputState.copyState((SmsInputState)value, bl, null, false, null, false, 62))) {}
    }

    public static final void onFocusChange$4(FocusChangeListener9 focusChangeListener9, View view, boolean bl) {
        // The keyboard is hidden only on losing focus, using the view that lost it.
        if (!bl) {
            KeyboardUtils4.hideKeyboard(((AddAnchorAssem)focusChangeListener9.holder).getContext_2(), view);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        // Kinds outside 0 to 4 ignore the event.
        switch (this.kind) {
            case 0: {
                FocusChangeListener9.onFocusChange$0(this, view, bl);
                break;
            }
            case 1: {
                FocusChangeListener9.onFocusChange$1(this, view, bl);
                break;
            }
            case 2: {
                FocusChangeListener9.onFocusChange$2(this, view, bl);
                break;
            }
            case 3: {
                FocusChangeListener9.onFocusChange$3(this, view, bl);
                break;
            }
            case 4: {
                FocusChangeListener9.onFocusChange$4(this, view, bl);
                break;
            }
        }
    }
}
