/*
 * Builds the text of a product title view as a Spanned with inline icons: the title, logo or
 * promotion-label input is turned into HTML img tags, parsed by Html.fromHtml with a
 * LabelIconImageGetter given a target height, and each resulting ImageSpan is swapped for a
 * centered variant. When the settings flag is on, each of the three setters defers to the
 * superclass instead. The setters share spannedText, imageCount, imageIndex and hasRendered: each
 * stores its result in spannedText and resets imageIndex, and refreshSpans pushes spannedText to
 * the view through setText.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelIcon;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.LabelColor;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionLabelSingleConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public class PromotionLabelTextView2 extends ProductDescView {
    /**
     * The last text built by a setter; refreshSpans swaps its image spans and shows it, and it
     * stays empty until a setter runs.
     */
    public Spanned spannedText = new SpannableStringBuilder();
    /**
     * Number of img tags the last setter emitted; when it is nonzero after the first render, the
     * setter skips refreshSpans.
     */
    public int imageCount = 0;
    /**
     * Reset to 0 whenever a setter builds new text.
     */
    public int imageIndex = 0;
    /**
     * Becomes true after the first setter-driven render, so that first text is always shown even
     * if it contains images.
     */
    public boolean hasRendered = false;

    public PromotionLabelTextView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The title text is str, optionally styled over a range found with str2 and followed by one
     * logo from URL str3 when str3 is non-empty; f goes to the image getter.
     */
    @Override
    public final void setTitleWithLogo(String str, String str2, String str3, Float f) {
        SettingsManager.getInstance();

        if (SettingsManager.getBooleanValue("ec_live_pop_card_title_use_logotuxtextview_setting", false)) {
            super.setTitleWithLogo(str, str2, str3, f);
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        int i2 = 0;
        // At most one image on this path: 1 for a non-empty logo URL, otherwise 0.
        this.imageCount = (str3 == null || str3.length() <= 0) ? 0 : 1;
        this.imageIndex = 0;

        // The returned index starts the styled range; -1 means str is appended unstyled.
        int length = a0.LJJIL(str, str2, 0, false, 6);

        if (length != -1) {
            // The end is the start plus str2's length, so a start of 4 and a 3-character str2
            // style indices 4 up to 7.
            int i3 = str2.length() + length;
            spannableStringBuilder.append((CharSequence) str);

            StyleSpan styleSpan = new StyleSpan(1);
            // A failing setSpan is swallowed, leaving str plain rather than aborting the title.
            try {
                spannableStringBuilder.setSpan(styleSpan, length, i3, 33);
            } catch (Throwable th) {
            }
        } else {
            spannableStringBuilder.append((CharSequence) str);
        }

        if (str3 != null && str3.length() > 0) {
            // A 1 dp space span placed over one placeholder character separates the title from the
            // logo.
            SpaceSpan spaceSpan = new SpaceSpan();
            spaceSpan.width = DensityUtils3.dpToPx(1);
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) "\ufffc");
            DrawableSpanBinder.applyDrawableSpan(spannableStringBuilder, spaceSpan, length2, spannableStringBuilder.length());

            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            // The URL goes into an img tag so that Html.fromHtml asks the image getter for the
            // drawable.
            spannableStringBuilder2.append(ViewUtils5.format("<img src='%s'>", Arrays.copyOf(new Object[]{str3}, 1)));

            String string = spannableStringBuilder2.toString();
            int lineHeight = 0;

            // The logo height is the configured maximum in pixels when it is positive, otherwise
            // the line height; unlike setPromotionLabels, it is not capped at the line height.
            if (getLogoMaxHeight() > 0.0d) {
                lineHeight = DimensionUtils2.toPixels(getLogoMaxHeight());
            } else {
                lineHeight = getLineHeight();
            }

            Spanned fromHtml;

            // The flagged fromHtml overload exists from API 24; older versions use the
            // two-argument form with the same getter.
            if (Build.VERSION.SDK_INT >= 24) {
                fromHtml = Html.fromHtml(string, 0,
                        new LabelIconImageGetter(this, getContext(), this, lineHeight, f), null);
            } else {
                fromHtml = Html.fromHtml(string,
                        new LabelIconImageGetter(this, getContext(), this, lineHeight, f), null);
            }

            // Each ImageSpan is replaced by a CenteredImageSpan over the same range; this path
            // always uses that variant, while refreshSpans chooses by bindTimeMillis.
            if (fromHtml instanceof SpannableStringBuilder) {
                SpannableStringBuilder spannableStringBuilder3 = (SpannableStringBuilder) fromHtml;

                Object[] spans = spannableStringBuilder3.getSpans(i2, spannableStringBuilder3.length(), ImageSpan.class);
                ArrayIterator it = new ArrayIterator(spans);

                while (it.hasNext()) {
                    ImageSpan imageSpan = (ImageSpan) it.next();
                    int start = spannableStringBuilder3.getSpanStart(imageSpan);
                    int end = spannableStringBuilder3.getSpanEnd(imageSpan);

                    CenteredImageSpan centeredImageSpan = new CenteredImageSpan(imageSpan.getDrawable());
                    try {
                        // The range is read and the new span set before the old one is removed;
                        // getSpans returned an array, so removing spans does not disturb the loop.
                        spannableStringBuilder3.setSpan(centeredImageSpan, start, end, 34);
                    } catch (Throwable th2) {
                    }
                    spannableStringBuilder3.removeSpan(imageSpan);
                }
            }

            spannableStringBuilder.append(fromHtml);
        }

        this.spannedText = spannableStringBuilder;

        // The first call renders regardless; later calls render here only when no image was
        // requested, so a title with a logo stays in spannedText without a setText from this
        // method.
        if (!this.hasRendered) {
            refreshSpans();
            this.hasRendered = true;
        } else if (this.imageCount == 0) {
            refreshSpans();
        }
    }

    /**
     * Shows charSequence after one inline logo per URL in list; f is passed to the image getter.
     */
    @Override
    public final void setLogoUrls(CharSequence charSequence, List<String> list, Float f) {
        SettingsManager.getInstance();

        if (SettingsManager.getBooleanValue("ec_live_pop_card_title_use_logotuxtextview_setting", false)) {
            super.setLogoUrls(charSequence, list, f);
            return;
        }

        // A null or empty list shows the plain text and leaves spannedText, imageCount and
        // hasRendered untouched.
        if (list == null || list.isEmpty()) {
            setText(charSequence);
            return;
        }

        StringBuilder sb = new StringBuilder();
        Iterator<String> it = list.iterator();

        // Writes one img tag per URL in order, so two URLs give two tags, then a space, then the
        // text.
        while (it.hasNext()) {
            String str = it.next();
            sb.append(ViewUtils5.format("<img src='%s'>", Arrays.copyOf(new Object[]{str}, 1)));
        }

        // The text is appended as characters, so any spans it carried are dropped and it is parsed
        // as HTML along with the tags.
        sb.append(" ").append(charSequence);
        String string = sb.toString();

        int lineHeight = 0;

        // Same height rule as setTitleWithLogo: the configured maximum in pixels if positive,
        // otherwise the line height.
        if (getLogoMaxHeight() > 0.0d) {
            lineHeight = DimensionUtils2.toPixels(getLogoMaxHeight());
        } else {
            lineHeight = getLineHeight();
        }

        // Image spans are not swapped here; refreshSpans does that when it runs.
        this.spannedText = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(string, 0, new LabelIconImageGetter(this, getContext(), this, lineHeight, f), null)
                : Html.fromHtml(string, new LabelIconImageGetter(this, getContext(), this, lineHeight, f), null);

        // Counts URLs, not loaded images, so a non-empty list always skips rendering after the
        // first call.
        this.imageCount = list.size();
        this.imageIndex = 0;

        if (!this.hasRendered) {
            refreshSpans();
            this.hasRendered = true;
        } else if (this.imageCount == 0) {
            refreshSpans();
        }
    }

    /**
     * Builds a title from promotion labels followed by suffix: each label becomes an icon if it
     * has one, otherwise colored text; aspectRatio and callback go to the image getter, and
     * preferDarkIcon picks the icon variant.
     */
    @Override
    public final void setPromotionLabels(CharSequence suffix, List<PromotionLabel> list, Float aspectRatio, boolean preferDarkIcon, PromotionImageCallback2 callback) {
        SettingsManager.getInstance();

        if (SettingsManager.getBooleanValue("ec_live_pop_card_title_use_logotuxtextview_setting", false)) {
            super.setPromotionLabels(suffix, list, aspectRatio, preferDarkIcon, callback);
            return;
        }

        // A null or empty list shows suffix alone without touching the shared state.
        if (list == null || list.isEmpty()) {
            setText(suffix);
            return;
        }

        // imageCount is recounted from zero below, one for each icon tag actually written.
        SpannableStringBuilder combined = new SpannableStringBuilder();
        this.imageCount = 0;
        this.imageIndex = 0;

        Iterator<PromotionLabel> it = list.iterator();
        String text;
        PromotionLabel promotionLabel;
        List<String> urls;
        Spanned spanned;
        int currentTextColor = 0;
        PromotionLabelSingleConfig promotionLabelSingleConfig = null;
        LabelIcon icon = null;
        Image image = null;
        int i = 0;

        while (it.hasNext()) {
            promotionLabel = it.next();
            icon = promotionLabel.getIcon();
            image = (icon == null) ? null : icon.getLightIcon();
            urls = (image == null) ? null : image.getUrls();

            // The light icon's URLs decide the branch even when preferDarkIcon is set, so a label
            // with only a dark icon is treated as text.
            if (icon == null || urls == null || urls.isEmpty()) {
                // Text labels are written as the text plus one space; a label with no usable icon
                // and empty text adds nothing.
                if (NonEmptyStrings.isNonEmpty(promotionLabel.getText())) {
                    text = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(promotionLabel.getText()).append(' '));
                    promotionLabelSingleConfig = promotionLabel.getPromotionLabelSingleConfig();
                    LabelColor labelColor;
                    Integer resolveColor;
                    // The font comes from the label's config, and 61 is passed when there is no
                    // config.
                    i = promotionLabelSingleConfig != null
                            ? LabelFontMapper.mapFont(promotionLabelSingleConfig.textFont)
                            : 61;
                    promotionLabelSingleConfig = promotionLabel.getPromotionLabelSingleConfig();
                    // The color falls back to the view's current text color when the config, its
                    // color or the resolved value is missing.
                    if (promotionLabelSingleConfig == null
                            || (labelColor = promotionLabelSingleConfig.textColor) == null
                            || (resolveColor = labelColor.resolveColor()) == null) {
                        resolveColor = Integer.valueOf(getCurrentTextColor());
                    }
                    currentTextColor = resolveColor.intValue();
                    appendColoredText(combined, text, i, currentTextColor);
                }
            } else {
                SpannableStringBuilder sb2 = new SpannableStringBuilder();
                // In the icon branch, a missing dark or light icon, a missing URL list or a null
                // first URL writes no tag and leaves imageCount unchanged.
                if (preferDarkIcon) {
                    Image darkIcon = icon.getDarkIcon();
                    urls = (darkIcon == null) ? null : darkIcon.getUrls();
                    if (urls != null) {
                        // Only the first URL is used; any further URLs are ignored.
                        Object obj = ListProtector.get(urls, 0);
                        if (obj != null) {
                            sb2.append(ViewUtils5.format("<img src='%s'>", Arrays.copyOf(new Object[]{obj}, 1)));
                            sb2.append(" ");
                            this.imageCount++;
                        }
                    }
                } else {
                    Image lightIcon = icon.getLightIcon();
                    urls = (lightIcon == null) ? null : lightIcon.getUrls();
                    if (urls != null) {
                        Object obj2 = ListProtector.get(urls, 0);
                        if (obj2 != null) {
                            sb2.append(ViewUtils5.format("<img src='%s'>", Arrays.copyOf(new Object[]{obj2}, 1)));
                            sb2.append(" ");
                            this.imageCount++;
                        }
                    }
                }

                String string = sb2.toString();
                int lineHeight;

                // With a configured maximum, the height is the smaller of it and the line height:
                // a 60 px maximum with a 48 px line gives 48, and a 30 px maximum gives 30.
                if (getLogoMaxHeight() > 0.0d) {
                    int pixels = DimensionUtils2.toPixels(getLogoMaxHeight());
                    lineHeight = getLineHeight();
                    if (pixels <= lineHeight) {
                        lineHeight = pixels;
                    }
                } else {
                    lineHeight = getLineHeight();
                }

                if (Build.VERSION.SDK_INT >= 24) {
                    spanned = Html.fromHtml(string, 0,
                            new LabelIconImageGetter(this, getContext(), this, lineHeight, aspectRatio, callback), null);
                } else {
                    spanned = Html.fromHtml(string,
                            new LabelIconImageGetter(this, getContext(), this, lineHeight, aspectRatio, callback), null);
                }

                // The centering variant follows bindTimeMillis, CenteredImageSpan when true and
                // CenteredHeightImageSpan otherwise, and is applied per label before appending.
                if (spanned instanceof SpannableStringBuilder) {
                    SpannableStringBuilder stringBuilderInner = (SpannableStringBuilder) spanned;
                    Object[] objArr = stringBuilderInner.getSpans(0, stringBuilderInner.length(), ImageSpan.class);
                    ArrayIterator<? extends Object> it2 = new ArrayIterator<>(objArr);
                    while (it2.hasNext()) {
                        ImageSpan next = (ImageSpan) it2.next();
                        int start = stringBuilderInner.getSpanStart(next);
                        int end = stringBuilderInner.getSpanEnd(next);
                        ImageSpan imageSpan2 = this.bindTimeMillis
                                ? new CenteredImageSpan(next.getDrawable())
                                : new CenteredHeightImageSpan(next.getDrawable());
                        try {
                            stringBuilderInner.setSpan(imageSpan2, start, end, 34);
                        } catch (Throwable th) {
                        }
                        stringBuilderInner.removeSpan(next);
                    }
                }
                combined.append(spanned);
            }
        }

        // suffix comes last and keeps any spans it has, because it is appended to a
        // SpannableStringBuilder.
        combined.append(suffix);
        this.spannedText = combined;

        // Same render rule as the other setters: with icons present after the first call, setText
        // is not called here.
        if (!this.hasRendered) {
            refreshSpans();
            this.hasRendered = true;
        } else if (this.imageCount == 0) {
            refreshSpans();
        }
    }

    /**
     * Swaps every ImageSpan in spannedText for a centered span over the same range, then sets
     * spannedText as the view's text; text that is not a SpannableStringBuilder is set unchanged.
     */
    public final void refreshSpans() {
        Spanned spanned = this.spannedText;
        if (spanned instanceof SpannableStringBuilder) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
            // getSpans returns an array, so removing spans inside the loop does not skip any.
            Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ImageSpan.class);
            ArrayIterator it = new ArrayIterator(spans);

            while (it.hasNext()) {
                ImageSpan imageSpan = (ImageSpan) it.next();
                int start = ((SpannableStringBuilder) this.spannedText).getSpanStart(imageSpan);
                int end = ((SpannableStringBuilder) this.spannedText).getSpanEnd(imageSpan);

                // bindTimeMillis picks between the two centered span types, matching
                // setPromotionLabels.
                ImageSpan imageSpan2 = this.bindTimeMillis
                        ? new CenteredImageSpan(imageSpan.getDrawable())
                        : new CenteredHeightImageSpan(imageSpan.getDrawable());
                SpannableStringBuilder spannableStringBuilder2 = (SpannableStringBuilder) this.spannedText;
                // Errors from setSpan are swallowed, so one bad range does not stop the remaining
                // swaps.
                try {
                    spannableStringBuilder2.setSpan(imageSpan2, start, end, 34);
                } catch (Throwable th) {
                }

                ((SpannableStringBuilder) this.spannedText).removeSpan(imageSpan);
            }
        }

        // Runs even when there were no spans to swap, so plain text is shown as well.
        setText(this.spannedText);
    }
}
