/*
 * Reads and restyles the text accessory of a CellView. getAccessoryText and the three setters all
 * go through findAccessory, and they return early or yield an empty string when the accessory is
 * not a TextInput. setAccessoryText and setAccessoryTitle write the text first. They then lay out
 * the title view (xdb), the accessory container with its parent and grandparent, the container's
 * first child, its icon (jlu) and its value text (lms). Most of that runs only while
 * OptimizeEditProfileExperiment.isProfileEditFlagR() is true, and the flag is read again before
 * each block.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import X._151y;

public final class CellAccessoryHelper {
    /**
     * Returns the accessory only when it is a TextInput; a missing accessory also gives null,
     * since instanceof is false for null.
     */
    public static final TextInput findAccessory(CellView cellView) {
        CellAccessory accessory = cellView.getAccessory();
        if (accessory instanceof TextInput) {
            return (TextInput) accessory;
        }
        return null;
    }

    /**
     * Never returns null: a missing TextInput accessory or a null text both give an empty string.
     */
    public static final String getAccessoryText(CellView cellView) {
        TextInput textInput = findAccessory(cellView);
        if (textInput != null) {
            CharSequence text = textInput.getText();
            if (text != null) {
                String text2 = text.toString();
                if (text2 != null) {
                    return text2;
                }
            }
        }
        return "";
    }

    /**
     * Does nothing when there is no TextInput accessory; otherwise sets the text first and then
     * restyles the surrounding views, with the flag deciding how much of that happens.
     */
    public static final void setAccessoryText(CellView cellView, String text) {
        TextInput findAccessory = findAccessory(cellView);
        if (findAccessory == null) {
            return;
        }
        findAccessory.setText(text);
        final TuxTextView tuxTextView = (TuxTextView) cellView.findViewById(R.id.xdb);
        // The flag-on branch fixes the title's width, fills the cell's height and sets its font,
        // color and gravity; the flag-off branch only sets two of its margins to 14 dp and passes
        // null for the other two.
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            final android.view.ViewGroup.LayoutParams layoutParams = tuxTextView.getLayoutParams();
            RtlUtils4.setPaddings(tuxTextView, ResourceUtils.dp(0), ResourceUtils.dp(6), ResourceUtils.dp(0), ResourceUtils.dp(6), 16);
            RtlUtils4.setMargins(tuxTextView, ResourceUtils.dp(16), 0, 0, 0, false, 16);
            // screenWidthDp is the current screen width in dp, so a 300 dp-wide screen gets a 100
            // dp title and a 360 dp one gets 110 dp; exactly 320 takes the 110 dp branch.
            if (tuxTextView.getResources().getConfiguration().screenWidthDp < 320) {
                layoutParams.width = ResourceUtils.dp(100);
            } else {
                layoutParams.width = ResourceUtils.dp(110);
            }
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the title fills its parent's height.
            layoutParams.height = -1;
            ViewUtils5.applyLayoutParams(tuxTextView, layoutParams);
            tuxTextView.setTuxFont(41);
            tuxTextView.setTextColorRes(R.attr.a0t);
            tuxTextView.setGravity(8388627);
        } else {
            RtlUtils4.setMargins(tuxTextView, null, ResourceUtils.dp(14), null, ResourceUtils.dp(14), false, 21);
        }
        // The container comes from the TextInput itself rather than an id lookup, and the
        // remaining steps navigate from it.
        final AccessoryContainer viewGroup = findAccessory.container;
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            // Walks up two levels and makes the grandparent, then the parent, full height with
            // zero margins and padding; the casts require both ancestors to exist and be Views.
            final View view = (View) ((View) viewGroup.getParent()).getParent();
            android.view.ViewGroup.LayoutParams grandParentParams = view.getLayoutParams();
            grandParentParams.height = -1;
            RtlUtils4.setMargins(view, 0, 0, 0, 0, false, 16);
            RtlUtils4.setPaddings(view, 0, 0, 0, 0, 16);
            ViewUtils5.applyParentLayoutParams(view, grandParentParams);
            final View view2 = (View) viewGroup.getParent();
            android.view.ViewGroup.LayoutParams parentParams = view2.getLayoutParams();
            parentParams.height = -1;
            RtlUtils4.setMargins(view2, 0, 0, 0, 0, false, 16);
            RtlUtils4.setPaddings(view2, 0, 0, 0, 0, 16);
            ViewUtils5.applyParentLayoutParams(view2, parentParams);
        }
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            RtlUtils4.setMargins(viewGroup, 0, 0, 0, 0, false, 16);
            final View firstChild = viewGroup.getChildAt(0);
            // If the first child is not a LinearLayoutCompat the method returns here, which also
            // skips the icon and value-text styling below, while the text and title changes above
            // stay applied.
            if (!(firstChild instanceof LinearLayoutCompat)) {
                return;
            }
            final LinearLayoutCompat container = (LinearLayoutCompat) firstChild;
            if (container == null) {
                return;
            }
            // The container's params are cast to _151y and linked after the title view (xdb) with
            // zero width, weight 1 and full height; gravity 16 centers the cell's content
            // vertically.
            final _151y params = (_151y) viewGroup.getLayoutParams();
            params.startToEnd = R.id.xdb;
            params.endToEnd = 0;
            params.width = ResourceUtils.dp(0);
            params.horizontalWeight = 1.0F;
            params.height = -1;
            cellView.setGravity(16);
            ViewUtils5.applyConstraintParams(params, viewGroup);
            final android.view.ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            containerParams.width = -1;
            containerParams.height = -1;
            container.setGravity(16);
            RtlUtils4.setPaddings(container, 0, 0, 0, 0, 16);
            RtlUtils4.setMargins(container, 0, 0, 0, 0, false, 16);
            ViewUtils5.applyCompatLayoutParams(container, containerParams);
            // The icon (jlu) is fixed at 16 dp square with one 16 dp margin, and 8388629 places it
            // at the end, vertically centered.
            final TuxIconView iconView = (TuxIconView) viewGroup.findViewById(R.id.jlu);
            final LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            linearLayoutParams.width = ResourceUtils.dp(16);
            linearLayoutParams.height = ResourceUtils.dp(16);
            RtlUtils4.setPaddings(iconView, 0, 0, 0, 0, 16);
            RtlUtils4.setMargins(iconView, 0, 0, ResourceUtils.dp(16), 0, false, 16);
            linearLayoutParams.gravity = 8388629;
            ViewUtils5.applyIconLayoutParams(iconView, linearLayoutParams);
        }
        // The value text view (lms) is looked up inside the container; with the flag off it is
        // left untouched in this method.
        final TuxTextView tuxTextView2 = (TuxTextView) viewGroup.findViewById(R.id.lms);
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            tuxTextView2.setGravity(16);
            tuxTextView2.setTextAlignment(5);
            // Zero width with weight 1 in the LinearLayout lets the value text take the row's
            // remaining width; text alignment 5 is View.TEXT_ALIGNMENT_VIEW_START.
            final LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) tuxTextView2.getLayoutParams();
            ll.gravity = 8388627;
            RtlUtils4.setPaddings(tuxTextView2, ResourceUtils.dp(10), null, ResourceUtils.dp(8), null, 26);
            RtlUtils4.setMargins(tuxTextView2, 0, 0, 0, 0, false, 16);
            ll.width = ResourceUtils.dp(0);
            ll.height = -1;
            ll.weight = 1.0F;
            ViewUtils5.applyLayoutParams(tuxTextView2, ll);
            tuxTextView2.setTuxFont(42);
            tuxTextView2.setTextColorRes(R.attr.a0r);
        }
    }

    /**
     * Follows setAccessoryText, except that the container's margins are zeroed whatever the flag,
     * the flag-off path also restyles the container, title and value width, and the value color
     * follows enabled.
     */
    public static final void setAccessoryTitle(CellView cellView, String text, boolean enabled) {
        TextInput findAccessory = findAccessory(cellView);
        if (findAccessory == null) {
            return;
        }
        findAccessory.setText(text);
        final TuxTextView tuxTextView = (TuxTextView) cellView.findViewById(R.id.xdb);
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            final android.view.ViewGroup.LayoutParams layoutParams = tuxTextView.getLayoutParams();
            RtlUtils4.setPaddings(tuxTextView, ResourceUtils.dp(0), ResourceUtils.dp(6), ResourceUtils.dp(0), ResourceUtils.dp(6), 16);
            RtlUtils4.setMargins(tuxTextView, ResourceUtils.dp(16), 0, 0, 0, false, 16);
            if (tuxTextView.getResources().getConfiguration().screenWidthDp < 320) {
                layoutParams.width = ResourceUtils.dp(100);
            } else {
                layoutParams.width = ResourceUtils.dp(110);
            }
            layoutParams.height = -1;
            ViewUtils5.applyLayoutParams(tuxTextView, layoutParams);
            tuxTextView.setTuxFont(41);
            tuxTextView.setTextColorRes(R.attr.a0t);
            tuxTextView.setGravity(8388627);
        } else {
            RtlUtils4.setMargins(tuxTextView, null, ResourceUtils.dp(14), null, ResourceUtils.dp(14), false, 21);
        }
        final AccessoryContainer viewGroup = findAccessory.container;
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            final View view = (View) ((View) viewGroup.getParent()).getParent();
            android.view.ViewGroup.LayoutParams grandParentParams = view.getLayoutParams();
            grandParentParams.height = -1;
            RtlUtils4.setMargins(view, 0, 0, 0, 0, false, 16);
            RtlUtils4.setPaddings(view, 0, 0, 0, 0, 16);
            ViewUtils5.applyParentLayoutParams(view, grandParentParams);
            final View view2 = (View) viewGroup.getParent();
            android.view.ViewGroup.LayoutParams parentParams = view2.getLayoutParams();
            parentParams.height = -1;
            RtlUtils4.setMargins(view2, 0, 0, 0, 0, false, 16);
            RtlUtils4.setPaddings(view2, 0, 0, 0, 0, 16);
            ViewUtils5.applyParentLayoutParams(view2, parentParams);
        }
        // Zeroed for both paths; the flag-off branch below then overwrites these margins with 0
        // and 14 dp values.
        RtlUtils4.setMargins(viewGroup, 0, 0, 0, 0, false, 16);
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            final View firstChild = viewGroup.getChildAt(0);
            if (!(firstChild instanceof LinearLayoutCompat)) {
                return;
            }
            final LinearLayoutCompat container = (LinearLayoutCompat) firstChild;
            if (container == null) {
                return;
            }
            final _151y params = (_151y) viewGroup.getLayoutParams();
            params.startToEnd = R.id.xdb;
            params.endToEnd = 0;
            params.width = ResourceUtils.dp(0);
            params.horizontalWeight = 1.0F;
            params.height = -1;
            cellView.setGravity(16);
            ViewUtils5.applyConstraintParams(params, viewGroup);
            final android.view.ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            containerParams.width = -1;
            containerParams.height = -1;
            container.setGravity(16);
            RtlUtils4.setPaddings(container, 0, 0, 0, 0, 16);
            RtlUtils4.setMargins(container, 0, 0, 0, 0, false, 16);
            ViewUtils5.applyCompatLayoutParams(container, containerParams);
            final TuxIconView iconView = (TuxIconView) viewGroup.findViewById(R.id.jlu);
            final LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            linearLayoutParams.width = ResourceUtils.dp(16);
            linearLayoutParams.height = ResourceUtils.dp(16);
            RtlUtils4.setPaddings(iconView, 0, 0, 0, 0, 16);
            RtlUtils4.setMargins(iconView, 0, 0, ResourceUtils.dp(16), 0, false, 16);
            linearLayoutParams.gravity = 8388629;
            ViewUtils5.applyIconLayoutParams(iconView, linearLayoutParams);
        } else {
            // With the flag off the container gets 14 dp margins on two sides, and
            // applyTitleTextStyle gives the title font 41 and color a0t, the same pair the flag-on
            // title block sets.
            RtlUtils4.setMargins(viewGroup, ResourceUtils.dp(0), ResourceUtils.dp(14), null, ResourceUtils.dp(14), false, 20);
            applyTitleTextStyle(cellView, 41, R.attr.a0t);
        }
        final TuxTextView tuxTextView2 = (TuxTextView) viewGroup.findViewById(R.id.lms);
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            tuxTextView2.setGravity(16);
            tuxTextView2.setTextAlignment(5);
            final LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) tuxTextView2.getLayoutParams();
            ll.gravity = 8388627;
            RtlUtils4.setPaddings(tuxTextView2, ResourceUtils.dp(10), null, ResourceUtils.dp(8), null, 26);
            RtlUtils4.setMargins(tuxTextView2, 0, 0, 0, 0, false, 16);
            ll.width = ResourceUtils.dp(0);
            ll.height = -1;
            ll.weight = 1.0F;
            ViewUtils5.applyLayoutParams(tuxTextView2, ll);
            // Font 41 here, where setAccessoryText uses 42 for the same view.
            tuxTextView2.setTuxFont(41);
        } else {
            // The 175 dp width is written into the view's current layout params object in place.
            tuxTextView2.setTuxFont(102);
            tuxTextView2.getLayoutParams().width = ResourceUtils.dp(175);
        }
        // Reached on both flag paths but not after an early return above; enabled picks zn,
        // otherwise a0z.
        tuxTextView2.setTextColorRes(enabled ? R.attr.zn : R.attr.a0z);
    }

    /**
     * Colors the accessory's whole text: a null charSequence falls back to the accessory's current
     * text, and a text still null becomes an empty builder.
     */
    public static final void setAccessoryHighlight(CellView cellView, CharSequence charSequence, boolean enabled) {
        TextInput findAccessory = findAccessory(cellView);
        if (findAccessory == null) {
            return;
        }
        if (charSequence == null) {
            charSequence = findAccessory.getText();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence != null ? charSequence : "");
        // enabled picks the a0r attribute, otherwise tr; when resolveColor returns null the text
        // is set without any span.
        Integer color = ThemeAttrResolver2.resolveColor(enabled ? R.attr.a0r : R.attr.tr, cellView.getContext());
        if (color != null) {
            int colorValue = color;
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorValue);
            // The span covers the full text, for example 0 to 3 for a three-character text; flag
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            int length = charSequence != null ? charSequence.length() : 0;
            try {
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, 17);
            } catch (Throwable ignored) {
                // the text is kept without the color span
            }
        }
        findAccessory.setText(spannableStringBuilder);
        cellView.setAccessory(findAccessory);
    }

    /**
     * Looks up the title view (xdb) twice, setting its font and then its color; both casts require
     * that view to be a TuxTextView.
     */
    public static final void applyTitleTextStyle(CellView cellView, int font, int colorRes) {
        ((TuxTextView) cellView.findViewById(R.id.xdb)).setTuxFont(font);
        ((TuxTextView) cellView.findViewById(R.id.xdb)).setTextColorRes(colorRes);
    }
}
