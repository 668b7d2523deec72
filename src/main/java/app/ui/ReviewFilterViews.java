/*
 * Builds the default chip for the review filter list: a themed, centered text view with symmetric
 * padding, a fixed background and the text "name countStr". The view is tagged with its filter
 * struct.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Factory for creating default review filter chip views.
 */
public final class ReviewFilterViews {

    public static TuxTextView createFilterChip(Context context, ReviewFilterStruct filterStruct) {
        TuxTextView chip = new TuxTextView(context, null, 6, 0);
        int textColor = ThemeUtils.getThemeColor(R.attr.a0r, context);
        chip.setTextColor(textColor);
        chip.setTuxFont(71);
        // 17 is Gravity.CENTER, which centers the text both ways.
        chip.setGravity(17);
        int pad = ScreenUtils6.paddingHorizontal;
        int padVert = ScreenUtils6.paddingVertical;
        chip.setPadding(pad, padVert, pad, padVert);
        chip.setBackgroundResource(R.drawable.b8g);

        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(filterStruct.name);
        sb.append(' ');
        sb.append(filterStruct.countStr);
        chip.setText(StringBuilderUtils.toText(sb));

        // -2 is WRAP_CONTENT for both sizes. The right, end and bottom margins reuse the
        // horizontal padding as the spacing between chips.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-2, -2);
        lp.rightMargin = pad;
        lp.bottomMargin = pad;
        lp.setMarginEnd(pad);
        ViewUtils5.applyLayoutParams(chip, lp);
        chip.setTag(filterStruct);
        return chip;
    }
}
