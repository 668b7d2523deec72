/*
 * Shows a sticker whose text comes from a string resource with a "{0:string}" placeholder, split
 * into leading text, a middle run of digits and '+', and trailing text across three outlined text
 * views. measure fills those views with the "99+" substitution to size the container and then
 * clears them. bindInitial writes the real count and records currentState. update either plays a
 * scale bounce on the number for the settle scene, or rolls the new middle text into the slot
 * through flipText. A non-settle update does nothing until currentState has been set.
 */
package app.ui;

import app.anim.BounceEndListener;
import app.anim.RollEndListener;
import app.anim.RollUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * 滚动计数型贴纸. 数字滚动.
 */
public class AnimatedCountHolder extends AbstractStickerHolder<RankStickerState> {

    /**
     * Resource id of the template; each method re-reads it and substitutes "{0:string}" before
     * parsing.
     */
    public final int stringResId;

    public final LinearLayout container;
    public final ImageView iconView;
    public final OutlineTextView leadingText;
    public final OutlineTextView numberText;
    public final OutlineTextView trailingText;
    public final OutlineTextView flipText;
    public final FrameLayout slotFrame;

    public AnimatedCountHolder(ViewGroupWrapper wrapper, int stringResId) {
        super(wrapper);
        this.stringResId = stringResId;

        container = (LinearLayout) wrapper.findViewById(R.id.s24);
        iconView = (ImageView) wrapper.findViewById(R.id.lbj);
        leadingText = (OutlineTextView) wrapper.findViewById(R.id.owf);
        numberText = (OutlineTextView) wrapper.findViewById(R.id.owg);
        trailingText = (OutlineTextView) wrapper.findViewById(R.id.owk);
        flipText = (OutlineTextView) wrapper.findViewById(R.id.owh);
        slotFrame = (FrameLayout) wrapper.findViewById(R.id.owi);

        // 初始化描边 (useBoldTypeface + strokeOffset)
        leadingText.useBoldTypeface();
        numberText.useBoldTypeface();
        trailingText.useBoldTypeface();
        flipText.useBoldTypeface();
        // All four text views share one stroke offset from RankStickerSettings, so their outlines
        // match.
        int strokeOffset = RankStickerSettings.strokeOffset;
        leadingText.strokeEnabled = true;
        leadingText.strokeOffset = strokeOffset;
        numberText.strokeEnabled = true;
        numberText.strokeOffset = strokeOffset;
        trailingText.strokeEnabled = true;
        trailingText.strokeOffset = strokeOffset;
        flipText.strokeEnabled = true;
        flipText.strokeOffset = strokeOffset;
        // Sets slotFrame's bottom margin to minus the same stroke offset that the text views use.
        ViewUtils.setBottomMargin(-strokeOffset, slotFrame);
    }

    /**
     * 数字和+号为中间部分, 前后为文字.
     */
    public static BannerText parseCount(String text) {
        // Finds the first run of digits or '+' and stops at the first other character after it.
        // For example, "Top 12+ today" gives "Top ", "12+" and " today", and "3 of 5" gives "3"
        // and " of 5". If the text has no digit or '+', it returns null.
        int digitStart = -1, digitEnd = -1;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || c == '+') {
                if (digitStart == -1) digitStart = i;
                digitEnd = i;
            } else if (digitStart != -1) {
                break;
            }
        }
        if (digitStart >= 0) {
            String leading = text.substring(0, digitStart);
            String middle = text.substring(digitStart, digitEnd + 1);
            String trailing = text.substring(digitEnd + 1);
            return new BannerText(leading, middle, trailing);
        }
        return null;
    }

    @Override
    public Pair<Integer, Integer> measure() {
        // The stroke offset is added to the width only; the height is returned as measured.
        int strokeOffset = RankStickerSettings.strokeOffset;
        String template = ResourceUtils4.getStringResource(stringResId);
        // Measures with "99+" in place of the count, so the size reflects that text rather than
        // the current count.
        String bound = StringsKt.replace(template, "{0:string}", "99+", false);
        BannerText parsed = parseCount(bound);
        if (parsed == null) return new Pair<>(0, 0);

        leadingText.setText(parsed.title);
        numberText.setText(parsed.middle);
        trailingText.setText(parsed.trailing);

        RankStickerUtils.measureUnconstrained(container);

        // Clears the texts after measuring, so nothing shows until bindInitial writes the real
        // values.
        leadingText.setText("");
        numberText.setText("");
        trailingText.setText("");

        return new Pair<>(container.getMeasuredWidth() + strokeOffset, container.getMeasuredHeight());
    }

    @Override
    public void bindInitial(RankStickerState state) {
        // Uses the formatted rank here, while update uses newState.rankText.
        String countStr = RankStickerUtils.formatBadgeCount(state.rank);
        String template = ResourceUtils4.getStringResource(stringResId);
        String text = StringsKt.replace(template, "{0:string}", countStr, false);
        BannerText parsed = parseCount(text);
        if (parsed == null) return;

        leadingText.setText(parsed.title);
        numberText.setText(parsed.middle);
        trailingText.setText(parsed.trailing);
        // currentState is set only when parsing succeeds; otherwise a later non-settle update
        // returns early.
        this.currentState = state;
        resetIcon();
    }

    @Override
    public void update(RankStickerState newState) {
        RankStickerState oldState = currentState;
        // The settle scene is checked before the null-state check, so it can run even before
        // bindInitial.
        if (newState.sceneInfo != null && newState.sceneInfo.settleScene == 2) {
            // 结算场景: 数字弹跳
            currentState = newState;
            playScaleAnimation(newState);
            return;
        }
        if (oldState == null) return;

        String template = ResourceUtils4.getStringResource(stringResId);
        BannerText newParsed = parseCount(StringsKt.replace(template, "{0:string}", newState.rankText, false));
        if (newParsed == null) return;

        // Compares cappedRank, not text. Equal capped ranks skip the roll even if rankText
        // differs.
        long oldId = oldState.cappedRank;
        long newId = newState.cappedRank;
        if (newId == oldId) return;

        setAnimating(true);
        currentState = newState;
        // A smaller capped rank counts as up. For example, going from 12 to 5 starts flipText one
        // slot height below (positive translationY).
        boolean isUp = newId < oldId;
        int slotHeight = slotFrame.getHeight();

        ViewUtils.setVisible(flipText);
        flipText.setText(newParsed.middle);
        float startY = isUp ? slotHeight : -slotHeight;
        ViewUtils2.setTranslationY(flipText, startY);

        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setDuration(750);
        anim.setInterpolator(CubicBezierInterpolators.create(0.66f, -0.0f, 0.34f, 1.0f));
        anim.addUpdateListener(new RollUpdateListener(isUp, this, slotHeight, 0));
        // Only flipText gets the new middle here; the end listener receives newParsed for the
        // remaining views.
        anim.addListener(new RollEndListener(this, newParsed, 0));
        anim.start();
    }

    /**
     * numberText 的 scaleX/scaleY 弹跳动画
     */
    public void playScaleAnimation(RankStickerState state) {
        // Rebuilds leading and trailing text from the template, but the number view gets the
        // formatted count itself rather than parsed.middle.
        String countStr = RankStickerUtils.formatBadgeCount(state.rank);
        String template = ResourceUtils4.getStringResource(stringResId);
        BannerText parsed = parseCount(StringsKt.replace(template, "{0:string}", countStr, false));
        if (parsed == null) return;

        leadingText.setText(parsed.title);
        numberText.setText(RankStickerUtils.formatBadgeCount(state.rank));
        trailingText.setText(parsed.trailing);

        // Keyframes 1 → 0.7 → 1.08 → 1 squeeze the number and then overshoot slightly. Both axes
        // use the same curve and 800 ms, so the bounce stays uniform.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(numberText, View.SCALE_X, 1.0f, 0.7f, 1.08f, 1.0f);
        scaleX.setInterpolator(CubicBezierInterpolators.create(0.47f, -0.0f, 0.67f, 1.0f));
        scaleX.setDuration(800);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(numberText, View.SCALE_Y, 1.0f, 0.7f, 1.08f, 1.0f);
        scaleY.setInterpolator(CubicBezierInterpolators.create(0.47f, -0.0f, 0.67f, 1.0f));
        scaleY.setDuration(800);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.addListener(new BounceEndListener(this, 5));
        set.start();
    }

    /**
     * 显示图标, RTL 时水平镜像
     */
    public void resetIcon() {
        // Visibility 0 is View.VISIBLE.
        ViewUtils2.setVisibility(0, iconView);
        iconView.setImageResource(R.drawable.dqn);
        if (ResourceUtils4.isRtl()) {
            // Resets the pivot before the 180° Y rotation, so the icon mirrors horizontally in
            // right-to-left layouts.
            ViewHelper.resetPivot(iconView);
            iconView.setRotationY(180.0f);
        }
    }
}
