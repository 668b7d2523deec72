/*
 * Custom view for one step of a POI route guide. It inflates its layout, and bindStep picks a step
 * image by theme plus a title and a description from string resources for steps 1 to 3.
 * highlightSpan finds a fragment in the description and colors and styles it, so the description
 * is a SpannableString and not plain text.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class PoiRouteStepView extends FrameLayout {
    public final View rootView;
    public final SmartImageView stepImage;
    public final TuxTextView titleView;
    public final TuxTextView descriptionView;

    public PoiRouteStepView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout is inflated into this view, so the three lookups below search it; an id that
        // is not found gives a null field.
        this.rootView = inflate(context, R.layout.eaa, this);
        this.stepImage = (SmartImageView) this.rootView.findViewById(R.id.lek);
        this.titleView = (TuxTextView) this.rootView.findViewById(R.id.zjf);
        this.descriptionView = (TuxTextView) this.rootView.findViewById(R.id.zjg);
    }

    // Highlights targetText; with useTemplate its start is taken from the "%1$s" placeholder in the template
    public final SpannableString highlightSpan(String wholeText, String targetText, String positionTemplate, boolean useTemplate) {
        SpannableString spannable = new SpannableString(wholeText);
        int index = useTemplate
                ? a0.LJJIL(positionTemplate, "%1$s", 0, false, 6)
                : a0.LJJIL(wholeText, targetText, 0, false, 6);
        // A result of -1 means no match, and the text is returned with no spans.
        if (index != -1) {
            // The end is the start plus the target length: a start of 4 and a 5-character target
            // give a span from 4 to 9.
            int end = index + targetText.length();
            Integer primaryColor = ThemeAttrResolver.resolveColor(R.attr.a0s, this.getContext());
            // A null theme color drops only the color span; the font span below is still applied.
            if (primaryColor != null) {
                int color = primaryColor.intValue();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // Span errors are swallowed, which leaves the text without that span and does not
                // fail the bind.
                try {
                    spannable.setSpan(colorSpan, index, end, 33);
                } catch (Throwable t) {
                }
            }
            FontAttrSpan fontSpan = new FontAttrSpan(42, false);
            try {
                spannable.setSpan(fontSpan, index, end, 33);
            } catch (Throwable t) {
            }
        }
        return spannable;
    }

    public final void bindStep(int step) {
        String imageUrl = "";
        String title = "";
        SpannableString description = new SpannableString("");
        Context context = this.getContext();
        // A null context gives a null theme name, which leaves isDark false and picks the light
        // images.
        String themeName = context != null ? ThemeAttrResolver.getThemeName(context) : null;
        boolean isDark = TextUtils.equals(themeName, "TikTok Theme Dark");
        if (step == 1) {
            imageUrl = isDark
                    ? "https://cdn.example/poi_main_route/step1_dark_compressed.png"
                    : "https://cdn.example/poi_main_route/step1_light_compressed.png";
            title = this.getContext().getString(R.string.q3g);
            // Step 1 has no placeholder, so the fragment is searched for in the resource text
            // itself.
            String fragment = "...";
            String template = this.getContext().getString(R.string.q3f);
            description = this.highlightSpan(template, fragment, "", false);
        } else if (step == 2) {
            imageUrl = isDark
                    ? "https://cdn.example/poi_main_route/step2_dark_compressed.png"
                    : "https://cdn.example/poi_main_route/step2_light_compressed.png";
            title = this.getContext().getString(R.string.q3j);
            String fragment = this.getContext().getString(R.string.q3i);
            // The fragment is formatted into the template, and the highlight start is looked up in
            // the unformatted template given as positionTemplate, while the span goes on the
            // formatted text.
            String template = this.getContext().getString(R.string.q3h, fragment);
            description = this.highlightSpan(template, fragment, this.getContext().getString(R.string.q3h), true);
        } else if (step == 3) {
            imageUrl = isDark
                    ? "https://cdn.example/poi_main_route/step3_dark_compressed.png"
                    : "https://cdn.example/poi_main_route/step3_light_compressed.png";
            title = this.getContext().getString(R.string.q3m);
            String fragment = this.getContext().getString(R.string.q3l);
            // Step 3 follows the same pattern as step 2 with its own strings.
            String template = this.getContext().getString(R.string.q3k, fragment);
            description = this.highlightSpan(template, fragment, this.getContext().getString(R.string.q3k), true);
        } else {
            // Any other step only builds a message and discards it, and the code below still runs
            // with an empty image URL, an empty title and an empty description.
            StringBuilderUtils.toText(StringBuilderUtils.obtain().append("wrong stepIndex input=").append(step));
        }
        // The image is loaded into stepImage on every bind, including the empty URL case.
        LightenImageRequestBuilder request = ImageRequestFactory.fromUrl(imageUrl);
        request.target = this.stepImage;
        UiUtils.load(request);
        this.titleView.setText(title);
        this.descriptionView.setText(description);
    }
}
