/*
 * Creates a row laid out horizontally with its contents centered: a 16dp icon first, then a text
 * label, and returns the row. The icon and the label are each configured, given layout params,
 * handed to a.LIZ and then attached to the row. Icon, tint and font values are supplied as strings
 * wrapped in TextValue objects and applied by attribute name through IconAttributeBinder and
 * FontApplier.
 */
package app.ui;

import attrs.IconAttributeBinder;
import attrs.FontApplier;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import text.model.TextValue;

public final class IconWithLabelFactoryCopy implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        Resources resources = context.getResources();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ia6);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 17 is Gravity.CENTER, so the icon and the label sit centered in the row on both axes.
        linearLayout.setGravity(17);
        {
            // Only the top padding changes, to 16 density-independent pixels (unit 1 is dip), and
            // the other sides keep their existing padding.
            linearLayout.setPadding(linearLayout.getPaddingLeft(), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());
        }
        ViewUtils5.setGroupVisibility(8, linearLayout);

        {
            TuxIconView tuxIconView = new TuxIconView(context);
            ((View) tuxIconView).setId(R.id.ia5);
            // Focus is disabled, and accessibility importance 2 (IMPORTANT_FOR_ACCESSIBILITY_NO)
            // hides the icon from accessibility services.
            tuxIconView.setFocusable(false);
            ((View) tuxIconView).setImportantForAccessibility(2);
            // inflate params
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));

            {
                new IconAttributeBinder();
                TextValue labeledTextValue = new TextValue.LabeledTextValue("2130772401", "raw");
                // Both icon attributes are given as a LabeledTextValue that pairs a value string
                // with a kind, raw for the icon and attr for the tint.
                IconAttributeBinder.apply("app:tux_icon", labeledTextValue, tuxIconView);

            }
            {
                TextValue labeledTextValue = new TextValue.LabeledTextValue("2131099759", "attr");
                IconAttributeBinder.apply("app:tux_tintColor", labeledTextValue, tuxIconView);

            }

            a.LIZ((View) tuxIconView);
            // A view that already has a parent would make addView throw IllegalStateException, so
            // the icon is attached only while its parent is still null.
            if (((View) tuxIconView).getParent() == null) {

                linearLayout.addView((View) tuxIconView, layoutParams2);
            }

        }

        {
            TuxTextView tuxTextView = new TuxTextView(context);
            ((View) tuxTextView).setId(R.id.ia7);
            tuxTextView.setText(R.string.t00);
            {

                int[] iArr = new int[1];
                iArr[0] = R.attr.e5;
                // The color comes from the theme, with 0 (fully transparent) as the fallback when
                // the theme does not define the attribute. The TypedArray is recycled once the
                // color has been read.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(iArr);
                tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
                obtainStyledAttributes.recycle();
            }
            // inflate params
            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            // LinearLayout.LayoutParams is a MarginLayoutParams, so the label always receives a
            // 4dp start margin separating it from the icon.
            if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
                layoutParams2.setMarginStart((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
            }

            {
                new FontApplier();
                TextValue fontValue = new TextValue.SingleTextValue("P1_Semibold");
                FontApplier.apply("app:tux_font", fontValue, tuxTextView);

            }

            a.LIZ((View) tuxTextView);
            if (((View) tuxTextView).getParent() == null) {
                linearLayout.addView((View) tuxTextView, layoutParams2);
            }

        }

        a.LIZ(linearLayout);
        return linearLayout;
    }
}
