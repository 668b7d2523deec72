/*
 * Runs one of two deferred UI jobs chosen by index: showing a minis load failure on a
 * MinisFragment, or submitting a bubble into a BubbleContainer. The untyped fields are cast
 * differently for each job, so whoever builds a task must pair the index with matching objects or
 * a cast fails at run time. The load-error job fills the status page through the fragment's
 * MinisStatusController according to the ErrorCode23 value, updates the fragment's nav bar and
 * buttons, and marks the load as failed. For a still-pending load it also records performance data
 * and reports a biz exception by status code. Each job is wrapped in TraceLogger begin/end calls,
 * and ExceptionFilter decides which throwables are swallowed.
 */
package Y;

import app.ui.ActionButton;
import app.ui.BubbleContainer;
import app.ui.Bubble2;
import app.ui.DrawableBuilder;
import app.ui.ErrorCode23;
import app.ui.ExceptionFilter;
import app.ui.FragmentLoadCallback;
import app.ui.IntHolder;
import app.ui.LoadState72;
import app.ui.MinisEventTracker;
import app.ui.MinisLoadPerfModel;
import app.ui.MinisPerfReporter;
import app.ui.MinisSparkCache;
import app.ui.MinisStatusController;
import app.ui.NoWhenBranchException;
import app.ui.OptimizerHelper;
import app.ui.ShareFlagHolder2;
import app.ui.SparkView;
import app.ui.StageInfo;
import app.ui.Stage;
import app.ui.StatusView4;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;
import app.ui.WebviewLoadStageInfo;
import app.ui.AvatarImageView6;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.crash.Npth;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;

public class DeferredTask implements Runnable {
    /**
     * Chooses the job in run(): 0 shows the load error and 1 submits the bubble; any other value
     * makes run() do nothing.
     */
    public final int index;
    /**
     * Holds an ErrorCode23 for job 0 and a Bubble2 for job 1.
     */
    public Object errorType;
    /**
     * Holds the Map of log arguments for job 0, used for the load-result report and the biz
     * exception; holds an IntHolder whose element is passed to the bubble for job 1.
     */
    public Object extras;
    /**
     * Holds the MinisFragment for job 0 and the BubbleContainer for job 1.
     */
    public Object fragment;
    /**
     * Holds the load status code for job 0, which drives the status page and the biz exception
     * tag; for job 1 it is passed as the last argument to Bubble2.submit.
     */
    public int statusCode;

    /**
     * The arguments do not follow field order: obj goes to fragment, obj2 to errorType, i to
     * statusCode, extras to extras and i2 to index.
     */
    public DeferredTask(Object obj, Object obj2, int i, Object extras, int i2) {
        this.index = i2;
        this.fragment = obj;
        this.errorType = obj2;
        this.statusCode = i;
        this.extras = extras;
    }

    public final void showLoadError() {
        View findViewById;
        View findViewById2;
        MinisFragment minisFragment = (MinisFragment) this.fragment;
        // Stores the error type on the fragment before anything else, so the fragment keeps the
        // latest error even when no status controller exists.
        ErrorCode23 errorCode23 = minisFragment.loadErrorType = (ErrorCode23) this.errorType;
        MinisStatusController statusController = minisFragment.minisHeaderPresenter;
        // Without a header presenter, the whole status page update is skipped, but the nav bar,
        // buttons, load state and reporting below still run.
        if (statusController != null) {
            int i = this.statusCode;
            int optimizerValue = OptimizerHelper.blackDenseRegionValue;
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onLoadError, context:").append(statusController.activity).append(", statusView:").append(statusController.statusView));
            Context context2 = statusController.activity;
            // The error-specific page is built only when the controller has an activity; the steps
            // after the switch that clear the loading animation and show the root view run either
            // way.
            if (context2 != null) {
                switch (errorCode23) {
                    case ERROR_CANNOT_OPEN_MINIS:
                        // Every showStatus call in this switch uses the same controller views and
                        // refresher. Only the three boolean flags and the last argument differ:
                        // region, offline and age gate each set a different flag, and only age
                        // gate passes 24 instead of 32.
                        MinisStatusController.showStatus(statusController, context2, statusController.rootView, statusController.statusRefresher, false, false, false, i, 32);
                        break;
                    case ERROR_NO_PERMISSION:
                        MinisStatusController.showStatus(statusController, context2, statusController.rootView, statusController.statusRefresher, false, false, false, i, 32);
                        break;
                    case ERROR_NATIVE_DOWNLAOD_FAILED:
                        MinisStatusController.showStatus(statusController, context2, statusController.rootView, statusController.statusRefresher, false, false, false, i, 32);
                        break;
                    case ERROR_REGION_NOT_AVAILABLE:
                        MinisStatusController.showStatus(statusController, context2, statusController.rootView, statusController.statusRefresher, true, false, false, i, 32);
                        break;
                    case ERROR_OFFLINE_NOT_AVAILABLE:
                        MinisStatusController.showStatus(statusController, context2, statusController.rootView, statusController.statusRefresher, false, true, false, i, 32);
                        break;
                    case ERROR_NETWORK_NOT_AVAILABLE:
                        // The network case builds the page itself instead of calling showStatus.
                        // Every view is looked up only when the root view exists, and each one is
                        // null-checked separately because findViewById can return null.
                        View view2 = statusController.rootView;
                        FragmentLoadCallback statusRefresher = statusController.statusRefresher;
                        ImageView iconView = null;
                        TextView titleView = null;
                        TextView messageView = null;
                        ActionButton actionButton = null;
                        TuxTextView debugMessageView = null;
                        if (view2 != null) {
                            findViewById = view2.findViewById(R.id.nva);
                            iconView = (ImageView) findViewById;
                            findViewById2 = view2.findViewById(R.id.nvc);
                            titleView = (TextView) findViewById2;
                            findViewById = view2.findViewById(R.id.nvb);
                            messageView = (TextView) findViewById;
                            findViewById = view2.findViewById(R.id.spx);
                            actionButton = (ActionButton) findViewById;
                            findViewById = view2.findViewById(R.id.nv_);
                            debugMessageView = (TuxTextView) findViewById;
                        }
                        // Runs before the null checks below, so the debug message receives the
                        // status code even when the debug view was not found.
                        statusController.showDebugMsg(debugMessageView, i);
                        if (actionButton != null) {
                            ViewUtils5.setButtonVisibility(actionButton, 0);
                            // The retry listener wraps the controller's refresher, so tapping the
                            // button goes back through the refresher.
                            ViewUtils5.setClickListener(actionButton, new RetryClickListener(statusRefresher, 99));
                        }
                        if (iconView != null) {
                            Activity activity = statusController.activity;
                            if (activity != null) {
                                DrawableBuilder builder = new DrawableBuilder();
                                builder.resId = R.drawable.c3x;
                                iconView.setImageDrawable(builder.build(activity));
                            }
                            TypedValue iconBackground = new TypedValue();
                            // Resolves a theme attribute with reference resolution enabled and
                            // uses its data as the icon background color; the background is set
                            // even when there is no activity to build the drawable.
                            context2.getTheme().resolveAttribute(R.attr.a0z, iconBackground, true);
                            iconView.setBackgroundColor(iconBackground.data);
                        }
                        if (titleView != null) {
                            String title_network_not_available = context2.getString(R.string.ae0);
                            titleView.setText(title_network_not_available);
                        }
                        if (messageView != null) {
                            String message_network_not_available = context2.getString(R.string.adz);
                            messageView.setText(message_network_not_available);
                        }
                        break;
                    case ERROR_APP_VERSION_NOT_SUPPORTED:
                        // The version-not-supported case hides the default icon, title, message
                        // and generic debug view, then shows the avatar, two formatted texts and
                        // an action button.
                        View rootView = statusController.rootView;
                        FragmentLoadCallback retryClickListener = statusController.statusRefresher;
                        ImageView iconView2 = null;
                        AvatarImageView6 avatarView = null;
                        TuxTextView titleView1 = null;
                        TuxTextView messageView1 = null;
                        TuxTextView detailMessageView = null;
                        TuxTextView debugMessageView1 = null;
                        ActionButton actionButton2 = null;
                        if (rootView != null) {
                            ImageView imageView = (ImageView) rootView.findViewById(R.id.nva);
                            iconView2 = imageView;
                            AvatarImageView6 avatarImageView = (AvatarImageView6) rootView.findViewById(R.id.nv0);
                            avatarView = avatarImageView;
                            TuxTextView textView3 = (TuxTextView) rootView.findViewById(R.id.nvc);
                            titleView1 = textView3;
                            TuxTextView textView4 = (TuxTextView) rootView.findViewById(R.id.nvb);
                            messageView1 = textView4;
                            TuxTextView textView5 = (TuxTextView) rootView.findViewById(R.id.nv2);
                            detailMessageView = textView5;
                            TuxTextView textView6 = (TuxTextView) rootView.findViewById(R.id.nv1);
                            debugMessageView1 = textView6;
                            ActionButton button2 = (ActionButton) rootView.findViewById(R.id.ioz);
                            actionButton2 = button2;
                            findViewById = rootView.findViewById(R.id.nv_);
                            TuxTextView debugView = (TuxTextView) findViewById;
                            if (debugView != null) {
                                ViewUtils5.setTextViewVisibility(debugView, 8);
                            }
                        }
                        if (iconView2 != null) {
                            ViewUtils5.setImageViewVisibility(8, iconView2);
                        }
                        if (titleView1 != null) {
                            ViewUtils5.setTextViewVisibility(titleView1, 8);
                        }
                        if (messageView1 != null) {
                            ViewUtils5.setTextViewVisibility(messageView1, 8);
                        }
                        if (avatarView != null) {
                            ViewUtils5.setAvatarVisibility(avatarView, 0);
                        }
                        if (detailMessageView != null) {
                            Object[] formatArgs = new Object[1];
                            String minisTitle = statusController.minisTitle;
                            // A missing minis title becomes an empty string so the format call
                            // always receives one non-null argument.
                            if (minisTitle == null) {
                                minisTitle = "";
                            }
                            formatArgs[0] = minisTitle;
                            Context context4 = statusController.activity;
                            // Without an activity the pattern is empty, so the detail text ends up
                            // empty whatever the title is.
                            String formatPattern = context4 != null ? context4.getString(R.string.ai5) : "";
                            String formatted = ViewUtils5.formatString(formatPattern, Arrays.copyOf(formatArgs, formatArgs.length));
                            detailMessageView.setText(formatted);
                        }
                        if (debugMessageView1 != null) {
                            Object[] formatArgs = new Object[1];
                            String spanText = statusController.minisTitle;
                            if (spanText == null) {
                                spanText = "";
                            }
                            formatArgs[0] = spanText;
                            Context context4 = statusController.activity;
                            String formatPattern = context4 != null ? context4.getString(R.string.ai4) : "";
                            String formatted = ViewUtils5.formatString(formatPattern, Arrays.copyOf(formatArgs, formatArgs.length));
                            debugMessageView1.setText(formatted);
                        }
                        if (actionButton2 != null) {
                            Context context5 = statusController.activity;
                            // Without an activity the button text is set to null rather than to a
                            // string.
                            String actionText = context5 != null ? context5.getString(R.string.ai3) : null;
                            actionButton2.setText(actionText);
                        }
                        if (detailMessageView != null) {
                            ViewUtils5.setTextViewVisibility(detailMessageView, 0);
                        }
                        if (debugMessageView1 != null) {
                            ViewUtils5.setTextViewVisibility(debugMessageView1, 0);
                        }
                        if (actionButton2 != null) {
                            ViewUtils5.setButtonVisibility(actionButton2, 0);
                        }
                        statusController.bindAvatar(avatarView);
                        if (actionButton2 != null) {
                            ViewUtils5.setButtonVisibility(actionButton2, 0);
                            // The listener gets the refresher and the context, so the tap is
                            // handled with both available.
                            ViewUtils5.setClickListener(actionButton2, new ActionClickListener(retryClickListener, context2, 24));
                        }
                        break;
                    case ERROR_AGE_GATE_LIMITATION:
                        MinisStatusController.showStatus(statusController, context2, statusController.rootView, statusController.statusRefresher, false, false, true, i, 24);
                        break;
                    default:
                        // Any ErrorCode23 constant not listed above throws instead of leaving the
                        // page unchanged.
                        throw new NoWhenBranchException();
                }
            }
            // Runs for every error type, and also when the activity was null: the loading
            // animation is cleared, the status view is set to 8 (View.GONE) and the root view to 0
            // (View.VISIBLE).
            statusController.clearLoadingAnimation();
            StatusView4 statusView4 = statusController.statusView;
            if (statusView4 != null) {
                ViewUtils5.setStatusViewVisibility(statusView4, 8);
            }
            View view3 = statusController.rootView;
            if (view3 != null) {
                ViewUtils5.setViewVisibility(0, view3);
            }
            // isLoading works as a once-only guard, so the loading page show event is reported
            // only on the first error handled by this controller.
            if (!statusController.isLoading) {
                MinisEventTracker.INSTANCE.reportLoadingPageShow(i, false);
                statusController.isLoading = true;
            }
        }
        TuxNavBar bar = ((MinisFragment) this.fragment).navBar;
        if (bar != null) {
            // 4 is the value of View.INVISIBLE, so the nav bar keeps its space in the layout while
            // hidden.
            ViewUtils5.setNavBarVisibility(bar, 4);
        }
        ErrorCode23 errorCode232 = ErrorCode23.ERROR_OFFLINE_NOT_AVAILABLE;
        // The fragment icon is enabled only for the offline error; every other error type disables
        // it.
        boolean z = this.errorType == errorCode232;
        MinisFragment minisFragment2 = (MinisFragment) this.fragment;
        minisFragment2.setIconEnabled(z);
        ((MinisFragment) this.fragment).updateNavBarColor(true);
        ActionButton button3 = ((MinisFragment) this.fragment).errorView;
        if (button3 != null) {
            ViewUtils5.setButtonVisibility(button3, 8);
        }
        ActionButton errorView = ((MinisFragment) this.fragment).shortcutView;
        if (errorView != null) {
            ViewUtils5.setButtonVisibility(errorView, 8);
        }
        ShareFlagHolder2.flagFourth = false;
        ((MinisFragment) this.fragment).setMinisLoadStatus(LoadState72.LOAD_FAILED, false);
        MinisFragment minisFragment3 = (MinisFragment) this.fragment;
        // The block runs only while a page load is pending and the fragment is not already marked
        // as failed; clearing isPageLoadPending at its end keeps a second error for the same load
        // from reporting again.
        if (!(!minisFragment3.isPageLoadPending || minisFragment3.isLoadFailed)) {
            MinisLoadPerfModel minisLoadPerfModel = minisFragment3.loadPerfData;
            if (minisLoadPerfModel != null) {
                minisLoadPerfModel.setResult(false, this.statusCode);
            }
            MinisLoadPerfModel minisLoadPerfModel2 = ((MinisFragment) this.fragment).loadPerfData;
            StageInfo webViewLoadStage = null;
            if (minisLoadPerfModel2 != null) {
                webViewLoadStage = minisLoadPerfModel2.getStage(Stage.WEBVIEW_LOAD);
            }
            // The stage becomes null when the perf model is missing, has no WEBVIEW_LOAD stage, or
            // holds a different stage type, and that null is still passed to bindStage.
            if (!(webViewLoadStage instanceof WebviewLoadStageInfo)) {
                webViewLoadStage = null;
            }
            WebviewLoadStageInfo webviewLoadStage = (WebviewLoadStageInfo) webViewLoadStage;
            MinisSparkCache sparkCache = MinisSparkCache.INSTANCE;
            SparkView sparkView = minisFragment3.sparkView;
            sparkCache.bindStage(sparkView, webviewLoadStage);
            if (webviewLoadStage != null) {
                MinisLoadPerfModel minisLoadPerfModel3 = ((MinisFragment) this.fragment).loadPerfData;
                if (minisLoadPerfModel3 != null) {
                    minisLoadPerfModel3.recordStage(webviewLoadStage);
                }
            }
            JSONArray perfUrlArray = MinisPerfReporter.startupDownloadArray;
            MinisFragment minisFragment4 = (MinisFragment) this.fragment;
            // Casts extras to Map, so job 0 requires a Map or null there; the same map is reused
            // as the log arguments below.
            MinisPerfReporter.reportLoadResult(minisFragment4.loadPerfData, minisFragment4.schemaData, (Map) this.extras);
            MinisFragment minisFragment5 = (MinisFragment) this.fragment;
            MinisPerfReporter.reportLoadPerf(minisFragment5.loadPerfData, minisFragment5.schemaData);
            int i2 = this.statusCode;
            Map<String, String> logArgs = (Map) this.extras;
            // A new Throwable captures the current stack for the report, since no real exception
            // exists on this path.
            Throwable throwable = new Throwable();
            // Each failing status code is reported under its own biz exception tag.
            if (i2 != 200) {
                // Only 200, 201 and 301 lead to a report; for example a status code of 404 sends
                // no biz exception but still clears the pending flag.
                if (i2 != 201) {
                    if (i2 == 301) {
                        Npth.reportBizException("ttop_minis_biz_exception", throwable, "minis_load_failed", logArgs, logArgs);
                    }
                } else {
                    Npth.reportBizException("ttop_minis_biz_exception", throwable, "minis_meta_data_error", logArgs, logArgs);
                }
            } else {
                Npth.reportBizException("ttop_minis_biz_exception", throwable, "minis_meta_request_failed", logArgs, logArgs);
            }
            ((MinisFragment) this.fragment).isPageLoadPending = false;
        }
    }

    public static final void runShowLoadError(DeferredTask task) {
        // Brackets the load-error job in a named trace; throwables that
        // ExceptionFilter.shouldCatch rejects are rethrown.
        String traceName = "MinisFragment@a9ca.onMinisLoadError$1$1";
        TraceLogger.begin(traceName);
        try {
            task.showLoadError();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end(traceName);
    }

    public static final void runSubmitBubble(DeferredTask task) {
        String traceName = "EcMixMallBubblePool@a8df.submitBubble$3";
        TraceLogger.begin(traceName);
        try {
            BubbleContainer container = (BubbleContainer) task.fragment;
            View v = container.container;
            // The bubble is submitted only while the container view is still attached to a parent,
            // so a detached container is skipped without error.
            if (v.getParent() != null) {
                BubbleContainer bubbleContainer = (BubbleContainer) task.fragment;
                Bubble2 b = (Bubble2) task.errorType;
                TextView textView = bubbleContainer.bubble;
                Object obj = task.extras;
                IntHolder holder = (IntHolder) obj;
                // The IntHolder in extras supplies the int element, and statusCode is passed as
                // the last argument.
                b.submit(textView, holder.element, task.statusCode);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end(traceName);
    }

    // index selects which of the merged tasks runs.
    @Override
    public final void run() {
        // The switch has no default branch, so an index outside 0 and 1 makes the task do nothing.
        switch (this.index) {
            case 0:
                runShowLoadError(this);
                break;
            case 1:
                runSubmitBubble(this);
                break;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prefixes the default Object description with the index and an underscore; for example
        // index 1 gives "1_" followed by the class name and hash.
        sb.append(this.index);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
