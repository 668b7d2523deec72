/*
 * Builds the learn-more message for a text view by formatting string lyn with string lyo. Three
 * spans are laid over the same range of the lyo part: a font span, a RecallLearnMoreListener click
 * span in the theme color, and a bold StyleSpan. The text and a link movement method are then set
 * on the view.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;

import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class LearnMoreTextBinder {

    public static final void setLearnMoreText(TuxTextView view, Scene scene, VideoPublishEditModel videoPublishEditModel, boolean z) {
        Context sceneContext = scene.requireSceneContext();
        String learnText = sceneContext.getString(R.string.lyo);
        String[] args = {learnText};
        String infoText = sceneContext.getString(R.string.lyn, args);
        SpannableStringBuilder builder = new SpannableStringBuilder(infoText);
        int fontCode;
        if (DensityTierUtils.isLowDensity(sceneContext)) {
            AccessibilitySettingsReader.INSTANCE.getClass();
            int tier = DensityUtils.tier;
            // Low density maps tier 2 to 82, tier 3 to 92 and other tiers to 72; at normal
            // density, tier 3 gives 62, for example.
            fontCode = tier != 2 ? tier != 3 ? 72 : 92 : 82;
        } else {
            AccessibilitySettingsReader.INSTANCE.getClass();
            int tier = DensityUtils.tier;
            fontCode = tier != 2 ? tier != 3 ? 42 : 62 : 52;
        }
        FontAttrSpan fontSpan = new FontAttrSpan(fontCode, false);
        int learnStart = a0.LJJIL(builder, learnText, 0, false, 6);
        // A negative result from a0.LJJIL is clamped to 0, so the spans then cover the first
        // learnText.length() characters of the message.
        if (learnStart < 0) {
            learnStart = 0;
        }
        int learnEnd = learnStart + learnText.length();
        try {
            // Each span's errors are swallowed separately, so one failed span still leaves the
            // other spans and the text in place.
            builder.setSpan(fontSpan, learnStart, learnEnd, 17);
        } catch (Throwable unused) {
        }
        Integer colorInt = ThemeAttrResolver.resolveInteger(R.attr.a0r, scene.requireSceneContext());
        // A missing theme attribute falls back to color 0 for the click span.
        int themeColor = colorInt != null ? colorInt.intValue() : 0;
        RecallLearnMoreListener clickSpan = new RecallLearnMoreListener(themeColor, scene, videoPublishEditModel, z);
        try {
            builder.setSpan(clickSpan, learnStart, learnEnd, 17);
        } catch (Throwable unused2) {
        }
        StyleSpan boldSpan = new StyleSpan(1);
        try {
            builder.setSpan(boldSpan, learnStart, learnEnd, 17);
        } catch (Throwable unused3) {
        }
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
