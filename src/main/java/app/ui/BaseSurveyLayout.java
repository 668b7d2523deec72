/*
 * Abstract ConstraintLayout for a survey card, sharing a main-looper handler and a
 * PreviewSurveyViewModel with subclasses. Both close paths call reset, which clears everything
 * pending on the handler, then post an exit request to the view model's feedState.
 * scheduleAutoDismiss posts onto that same handler, so a reset before the delay passes cancels it.
 * Static helpers size a close icon by UI version and an experiment flag.
 */
package app.ui;

import synthetic.AutoDismissRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.android.livesdk.survey.model.SurveyData;
import com.bytedance.android.livesdk.survey.model.SurveyShowMode;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel;

import kotlin.Pair;

public abstract class BaseSurveyLayout extends ConstraintLayout {
    /**
     * Every delayed task of this layout goes here so reset can clear them in one call; after
     * setUiHandler, tasks still on the old handler are out of reset's reach.
     */
    public Handler uiHandler = new BPEAHandler(Looper.getMainLooper());
    public PreviewSurveyViewModel surveyViewModel;

    public BaseSurveyLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Default style is a 20 dp icon, no padding and 8 dp top and end margins; the big style is 32
     * dp with 6 dp padding and 2 dp margins. A null view is ignored.
     */
    public static void styleIcon(TuxIconView iv, boolean isNewUi) {
        if (iv == null) return;
        int p = 0;
        int s = SurveyDimens.smallIconSize;
        int m = SurveyDimens.mediumPadding;
        if (isNewUi) {
            p = SurveyDimens.iconPadding;
            s = SurveyDimens.largeIconSize;
            m = SurveyDimens.smallMargin;
        }
        ViewVisibility4.setSize(s, s, iv);
        iv.setPadding(p, p, p, p);
        LiveUtilsKt.setTopMargin(m, iv);
        LiveUtilsKt.setEndMargin(m, iv);
    }

    /**
     * 更新图标样式（仅当实验标志与版本不匹配时更新）
     */
    public static void updateIconStyle(TuxIconView iv) {
        // The flag, not the UI version, decides the final look: a new-UI build without the flag
        // gets the small style, an old-UI build with it gets the big one, and matching cases are
        // left alone.
        boolean isBigIcon = ((Number) ExperimentSetting4875.VALUE.getValue()).intValue() == 1;
        if (AppUiVersion.isNewUi()) {
            if (!isBigIcon) {
                styleIcon(iv, false);
            }
        } else if (isBigIcon) {
            styleIcon(iv, true);
        }
    }

    public abstract void applyBackground(int i2);

    public abstract ViewGroup.LayoutParams createLayoutParams();

    public void dismiss(String str) {
        reset();
        PreviewSurveyViewModel previewSurveyViewModel = surveyViewModel;
        if (previewSurveyViewModel != null) {
            LiveData liveData = previewSurveyViewModel.feedState;
            if (liveData != null) {
                // Sent only when both the view model and its feedState exist; LiveData.setValue
                // must run on the main thread.
                liveData.setValue(new SurveyRequestParams(EventGroup.NULL, MapUtils.mapOf(new Pair<>("exit_method", str)), 2));
            }
        }
    }

    public abstract void onSurveyDismissed();

    /**
     * 安排自动关闭 (AutoDismissRunnable)
     */
    public void scheduleAutoDismiss() {
        Handler handler = uiHandler;
        AutoDismissRunnable runnable = new AutoDismissRunnable(this, 283);
        SurveyViewModel model = surveyViewModel;
        SurveyData data;
        SurveyShowMode showMode;
        long showDurationMs;
        // Falls back to 30000 ms (30 seconds) when the view model, its survey data or the show
        // mode is missing.
        if (model != null && (data = model.LL) != null && (showMode = data.showMode) != null) {
            showDurationMs = showMode.showDurationMs;
        } else {
            showDurationMs = 30000L;
        }
        ViewUtils5.postDelayed(showDurationMs, handler, runnable);
    }

    public final void submitSurvey() {
        // Same path as dismiss, but with EventGroup.ROUTE and a fixed exit method of submit.
        reset();
        PreviewSurveyViewModel previewSurveyViewModel = surveyViewModel;
        if (previewSurveyViewModel != null) {
            LiveData liveData = previewSurveyViewModel.feedState;
            if (liveData != null) {
                liveData.setValue(new SurveyRequestParams(EventGroup.ROUTE, MapUtils.mapOf(new Pair<>("exit_method", "submit")), 2));
            }
        }
    }

    public final PreviewSurveyViewModel getSurveyViewModel() {
        return surveyViewModel;
    }

    public final Handler getUiHandler() {
        return uiHandler;
    }

    public void reset() {
        // A null token removes every pending callback and message, the auto-dismiss runnable
        // included.
        uiHandler.removeCallbacksAndMessages(null);
    }

    public final void setSurveyViewModel(PreviewSurveyViewModel previewSurveyViewModel) {
        surveyViewModel = previewSurveyViewModel;
    }

    public final void setUiHandler(Handler handler) {
        uiHandler = handler;
    }
}
