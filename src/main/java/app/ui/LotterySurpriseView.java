/*
 * A FrameLayout that stacks two single-line TuxTextViews for cycling through a list of strings.
 * setDataAndStart stores the list, calls LIZ(null) on any earlier job, puts the first string in
 * the first view, resets both views and launches a LotteryAnimationLoop in a scope bound to the
 * main dispatcher. onDetachedFromWindow cancels that scope. A fixed 480 ms value and a total
 * duration read from SurpriseAnimSettings at construction are kept for the loop to use.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.settings.ECSurpriseSetAnimDebugInfo;

import java.util.List;

import kotlinx.coroutines.JobSupport;

public final class LotterySurpriseView extends FrameLayout {

    /**
     * Starts as the shared EmptyList2 instance; setDataAndStart replaces it only with a non-empty
     * list.
     */
    public List<String> textList;
    /**
     * Reset to 0 whenever setDataAndStart accepts a list.
     */
    public int textIndex;
    public final TuxTextView firstTextView;
    public final TuxTextView secondTextView;
    public final long fixedDurationMs;
    /**
     * 22 dp converted to pixels; resetTextAnimation shifts the second view right by this amount.
     */
    public final int slideOffset;
    /**
     * Created on the main dispatcher; the animation loop is launched in it and it is cancelled on
     * detach.
     */
    public final ScopeHolder scope;
    /**
     * The job of the last launched loop; the next setDataAndStart calls LIZ(null) on it before
     * launching another.
     */
    public LaunchedJob pendingJob;
    public boolean animating;
    public String pendingText;
    public final ECSurpriseSetAnimDebugInfo animDebugInfo;
    /**
     * Copied from the settings once, so later setting changes do not reach a view that already
     * exists.
     */
    public final long lotteryTotalDurationMs;

    public LotterySurpriseView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.slideOffset = DimensionUtils2.toPx(DpConverter2.dpToRaw(22));
        this.textList = EmptyList2.INSTANCE;
        UiDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
        this.scope = CoroutineScopeFactory2.create(mainDispatcher);
        this.fixedDurationMs = 480L;

        this.animDebugInfo = SurpriseAnimSettings.getDebugInfo();
        this.lotteryTotalDurationMs = this.animDebugInfo.lotteryTotalDurationMs;

        // Fills the width, wraps the height, shows one line and ellipsizes the end.
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        ViewUtils5.applyLayoutParams(tuxTextView, new FrameLayout.LayoutParams(-1, -2));
        tuxTextView.setMaxLines(1);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        this.firstTextView = tuxTextView;

        TuxTextView tuxTextView2 = new TuxTextView(context, null, 6, 0);
        ViewUtils5.applyLayoutParams(tuxTextView2, new FrameLayout.LayoutParams(-1, -2));
        tuxTextView2.setMaxLines(1);
        tuxTextView2.setEllipsize(TextUtils.TruncateAt.END);
        // getHeight is 0 on a view that is not yet laid out, so this sets translationY to 0 here.
        ViewUtils5.setTranslationY(tuxTextView2, tuxTextView2.getHeight());
        this.secondTextView = tuxTextView2;

        // Must follow the creation of both views, since setTuxTextFont uses both fields.
        setTuxTextFont(33);
        // Added in this order, so the second view is drawn above the first.
        addView(this.firstTextView);
        addView(this.secondTextView);
    }

    /**
     * Puts both views in the start state: the first fully opaque at translationY 0, the second
     * transparent and shifted slideOffset pixels to the right.
     */
    public final void resetTextAnimation() {
        TuxTextView tuxTextView = this.firstTextView;
        if (tuxTextView != null) {
            ViewUtils5.setAlphaValue(tuxTextView, 1.0f);
        }
        TuxTextView tuxTextView2 = this.firstTextView;
        if (tuxTextView2 != null) {
            ViewUtils5.setTranslationY(tuxTextView2, 0.0f);
        }
        TuxTextView tuxTextView3 = this.secondTextView;
        if (tuxTextView3 != null) {
            ViewUtils5.setAlphaValue(tuxTextView3, 0.0f);
        }
        TuxTextView tuxTextView4 = this.secondTextView;
        if (tuxTextView4 != null) {
            ViewUtils5.setTranslationX(tuxTextView4, this.slideOffset);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels this view's scope, the scope in which setDataAndStart launches its loop.
        CoroutineScopeFactory2.cancelScope(this.scope, null);
    }

    public final void setDataAndStart(List<String> texts) {
        // Null or empty input is ignored and leaves the current list and any running loop as they
        // are.
        if (texts == null) return;
        if (texts.isEmpty()) return;
        this.textList = texts;
        this.textIndex = 0;
        JobSupport job = this.pendingJob;
        if (job != null) {
            // The previous loop's job is handled first, before the views are reset and a new job
            // replaces pendingJob.
            job.LIZ(null);
        }
        // textIndex is 0 here, so this reads the first element, e.g. A from [A, B].
        String firstText = ListProtector.get(this.textList, this.textIndex);
        this.firstTextView.setText(firstText);
        ViewUtils5.setTranslationX(this.firstTextView, 0.0f);
        ViewVisibilityUtils3.hideViewImmediately(this.firstTextView);
        ViewVisibilityUtils3.hideViewImmediately(this.secondTextView);
        // Runs after the hide calls, so the loop launched below starts from the reset alpha and
        // translation values.
        resetTextAnimation();
        // Set before launch, so LotteryAnimationLoop, which is given this view, starts with
        // animating true and no pending text.
        this.animating = true;
        this.pendingText = null;
        this.pendingJob = CoroutineLaunchers.launch(this.scope, null, null, new LotteryAnimationLoop(this, null), 3);
    }

    /**
     * Applies the same font code to both views so the two texts match.
     */
    public final void setTuxTextFont(int fontCode) {
        this.firstTextView.setTuxFont(fontCode);
        this.secondTextView.setTuxFont(fontCode);
    }
}
