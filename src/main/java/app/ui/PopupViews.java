/*
 * Helpers that build and style popup views: a thin divider, margins, padding and rounded corners
 * applied from a block's format, and icon images sized from shared specs. The abstract methods are
 * left to a popup service implementation; ActionBlockView reaches one through
 * UniversalPopupRegistrar.popupService and uses createButton and applyFormat only when it is set.
 * Format values pass through DpConverter2 and then DimensionUtils2 before being used as sizes.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockFormat;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public abstract class PopupViews {

    /**
     * Builds a full-width view, one converted dp tall, whose background is the theme color
     * resolved from R.attr.zb.
     */
    public static View createDivider(Context context) {
        View divider = new View(context);
        Integer color;
        if ((color = ThemeAttrResolver2.resolveThemeColor(R.attr.zb, context)) == null) {
            // With no such theme color, 0 is used, which as an ARGB color int is fully
            // transparent, so the divider takes space but draws nothing.
            color = 0;
        }

        ColorDrawable colorDrawable = new ColorDrawable((int) color.intValue());

        divider.setBackground(colorDrawable);
        ViewUtils5.applyLayoutParams(divider, new ViewGroup.LayoutParams(-1, DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(1)))));

        return divider;
    }


    /**
     * Applies a format to rootLayout in three steps: margins, padding, then optional rounded
     * corners; a null format leaves the layout untouched.
     */
    public static void applyFormat(Context context, UniversalPopupBlockFormat format, ConstraintLayout rootLayout) {
        if (format == null) {
            return;
        }

        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // Margins are set only when the current layout params support them; otherwise only padding
        // and background change.
        if ((params instanceof ViewGroup.MarginLayoutParams)) {

            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            if (marginParams != null) {
                marginParams.setMargins(
                        DimensionUtils2.toPx(DpConverter2.toDp(format.getMarginLeft())),
                        DimensionUtils2.toPx(DpConverter2.toDp(format.getMarginTop())),
                        DimensionUtils2.toPx(DpConverter2.toDp(format.getMarginRight())),
                        DimensionUtils2.toPx(DpConverter2.toDp(format.getMarginBottom()))
                );
            }
        }


        // Padding is always overwritten from the format, replacing any padding the layout had.
        rootLayout.setPadding(
            DimensionUtils2.toPx(DpConverter2.toDp(format.getPaddingLeft())),
            DimensionUtils2.toPx(DpConverter2.toDp(format.getPaddingTop())),
            DimensionUtils2.toPx(DpConverter2.toDp(format.getPaddingRight())),
            DimensionUtils2.toPx(DpConverter2.toDp(format.getPaddingBottom()))
        );

        // A radius of -1 skips corner styling and leaves the existing background.
        if (format.getCornerRadius() != -1) {
            GradientDrawable radiusDrawable;
            Drawable cornerDrawable;

            // A fresh copy is made from the drawable's constant state and mutated, so radius
            // changes stay on this copy instead of altering every view that shares the drawable
            // resource.
            Drawable baseDrawable = DrawableUtils3.getDrawable(context, R.drawable.fg_);

            if (baseDrawable != null) {
                Drawable.ConstantState constantState = baseDrawable.getConstantState();
                if (constantState != null) {
                    cornerDrawable = constantState.newDrawable();
                    if (cornerDrawable != null) {
                        cornerDrawable = cornerDrawable.mutate();
                    }
                } else {
                    cornerDrawable = null;
                }
            } else {
                cornerDrawable = null;
            }

            // Only a GradientDrawable can take per-corner radii; any other drawable type, or a
            // failed copy, skips the background change.
            if ((cornerDrawable instanceof GradientDrawable)) {
                radiusDrawable = (GradientDrawable) cornerDrawable;
            } else {
                radiusDrawable = null;
            }

            if (radiusDrawable != null) {


                int radiusDp = DimensionUtils2.toPx(DpConverter2.toDp(format.getCornerRadius()));
                String cornerPosition = format.getCornerPosition();

                // The list is wrapped in a ValueBox so the "all" case can swap in a whole new
                // list, while the other cases keep writing into whichever list is current.
                ValueBox radii = new ValueBox();

                // Radius pairs in order: top-left, top-right, bottom-right, bottom-left
                ArrayList list = new ArrayList(8);
                short index = 0;
                do {

                    list.add(Float.valueOf(0.0F));
                } while (++index < 8);

                radii.element = list;


                // Each position name taken from cornerPosition selects a corner, and names outside
                // the five cases are ignored. For example, with a converted radius r and the parts
                // top_left and bottom_right, the list becomes [r, r, 0, 0, r, r, 0, 0].
                for (String part : (List<String>) a0.LJJLI(cornerPosition, new String[]{","}, 0, 6)) {


                    switch (part) {
                        case "top_left":
                            ListProtector.set((List) radii.element, 0, (float) radiusDp);
                            ListProtector.set((List) radii.element, 1, (float) radiusDp);
                        break;

                        case "top_right":
                            ListProtector.set((List) radii.element, 2, (float) radiusDp);
                            ListProtector.set((List) radii.element, 3, (float) radiusDp);
                        break;

                        // "all" replaces the list with eight copies of the radius, overriding
                        // earlier parts; later parts write the same value, so the result does not
                        // change.
                        case "all":
                            ArrayList list2 = new ArrayList(8);
                            short index2 = 0;
                            do {
                                list2.add(Float.valueOf((float) radiusDp));
                            } while (++index2 < 8);

                            radii.element = list2;
                        break;

                        case "bottom_left":
                            ListProtector.set((List) radii.element, 6, (float) radiusDp);
                            ListProtector.set((List) radii.element, 7, (float) radiusDp);
                        break;

                        case "bottom_right":
                            ListProtector.set((List) radii.element, 4, (float) radiusDp);
                            ListProtector.set((List) radii.element, 5, (float) radiusDp);
                        break;
                    }
                }

                // Converts the boxed list to a float array, the form setCornerRadii takes, then
                // makes the rounded copy the layout's background.
                radiusDrawable.setCornerRadii(ListUtils17.toFloatArray((Collection) radii.element));
                rootLayout.setBackground(radiusDrawable);
            }
        }
    }

    /**
     * Builds an icon image for the element, sized by its icon style and key, or returns null when
     * the element has no icon URL or the style or key has no size spec.
     */
    public static ImageView createIconView(UniversalPopupBlockElement element, UniversalPopupBlockFormat format, Context context, String key) {

        ImagePadding2 padding;
        Map<String, ImagePadding2> paddingMap;

        String url = element.getIconUrl();
        if ((url == null || url.length() == 0 ? 1 : 0) != 0) {
            return null;
        }

        ImageView imageView = new ImageView(context);
        // Size specs are looked up first by icon style, then by key; the pair's first and second
        // values become the width and height of the FrameLayout params.
        Map<String, Pair<Integer, Integer>> styleMap = ImageLayoutSpecs.sizeSpecs.get(element.getIconStyle());

        if (styleMap == null) {
            return null;
        }

        Pair<Integer, Integer> sizePair = styleMap.get(key);
        if (sizePair == null) {
            return null;
        }

        // An explicit format wins for padding; without one, padding comes from paddingSpecs for
        // the same style and key, and falls back to zero on every side when neither level has an
        // entry.
        if (format != null) {
            padding = new ImagePadding2(
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(format.getPaddingLeft()))),
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(format.getPaddingTop()))),
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(format.getPaddingRight()))),
                DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(format.getPaddingBottom())))
            );
        }

        else {
            paddingMap = ImageLayoutSpecs.paddingSpecs.get(element.getIconStyle());

            if (paddingMap == null || (padding = paddingMap.get(key)) == null) {
                padding = new ImagePadding2(0, 0, 0, 0);
            }
        }

        ImagePadding2 padding2 = padding;
        String backgroundUrl = null;



        // The dark-theme URL is used only when the theme is dark, that URL is non-null and the
        // a0.LJJJ check on it is false; otherwise the regular icon URL is used, which the early
        // return has shown to be non-empty.
        if (PopupTextUtils.isDarkTheme(context)) {
            backgroundUrl = element.getIconUrlDark();
        }
        if (backgroundUrl != null && !a0.LJJJ(backgroundUrl)) {
            backgroundUrl = element.getIconUrlDark();
        } else {
            backgroundUrl = element.getIconUrl();
        }

        final Uri uri = UriProtector.parse(backgroundUrl);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizePair.getFirst().intValue(), sizePair.getSecond().intValue());

        imageView.setPadding(padding2.left, padding2.top, padding2.right, padding2.bottom);

        ViewUtils5.applyFrameParams(imageView, params);
        ImageLoader10.loadImage(imageView, uri.toString(), ScaleType.CENTER_INSIDE);
        return imageView;

    }

    /**
     * ActionBlockView passes the element, the block id, its context and listener and the value 3,
     * and treats a null result as no button.
     */
    public abstract TuxButton createButton(UniversalPopupBlockElement universalPopupBlockElement,
                                           String str,
                                           Context context,
                                           ActionListener17 actionListener17,
                                           int i);

    public abstract TuxTextView createTextView(UniversalPopupBlockElement universalPopupBlockElement,
                                               Context context,
                                               ActionListener17 actionListener17);

    public abstract TuxTextView createTitleView(UniversalPopupBlockElement universalPopupBlockElement,
                                                Context context,
                                                ActionListener17 actionListener17);

    public abstract Integer getIconResId(String str);

    public abstract TuxIconView createTuxIcon(UniversalPopupBlockElement universalPopupBlockElement,
                                              Context context,
                                              String iconSize);
}
