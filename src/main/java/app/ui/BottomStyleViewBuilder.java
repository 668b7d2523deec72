/*
 * Turns a list of rich-text containers into child views appended to a LinearLayout, one view per
 * container, in list order. Most containers become a text view whose text the formatter builds
 * from the container's rich text and the given callback, with margins and padding converted from
 * dp. A container whose only argument is keyed by its own template with link type 2 becomes a
 * plain colored spacer instead, provided that argument carries a space size. Margins are mirrored
 * by hand in right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextContainer;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Size;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.SpaceAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Spacing;

import java.util.List;
import java.util.Map;

public final class BottomStyleViewBuilder {
    /**
     * The list is cast to containers without checks, so any other element type fails with
     * ClassCastException.
     */
    public static final void addContainers(LinearLayout layout, List list, ThreeArgCallback callback) {
        for (ECRichTextContainer container : (List<ECRichTextContainer>) list) {
            Context context = layout.getContext();
            ECRichText ecRichText = container.ecRichText;
            String template;
            Map<String, ECRichTextAttribute> arguments;
            if (ecRichText != null) {
                template = ecRichText.template;
                arguments = ecRichText.arguments;
            } else {
                template = null;
                arguments = null;
            }
            // A single argument keyed by the whole template with link text type 2 is drawn as a spacer view
            boolean isSpacer = false;
            // Example: template "x" with arguments {"x": attribute with linkTextType 2} qualifies;
            // two arguments, or a single key that differs from the template, do not.
            if (template != null && arguments != null && arguments.size() == 1 && arguments.containsKey(template)) {
                ECRichTextAttribute attribute = arguments.get(template);
                Integer linkTextType = attribute != null ? attribute.linkTextType : null;
                isSpacer = linkTextType != null && linkTextType.intValue() == 2;
            }
            // If the attribute, its space attribute or its size is missing, control drops past
            // these blocks and the container is rendered as text instead.
            if (isSpacer && arguments != null) {
                ECRichTextAttribute attribute = arguments.get(template);
                if (attribute != null) {
                    SpaceAttribute spaceAttribute = attribute.spaceAttribute;
                    if (spaceAttribute != null) {
                        Size size = spaceAttribute.size;
                        if (size != null) {
                            View spacer = new View(context);
                            Integer width = size.width;
                            Integer height = size.height;
                            // Width defaults to -1 (MATCH_PARENT) and height to -2 (WRAP_CONTENT)
                            // when the size omits them; given values go through the dp-to-pixel
                            // conversion.
                            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                                    width != null ? toPx(width) : -1,
                                    height != null ? toPx(height) : -2);
                            Spacing margin = container.margin;
                            if (margin != null) {
                                int start = toPx(margin.start);
                                // Unlike the other sides, a missing top margin falls back to 12 dp
                                // rather than 0; with no margin object at all the spacer gets no
                                // margins.
                                int top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(margin.top != null ? margin.top : Integer.valueOf(12)));
                                int end = toPx(margin.end);
                                int bottom = toPx(margin.bottom);
                                // setMargins takes left and right, so start and end are swapped in
                                // right-to-left layouts to keep the start margin on the leading
                                // side.
                                if (RtlUtils.isRtl(context)) {
                                    params.setMargins(end, top, start, bottom);
                                } else {
                                    params.setMargins(start, top, end, bottom);
                                }
                            }
                            ViewUtils5.applyViewLayoutParams(spacer, params);
                            CustomColor color = spaceAttribute.color;
                            String darkColor = color != null ? color.darkColor : null;
                            // Zero is fully transparent, so a spacer without a usable color shows
                            // only as empty space. The dark value is used only in dark mode; in
                            // dark mode without one, the regular color applies.
                            int backgroundColor = 0;
                            if (DarkModeUtils.isDarkMode(context) && darkColor != null) {
                                backgroundColor = ColorProtector.parseColor(darkColor);
                            } else if (color != null && color.color != null) {
                                backgroundColor = ColorProtector.parseColor(color.color);
                            }
                            spacer.setBackgroundColor(backgroundColor);
                            layout.addView(spacer);
                            // Skips the text path so this container contributes only the spacer.
                            continue;
                        }
                    }
                }
            }
            TuxTextView textView = new TuxTextView(layout.getContext(), null, 6, 0);
            textView.setText(ECRichTextFormatter.format(textView, container.ecRichText, "pdp_bottom_style_content_view", callback, null, 8));
            // Text views always fill the parent width and wrap their height; here a missing top
            // margin becomes 0, not the spacer's 12 dp.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            Spacing margin = container.margin;
            if (margin != null) {
                int start = toPx(margin.start);
                int top = toPx(margin.top);
                int end = toPx(margin.end);
                int bottom = toPx(margin.bottom);
                if (RtlUtils.isRtl(textView.getContext())) {
                    params.setMargins(end, top, start, bottom);
                } else {
                    params.setMargins(start, top, end, bottom);
                }
            }
            Spacing padding = container.padding;
            if (padding != null) {
                // Relative padding is mirrored by the platform in right-to-left layouts, so no
                // manual swap is needed here.
                textView.setPaddingRelative(toPx(padding.start), toPx(padding.top), toPx(padding.end), toPx(padding.bottom));
            }
            ViewUtils5.applyLayoutParamsWrap(textView, params);
            layout.addView(textView);
        }
    }

    // Converts a dp value to pixels; a missing value counts as 0
    private static int toPx(Integer value) {
        return value != null ? DimensionUtils2.roundToInt(DpConverter2.dpToPx(value)) : 0;
    }
}
