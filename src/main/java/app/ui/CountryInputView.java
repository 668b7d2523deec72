/*
 * A LinearLayout wrapping one SelectFieldView used to pick a country. setCountry shows the name,
 * stores it as the selection and then notifies the listener set by setOnCountrySelected. setValid
 * and setInvalid swap the field's rounded background between the normal look and an outlined error
 * look.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryInputView extends LinearLayout {
    public final SelectFieldView inputField;
    public FragmentManager manager;
    public LifecycleOwner ownerLayer;
    public Function0<Unit> selectedListener;
    /**
     * Starts empty rather than null; only setCountry replaces it.
     */
    public String selectedCountry = "";
    public String placeholderText;

    public final String getSelectedCountry() {
        return this.selectedCountry;
    }

    public final void setOnCountrySelected(Function0<Unit> function0) {
        this.selectedListener = function0;
    }

    public final void setCountry(String str) {
        // Text and stored value change before the listener runs, so it can read the new selection
        // through getSelectedCountry.
        this.inputField.setText(str);
        this.selectedCountry = str;
        Function0<Unit> function0 = this.selectedListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public final void setPlaceholder(String str) {
        // An empty string leaves the current placeholder in place.
        if (str.length() == 0) {
            return;
        }
        this.inputField.setPlaceholderText(str);
    }

    public final void setValid(Context context) {
        View view = this.inputField;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.defaultColorAttr = R.attr.eqz;
        // Same background the constructor sets, restoring the normal look after setInvalid.
        builder.cornerRadius = 24.0f;
        view.setBackground(builder.build(context));
    }

    public final void setInvalid(Context context) {
        SelectFieldView selectFieldView = this.inputField;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.defaultColorAttr = R.attr.es_;
        builder.cornerRadius = 24.0f;
        // 2 dp converted to pixels and rounded gives the stroke width; its colour is a theme
        // attribute resolved against the given context.
        builder.strokeWidth = DimensionUtils2.roundToInt(DpConverter2.toPx(2));
        builder.strokeColor = ThemeAttributeResolver.resolveColor(R.attr.eqo, context);
        selectFieldView.setBackground(builder.build(context));
    }

    public CountryInputView(Context context) {
        super(context, null);
        SelectFieldView selectFieldView = new SelectFieldView(context, null, 6);
        this.inputField = selectFieldView;
        SelectFieldView selectFieldView2 = selectFieldView;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        // track runs before the layout params and background are set and before the field is added
        // to this layout.
        ViewAttachTracker.track(selectFieldView2);
        selectFieldView2.setLayoutParams(layoutParams);
        View view = selectFieldView;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.defaultColorAttr = R.attr.eqz;
        builder.cornerRadius = 24.0f;
        view.setBackground(builder.build(context));
        addView(selectFieldView);
    }
}
