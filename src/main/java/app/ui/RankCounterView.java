/*
 * Custom FrameLayout that inflates a prefix, number and suffix outlined text view, plus
 * animatedView for sliding a new number in, all styled bold with a shared stroke. Templates mark
 * the number position with "[rank_num]" and are split at that marker. applyRank writes text
 * directly. animateRank either bounces the number in the settle scene, or slides the new value
 * into the slot and hands both callbacks to the end listener. setPremeasureContent fills in "99+"
 * for sizing. Both rank methods do nothing unless the view is VISIBLE, and every view field is
 * null-checked.
 */
package app.ui;

import app.anim.CallbackAnimatorListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * 排名计数动画组件.
 * <p>
 * 三段式布局: prefixView + numberView + suffixView, 另加 animatedView 用于滚动动画.
 */
public final class RankCounterView extends FrameLayout {

    public OutlineTextView prefixView;
    public OutlineTextView numberView;
    public OutlineTextView suffixView;
    public OutlineTextView animatedView;
    public FrameLayout slotFrame;

    /**
     * Whether the last template contained "[rank_num]"; when false, the number view is left blank
     * and no slide runs.
     */
    public boolean hasRankNum;

    public RankCounterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewUtils2.inflate(ViewUtils2.layoutInflater(context), R.layout.g2s, this, true);
        this.prefixView = (OutlineTextView) findViewById(R.id.owf);
        this.numberView = (OutlineTextView) findViewById(R.id.owg);
        this.suffixView = (OutlineTextView) findViewById(R.id.owk);
        this.animatedView = (OutlineTextView) findViewById(R.id.owh);
        this.slotFrame = (FrameLayout) findViewById(R.id.owi);

        if (prefixView != null) prefixView.useBoldTypeface();
        if (numberView != null) numberView.useBoldTypeface();
        if (animatedView != null) animatedView.useBoldTypeface();
        if (suffixView != null) suffixView.useBoldTypeface();

        // 统一使用描边文本
        if (prefixView != null) {
            prefixView.strokeEnabled = true;
            prefixView.strokeOffset = RankStickerSettings.strokeOffset;
        }
        if (numberView != null) {
            numberView.strokeEnabled = true;
            numberView.strokeOffset = RankStickerSettings.strokeOffset;
        }
        if (animatedView != null) {
            animatedView.strokeEnabled = true;
            animatedView.strokeOffset = RankStickerSettings.strokeOffset;
        }
        if (suffixView != null) {
            suffixView.strokeEnabled = true;
            suffixView.strokeOffset = RankStickerSettings.strokeOffset;
        }
    }

    /**
     * For a null or empty template, clears the three text views (animatedView is left alone) and
     * returns true so the caller stops.
     */
    public final boolean clearIfEmpty(String string) {
        // 空状态
        if (TextUtils.isEmpty(string)) {
            if (prefixView != null) prefixView.setText("");
            if (numberView != null) numberView.setText("");
            if (suffixView != null) suffixView.setText("");
            return true;
        }
        return false;
    }

    /** 直接设置排名显示 */
    public final void applyRank(RankStickerState rankStickerState, String rankTemplate) {
        // 仅可见时刷新
        if (getVisibility() != View.VISIBLE) return;
        // 解析段位→颜色
        ClassInfo2 displayValue = RankStickerUtils.resolveDisplayValue(rankStickerState);
        // A missing display value falls back to class type 0 for the stroke color.
        int classType = displayValue != null ? displayValue.classType : 0;
        long rankNum = rankStickerState.rank;
        // 设置文本颜色
        applyTextColor(classType);
        // Computed before the empty check, so an empty template leaves this false.
        hasRankNum = rankTemplate != null
                && StringsKt.contains(rankTemplate, "[rank_num]", false);
        if (clearIfEmpty(rankTemplate)) return;
        String template = rankTemplate == null ? "" : rankTemplate;
        // 切分前后缀
        BannerText split = RankStickerUtils.splitAtSeparator(template, "[rank_num]");
        // 写入前/中/后段
        TextView prefix = prefixView;
        if (prefix != null) prefix.setText(split.title);
        TextView number = numberView;
        if (number != null) {
            // The number text comes from state.rank, not from the template text.
            number.setText(hasRankNum ? RankStickerUtils.formatBadgeCount(rankNum) : "");
        }
        TextView suffix = suffixView;
        if (suffix != null) suffix.setText(split.trailing);
    }

    /** 滚动动画排名 */
    public final void animateRank(RankStickerState rankStickerState,
            RankStickerState state,
            String rankTemplate,
            Function0<Unit> callback,
            Function0<Unit> callback2) {
        // 仅可见时刷新
        if (getVisibility() != View.VISIBLE) return;
        if (clearIfEmpty(rankTemplate)) return;
        RankSceneInfo sceneInfo = state.sceneInfo;
        // Scene value 2 skips the slide: all three texts are rewritten at once, and the number
        // bounces when the marker is present.
        boolean isSettled = sceneInfo != null && sceneInfo.settleScene == 2;
        if (isSettled) {
            // 结算场景直接显示
            if (rankTemplate != null) {
                hasRankNum = StringsKt.contains(rankTemplate, "[rank_num]", false);
                ClassInfo2 displayValue = RankStickerUtils.resolveDisplayValue(state);
                int classType = displayValue != null ? displayValue.classType : 0;
                long rankNum = state.rank;
                applyTextColor(classType);
                BannerText split = RankStickerUtils.splitAtSeparator(rankTemplate, "[rank_num]");
                TextView prefix = prefixView;
                if (prefix != null) prefix.setText(split.title);
                TextView number = numberView;
                if (number != null) {
                    number.setText(hasRankNum ? RankStickerUtils.formatBadgeCount(rankNum) : "");
                }
                TextView suffix = suffixView;
                if (suffix != null) suffix.setText(split.trailing);
                // 结算弹跳动画
                if (hasRankNum) {
                    ObjectAnimator animX = ObjectAnimator.ofFloat(numberView, View.SCALE_X, 1.0f, 0.7f, 1.08f, 1.0f);
                    animX.setInterpolator(CubicBezierInterpolators.create(0.47f, -0.0f, 0.67f, 1.0f));
                    animX.setDuration(800);
                    ObjectAnimator animY = ObjectAnimator.ofFloat(numberView, View.SCALE_Y, 1.0f, 0.7f, 1.08f, 1.0f);
                    animY.setInterpolator(CubicBezierInterpolators.create(0.47f, -0.0f, 0.67f, 1.0f));
                    animY.setDuration(800);
                    AnimatorSet set = new AnimatorSet();
                    // The listener gets both callbacks. When the template lacks the marker, no
                    // animator starts here, so neither callback is passed on.
                    set.addListener(new CallbackAnimatorListener(callback2, callback, this, 3));
                    set.playTogether(animX, animY);
                    set.start();
                }
            }
            return;
        }
        if (rankTemplate == null) return;
        // The old value is the first state's capped rank; the new one comes from the second
        // state's raw rank.
        long oldRank = rankStickerState.cappedRank;
        ClassInfo2 displayValue = RankStickerUtils.resolveDisplayValue(state);
        int classType = displayValue != null ? displayValue.classType : 0;
        long rankNum = state.rank;
        String rankStr = RankStickerUtils.formatBadgeCount(rankNum);
        // rankStr is formatted before this clamp, so the text keeps the real rank while the
        // comparison uses 100. For example, a rank of 150 or 0 compares as 100, so an old capped
        // rank of 100 means no slide.
        if (rankNum >= 100 || rankNum <= 0) rankNum = 100;
        applyTextColor(classType);
        hasRankNum = StringsKt.contains(rankTemplate, "[rank_num]", false);
        if (clearIfEmpty(rankTemplate)) return;
        BannerText split = RankStickerUtils.splitAtSeparator(rankTemplate, "[rank_num]");
        TextView prefix = prefixView;
        if (prefix != null) prefix.setText(split.title);
        TextView suffix = suffixView;
        if (suffix != null) suffix.setText(split.trailing);
        // Without the marker, the number view is blanked and no animation runs.
        if (!hasRankNum) {
            TextView prefix2 = prefixView;
            if (prefix2 != null) prefix2.setText(split.title);
            TextView number = numberView;
            if (number != null) number.setText("");
            TextView suffix2 = suffixView;
            if (suffix2 != null) suffix2.setText(split.trailing);
            return;
        }
        // When ranks match, the function returns without touching numberView, which keeps its
        // earlier text.
        if (rankNum == oldRank) return;
        // A smaller rank counts as up, and animatedView starts one slot height below the slot.
        boolean isUp = rankNum < oldRank;
        // 计算滑动距离
        int slotH = slotFrame != null ? slotFrame.getHeight() : 0;
        if (animatedView != null) ViewUtils.setVisible(animatedView);
        // animatedView is not covered by applyTextColor, so it gets the class-type stroke color
        // here.
        if (animatedView != null) animatedView.setStrokeColor(ProgressLevelResources.getTextColor(classType));
        if (animatedView != null) animatedView.setText(rankStr);
        // 初始位置: 旧数上/下方 slotH 处
        OutlineTextView staged = animatedView;
        if (staged != null) ViewUtils2.setTranslationY(staged, isUp ? slotH : -slotH);
        // 滑入动画
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setDuration(750);
        anim.setInterpolator(CubicBezierInterpolators.create(0.66f, -0.0f, 0.34f, 1.0f));
        anim.addUpdateListener(new RankUpdateListener(isUp, this, slotH));
        // numberView is not updated here; the end listener receives rankStr and both callbacks.
        anim.addListener(new FadeEndListener(this, rankStr, callback2, callback));
        anim.start();
    }

    /**
     * Colors only the three static views from the class type; animatedView is colored separately.
     */
    public final void applyTextColor(int classType) {
        // 更新三段描边颜色
        int color = ProgressLevelResources.getTextColor(classType);
        OutlineTextView p = prefixView;
        if (p != null) p.setStrokeColor(color);
        OutlineTextView n = numberView;
        if (n != null) n.setStrokeColor(color);
        OutlineTextView s = suffixView;
        if (s != null) s.setStrokeColor(color);
    }

    /** 预渲染内容 */
    public final void setPremeasureContent(String premeasureTemplate) {
        // Shows "99+" for the number when the marker is present. It does not update hasRankNum or
        // check visibility.
        BannerText split = RankStickerUtils.splitAtSeparator(premeasureTemplate, "[rank_num]");
        boolean hasNum = StringsKt.contains(premeasureTemplate, "[rank_num]", false);
        TextView prefix = prefixView;
        if (prefix != null) prefix.setText(split.title);
        TextView number = numberView;
        if (number != null) number.setText(hasNum ? "99+" : "");
        TextView suffix = suffixView;
        if (suffix != null) suffix.setText(split.trailing);
    }

}
