/*
 * Builds styled menu rows. createMenuItem makes a text view with the given string, font, padding
 * and theme text color, plus a 20 dp start icon tinted with the same attribute.
 * createClickableMenuItem builds a row using the layout's context and attaches a click listener
 * that holds the callback and the row. The layout is only used for its context; the row is
 * returned and is not added to it.
 */
package app.ui;

import Y.ACListenerS105S0200000_5;

import android.content.Context;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class MenuItemFactory {

    public static AuthorTextView createMenuItem(Context context, int textRes, int iconRes) {
        AuthorTextView textView = new AuthorTextView(context, null, 6);
        // This sets the gap between the start icon and the text.
        textView.setCompoundDrawablePadding(DimensionUtils2.toPx(DpConverter2.dp(22)));
        textView.setTextColorRes(R.attr.a0r);
        textView.setTuxFont(42);
        // Padding is 26 dp on the left and right and 15 dp on the top and bottom, each converted
        // to pixels.
        textView.setPadding(DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(26))), DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(15))), DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(26))),
                DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(15))));
        textView.setText(context.getString(textRes));
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.width = DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(20)));
        iconBuilder.height = DimensionUtils2.toPx(DpConverter2.dp(Integer.valueOf(20)));
        // The icon tint is a theme attribute, the same one used for the text color above.
        iconBuilder.color = R.attr.a0r;
        iconBuilder.icon = iconRes;
        textView.setStartIcon(iconBuilder);
        return textView;
    }

    public static final AuthorTextView createClickableMenuItem(LinearLayout layout, int textRes, int iconRes, Function1 onClick) {
        AuthorTextView menuItem = MenuItemFactory.createMenuItem(layout.getContext(), textRes, iconRes);
        // The click listener receives both the callback and the created row.
        ViewUtils5.setClickListener(menuItem, new ACListenerS105S0200000_5(onClick, menuItem, 24));
        return menuItem;
    }
}
