/*
 * Builds a static pop-up message row from a PopUpMessage entirely in the constructor. The row is
 * horizontal, with an optional 24dp lead icon followed by a vertical column. The column holds one
 * rich-text TextView per content entry and a thin themed separator between neighbours. A null
 * message, or one without icon or contents, yields the padded row with an empty column. Nothing
 * rebuilds the views later, so the message must be complete when the view is created.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpMessage;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PopUpMessageView extends LinearLayout {

    public final PopUpMessage message;
    public final String tag;

    /**
     * The tag is stored and handed to every RichTextBinder built for the content entries.
     */
    public PopUpMessageView (Context context, final PopUpMessage message, String tag) {
        super(context, null, 0);
        this.tag = tag;
        // Any existing children are cleared before building, and the clearing is first recorded
        // with the removal checker.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        this.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                -1, // MATCH_PARENT
                -2  // WRAP_CONTENT
        );
        LayoutParamsChecker.check(this);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Uniform 16dp padding on all four sides, set relative to layout direction.
        RtlUtils4.setPaddingRelative(
                this,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                16
        );


        this.message = message;

        // The icon is added only when both the message and its lead icon exist; otherwise the
        // column starts at the padded start edge.
        if (message != null) {
            Icon leadIcon = message.leadIcon;
            if (leadIcon != null) {
                SmartImageView iconView = new SmartImageView(getContext());
                ViewGroup.MarginLayoutParams iconParams = new ViewGroup.MarginLayoutParams(
                        DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(24))), // width
                        DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(24)))  // height
                );
                // The 12dp end margin separates the icon from the text column.
                iconParams.setMarginEnd(DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)));
                ViewUtils5.setImageLayoutParams(iconView, iconParams);
                addView(iconView);

                Image image;
                // Dark mode is read once here, so a later theme switch does not swap the icon
                // variant.
                boolean isDark = DarkModeChecker2.isDarkMode(getContext(), null);
                if (isDark) {
                    image = leadIcon.getIconDark();
                } else {
                    image = leadIcon.getIcon();
                }
                // The request is aimed at the new icon view before display starts loading the
                // image into it.
                ImageRequest5 request = ImageLoader11.load(image);
                request.target = iconView;
                ViewUtils5.display(request);
            }
        }


        LinearLayout contentLayout = new LinearLayout(getContext());
        ViewUtils5.setLinearLayoutParams(contentLayout, new ViewGroup.LayoutParams(
                -1,
                -2
        ));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.addView(contentLayout);

        if (message != null) {
            List<ECRichText> contents = message.contents;
            if (contents != null) {
                // Running item index; the negative check only fires if the count wraps past
                // Integer.MAX_VALUE.
                int index = 0;
                for (ECRichText content : contents) {
                    int idx = index++;
                    if (idx < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    TuxTextView textView = new TuxTextView(
                            getContext(),
                            null,
                            6,
                            0
                    );
                    ViewUtils5.setTextLayoutParams(
                            textView,
                            new ViewGroup.LayoutParams(
                                    -1,
                                    -2
                            )
                    );
                    // Adds 4dp of line spacing to each content entry.
                    DimensionUtils.applyLineSpacing(DimensionUtils.dpToIntPx(4), textView);
                    // Each entry gets its own binder; render fills builder.spannable from the rich
                    // text, and that spannable becomes the view's text.
                    RichTextBinder builder = new RichTextBinder(textView, tag);
                    OpenSchemeFunctionB onSchemeClicked = new OpenSchemeFunctionB(textView);
                    RichTextBinder.render(
                            builder,
                            content,
                            onSchemeClicked,
                            null,
                            null,
                            false,
                            null,
                            null,
                            124
                    );
                    textView.setText(builder.spannable);
                    contentLayout.addView(textView);

                    // Separators go only between entries: three contents give separators after
                    // index 0 and 1 but not after the last.
                    if (message != null && message.contents != null && idx < message.contents.size() - 1) {
                        View separator = new View(getContext());
                        // Height 2 is raw pixels, not dp, so the line gets thinner on denser
                        // screens.
                        ViewGroup.MarginLayoutParams separatorParams = new ViewGroup.MarginLayoutParams(
                                -1,
                                2
                        );
                        RtlUtils4.setMarginsRelative(
                                separatorParams,
                                separator.getContext(),
                                0,
                                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                                0,
                                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                                true
                        );
                        ViewUtils5.setViewLayoutParams(separator, separatorParams);
                        // If the theme attribute doesn't resolve, the separator keeps no
                        // background but still takes up its 2px plus 16dp margins above and below.
                        Integer color = ThemeAttrResolver2.resolveColor(R.attr.mt, separator.getContext());
                        if (color != null) {
                            separator.setBackgroundColor(color);
                        }
                        contentLayout.addView(separator);
                    }
                }
            }
        }
    }
}
