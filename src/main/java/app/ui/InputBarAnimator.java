/*
 * Animates an input bar between a collapsed and an expanded look by driving one progress value
 * from 0 to 1 or back. animate cancels any running animation, starts a 300 ms ValueAnimator and
 * keeps it in animator. Each frame calls applyProgress, which cross-fades the buttons and primary
 * field against the title and secondary field. It also interpolates heights, margins and padding
 * between fixed pixel pairs via lerp. A null view reference is skipped.
 */
package app.ui;

import Y.AAListenerS1S0110001_13;
import Y.AAListenerS45S0210000_13;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 输入栏动画控制器
 */
public final class InputBarAnimator {
    /**
     * Lower and upper height of middleView, reached at progress 0 and 1.
     */
    public static final int minInputHeight = ViewUtils2.toPixelSize(DpUtils.toDp(36));  
    public static final int maxInputHeight = ViewUtils2.toPixelSize(DpUtils.toDp(90)); 

    public final View topView;         // 顶部视图
    public final View middleView;      // 中段视图
    public final View bottomView;      // 底部视图
    public final EditText primaryInputField;      // 主输入框
    public final EditText secondaryInputField;   // 副输入框

    public final View leadingView;          // 左侧按钮
    public final TuxIconView leadingIcon;              // 同上
    public final View trailingView;      // 右侧按钮
    public final View trailingSecondaryView;    // 同上
    public final TuxIconView trailingIcon;        // 同上

    public final TuxTextView titleText;       // 输入栏文本
    public final TuxTextView subtitleText;

    /**
     * The animation started by the latest animate call, or null before the first; kept so a new
     * call can cancel it.
     */
    public ValueAnimator animator;

    /**
     * Height of topView at progress 0; its expanded counterpart follows.
     */
    public static final int collapsedHeaderHeight = ViewUtils2.toPixelSize(DpUtils.toDp(44));
    // 顶部header的展开高度
    public static final int expandedHeaderHeight = ViewUtils2.toPixelSize(DpUtils.toDp(98));

    // 底部视图的起始高度
    public static final int secondaryHeightStart = ViewUtils2.toPixelSize(DpUtils.toDp(68));
    // 底部视图的结束高度
    public static final int secondaryHeightEnd = ViewUtils2.toPixelSize(DpUtils.toDp(122));

    // 主输入框底部边距起始值
    public static final int bottomMarginStart = ViewUtils2.toPixelSize(DpUtils.toDp(8));
    // 主输入框底部边距结束值
    public static final int bottomMarginEnd = ViewUtils2.toPixelSize(DpUtils.toDp(44));

    // 副标题结束边距起始值
    public static final int endMarginStart = ViewUtils2.toPixelSize(DpUtils.toDp(4));
    // 副标题结束边距结束值
    public static final int endMarginEnd = ViewUtils2.toPixelSize(DpUtils.toDp(8));

    // 副标题底部边距
    // 起始值（折叠时）
    public static final int bottomMarginLowStart = ViewUtils2.toPixelSize(DpUtils.toDp(4));
    // 结束值（展开时）
    public static final int bottomMarginLowEnd = ViewUtils2.toPixelSize(DpUtils.toDp(8));

    // 图标内边距起始值
    public static final int iconPaddingStart = ViewUtils2.toPixelSize(DpUtils.toDp(0));
    // 图标内边距结束值
    public static final int iconPaddingEnd = ViewUtils2.toPixelSize(DpUtils.toDp(16));

    /**
     * The secondary field arrives as InputEditText but is stored and used only through the
     * EditText API.
     */
    public InputBarAnimator(
            View topView,
            View middleView,
            View bottomView,
            EditText primaryInputField,
            InputEditText secondaryInputField,
            View leadingView,
            TuxIconView leadingIcon,
            View trailingView,
            View trailingSecondaryView,
            TuxIconView trailingIcon,
            TuxTextView titleText,
            TuxTextView subtitleText
    ) {
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.primaryInputField = primaryInputField;
        this.secondaryInputField = secondaryInputField;
        this.leadingView = leadingView;
        this.leadingIcon = leadingIcon;
        this.trailingView = trailingView;
        this.trailingSecondaryView = trailingSecondaryView;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * 开始输入栏展开/折叠动画
     * @param onAnimEnd 动画结束回调
     * @param expand true=展开, false=折叠
     */
    public void animate(Function0<Unit> onAnimEnd, boolean expand) {
        // 确定起始与结束比例（0 为折叠态，1 为展开态）。
        Pair<Float, Float> progressRange = expand ? new Pair<>(0f, 1f) : new Pair<>(1f, 0f);
        // Collapsing runs the same range backwards, so applyProgress needs no direction flag.
        float startProgress = progressRange.getFirst();
        float endProgress = progressRange.getSecond();

        // Stopping the previous animator keeps two update listeners from writing layout params on
        // the same frames; ValueAnimator.cancel also delivers cancel and end events to that
        // animator's listeners.
        if (animator != null) {
            animator.cancel();
        }

        // 构建动画并定义时长、更新回调与结束回调。
        ValueAnimator va = ValueAnimator.ofFloat(startProgress, endProgress);
        va.setDuration(300);
        // Each frame passes the animated float straight to applyProgress, so all views move in
        // step.
        va.addUpdateListener(animation -> applyProgress((float) animation.getAnimatedValue()));
        // The first listener carries the caller's onAnimEnd and the direction. The other two
        // receive this object, the direction and endProgress, and differ only in their last
        // argument.
        va.addListener(new AAListenerS45S0210000_13(onAnimEnd, expand, this, 0));
        va.addListener(new AAListenerS1S0110001_13(this, expand, endProgress, 1));
        va.addListener(new AAListenerS1S0110001_13(this, expand, endProgress, 0));

        // 启动并置为活动动画。
        va.start();
        // Stored only after start, so animator names the most recently started animation.
        animator = va;
    }

    /**
     * 根据进度应用输入栏布局与效果。
     * @param progress 进度 0=折叠, 1=展开
     */
    public void applyProgress(float progress) {
        // 进度取反，用于同一 alpha 在两种样式间分摊。
        float reverseProgress = 1f - progress;
        
        // --- 透明度 ---
        // 折叠项
        if (leadingView != null) {
            // The button views use 1 − progress and titleText uses progress; at 0.25 the buttons
            // are at alpha 0.75 while titleText is at 0.25.
            ViewUtils5.setViewAlpha(leadingView, reverseProgress);
        }

        if (leadingIcon != null) {
            ViewUtils5.setIconAlpha(leadingIcon, reverseProgress);
        }

        if (trailingView != null) {
            ViewUtils5.setViewAlpha(trailingView, reverseProgress);
        }

        if (trailingSecondaryView != null) {
            ViewUtils5.setViewAlpha(trailingSecondaryView, reverseProgress);
        }
                
        if (titleText != null) {
            ViewUtils5.setTextAlpha(titleText, progress);
        }
        
        // The two fields cross-fade: the primary fades out as the secondary fades in. Each is
        // passed to prepareView on every frame before its alpha changes.
        if (primaryInputField != null) {
            ViewUtils3Helper.prepareView(primaryInputField);
            primaryInputField.setAlpha(reverseProgress);
        }

        if (secondaryInputField != null) {
            ViewUtils3Helper.prepareView(secondaryInputField);
            secondaryInputField.setAlpha(progress);
        }
        
        // --- 高度与边距 ---
        int topViewHeight = lerp(progress, collapsedHeaderHeight, expandedHeaderHeight);
        // Heights are interpolated in float and rounded once by lerp; with start 100 px and end
        // 200 px, progress 0.25 gives toPixelSize(125).
        int middleViewHeight = lerp(progress, minInputHeight, maxInputHeight);

        if (middleView != null) {
            ViewGroup.LayoutParams layoutParams = middleView.getLayoutParams();
            // The instanceof test also rejects null params, so a view without params is skipped.
            if (layoutParams instanceof ViewGroup.LayoutParams && layoutParams != null) {
                layoutParams.height = middleViewHeight;
                ViewUtils5.updateLayoutParams(middleView, layoutParams);
            }
        }

        if (bottomView != null) {
            ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.LayoutParams && layoutParams != null) {
                // bottomView first gets the middle height here, but the secondary height written
                // below in the same call replaces it, so each frame ends with bottomView in the
                // secondary range.
                layoutParams.height = middleViewHeight;
                ViewUtils5.updateLayoutParams(bottomView, layoutParams);
            }
        }

        // 输入头部高度
        if (topView != null) {
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.LayoutParams && layoutParams != null) {
                layoutParams.height = topViewHeight;
                ViewUtils5.updateLayoutParams(topView, layoutParams);
            }
        }
        
        // Height range for bottomView, applied after the middle height above.
        int secondaryHeight = lerp(progress, secondaryHeightStart, secondaryHeightEnd);

        // 底部视图高度
        if (bottomView != null) {
            ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.LayoutParams && layoutParams != null) {
                layoutParams.height = secondaryHeight;
                ViewUtils5.updateLayoutParams(bottomView, layoutParams);
            }
        }
        
        // 主输入框底部边距
        int marginBottom = lerp(progress, bottomMarginStart, bottomMarginEnd);
        if (primaryInputField != null) {
            ViewGroup.LayoutParams layoutParams = primaryInputField.getLayoutParams();
            // Only MarginLayoutParams carry a bottom margin; with any other param type the field's
            // margin stays as it was.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                if (lp != null) {
                    lp.bottomMargin = marginBottom;
                    ViewUtils5.updateLayoutParams(primaryInputField, lp);
                }
            }
        }

        // 底部图标间距
        float iconPadding = lerp(progress, iconPaddingStart, iconPaddingEnd);
        // lerp returns whole pixels, so iconPadding holds an integral value even though it is
        // passed as a float.
        if (leadingIcon != null) {
            ViewUtils5.setIconPadding(leadingIcon, iconPadding);
        }
        
        if (trailingView != null) {
            ViewUtils5.setViewPadding(trailingView, iconPadding);
        }

        if (trailingSecondaryView != null) {
            ViewUtils5.setViewPadding(trailingSecondaryView, iconPadding);
        }
        
        // 边距微调
        int margin = lerp(progress, endMarginStart, endMarginEnd);
        // setMarginEnd follows layout direction: this is the right margin in left-to-right layouts
        // and the left margin in right-to-left ones.
        if (subtitleText != null) {
            ViewGroup.LayoutParams layoutParams = subtitleText.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                if (lp != null) {
                    lp.setMarginEnd(margin);
                    ViewUtils5.updateLayoutParams(subtitleText, lp);
                }
            }
        }

        // The subtitle's params are fetched and pushed again for the bottom margin, a second
        // update on the same view in the same frame.
        int bottomLow = lerp(progress, bottomMarginLowStart, bottomMarginLowEnd);
        if (subtitleText != null) {
            ViewGroup.LayoutParams layoutParams = subtitleText.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                if (lp != null) {
                    lp.bottomMargin = bottomLow;
                    ViewUtils5.updateLayoutParams(subtitleText, lp);
                }
            }
        }
    }
    
    /**
     * Linear interpolation between two pixel values, rounded by toPixelSize. Progress 0 returns
     * toPixelSize(start), 1 returns toPixelSize(end), and values outside 0..1 extrapolate past the
     * ends.
     */
    public static int lerp(float progress, int start, int end) {
        return ViewUtils2.toPixelSize(start + (end - start) * progress);
    }
}
