/*
 * Drives a mini-program status screen: error messages with an optional retry button, a debug error
 * line, the icon image, loading-animation teardown and opening a terms page. The controller stores
 * the activity, view model and refresh callback it is given. The error path uses the activity for
 * the icon drawable and the view model for the debug client key, and binds retry to a callback
 * passed per call. Message updates are posted to the activity's UI thread, and each looked-up view
 * is null-checked before use.
 */
package app.ui;

import Y.ACListenerS147S0100000_29;
import Y.ARunnableS32S1100000_29;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MinisStatusController {
    public final Activity activity;
    public final boolean flag;
    public IconImageView iconDrawable;
    public boolean isLoading;
    /**
     * Set to null by clearLoadingAnimation once the animation is cancelled and hidden.
     */
    public LoadingAnimationView loadingAnimation;
    public int loadState;
    public TuxTextView msgTextView;
    /**
     * Read by loadIconImg; while null, no image request is made.
     */
    public String minisIconUrl;
    public String minisTitle;
    public TuxTextView titleTextView;
    public final StatusViewHost statusHost;
    public final View rootView;
    public final FragmentLoadCallback statusRefresher;
    public View statusView;
    public TuxTextView debugTextView;
    public MiniGameFragmentHolder stateListener;
    /**
     * Consulted only in the debug stage, for the client key of the latest meta response.
     */
    public MinisViewModel viewModel;

    public MinisStatusController(BaseFragmentActivity activity, MinisViewModel minisViewModel, boolean flag, StatusViewHost statusViewHost, View view, FragmentLoadCallback fragmentLoadCallback) {
        this.activity = activity;
        this.viewModel = minisViewModel;
        this.flag = flag;
        this.statusHost = statusViewHost;
        this.rootView = view;
        this.statusRefresher = fragmentLoadCallback;
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("init, refresher:");
        newBuilder.append(fragmentLoadCallback);
        StringBuilderUtils.build(newBuilder);
    }

    /**
     * Bits 8, 16 and 32 of mask force useAecMessage, useAe4Message and useAdxMessage to false;
     * other bits change nothing. Flags are checked in the order adx, aec, ae4, so with aec and adx
     * both true the adx title wins. Only when all three are false is the retry button shown, bound
     * to the callback, and the description filled.
     */
    public static void showStatus$default(MinisStatusController minisStatusController, Context context, View view, FragmentLoadCallback fragmentLoadCallback, boolean useAecMessage, boolean useAe4Message, boolean useAdxMessage, int monitorCode, int mask) {
        if ((mask & 8) != 0) {
            useAecMessage = false;
        }
        if ((mask & 16) != 0) {
            useAe4Message = false;
        }
        if ((mask & 32) != 0) {
            useAdxMessage = false;
        }
        minisStatusController.getClass();
        TuxTextView debugView = null;
        ImageView iconView;
        TextView titleView;
        TextView descView;
        StatusButton retryButton;
        // With no root view every widget stays null, so only the debug message logic runs and
        // nothing on screen changes.
        if (view != null) {
            iconView = (ImageView) view.findViewById(R.id.nva);
            titleView = (TextView) view.findViewById(R.id.nvc);
            descView = (TextView) view.findViewById(R.id.nvb);
            retryButton = (StatusButton) view.findViewById(R.id.spx);
            debugView = (TuxTextView) view.findViewById(R.id.nv_);
        } else {
            iconView = null;
            titleView = null;
            descView = null;
            retryButton = null;
        }
        minisStatusController.showDebugMsg(debugView, monitorCode);
        // The icon drawable is built only when an activity exists; otherwise the box's element is
        // never assigned before the icon is set from it.
        ValueBox valueBox = new ValueBox<>();
        Activity activity = minisStatusController.activity;
        if (activity != null) {
            DrawableBuilder drawableBuilder = new DrawableBuilder();
            drawableBuilder.resId = R.drawable.oj;
            valueBox.element = drawableBuilder.build(activity);
        }
        if (useAdxMessage) {
            if (iconView != null) {
                iconView.setImageDrawable((Drawable) valueBox.element);
            }
            if (titleView != null) {
                // context is dereferenced only when the title view exists, so a null context gets
                // through only when that lookup yields null.
                titleView.setText(context.getString(R.string.adx));
            }
            if (descView != null) {
                descView.setText("");
            }
            if (retryButton != null) {
                // Visibility 4 matches View.INVISIBLE, hiding the retry button while keeping its
                // space; the generic branch below uses 0, matching View.VISIBLE.
                ViewExtensions.setViewVisibility(retryButton, 4);
            }
        } else if (useAecMessage) {
            if (iconView != null) {
                iconView.setImageDrawable((Drawable) valueBox.element);
            }
            if (titleView != null) {
                titleView.setText(context.getString(R.string.aec));
            }
            if (descView != null) {
                descView.setText("");
            }
            if (retryButton != null) {
                ViewExtensions.setViewVisibility(retryButton, 4);
            }
        } else if (useAe4Message) {
            if (iconView != null) {
                iconView.setImageDrawable((Drawable) valueBox.element);
            }
            if (titleView != null) {
                titleView.setText(context.getString(R.string.ae4));
            }
            if (descView != null) {
                descView.setText("");
            }
            if (retryButton != null) {
                ViewExtensions.setViewVisibility(retryButton, 4);
            }
        } else {
            if (retryButton != null) {
                ViewExtensions.setViewVisibility(retryButton, 0);
                ViewExtensions.setOnClickListener(retryButton, new ACListenerS147S0100000_29(fragmentLoadCallback, 100));
            }
            if (iconView != null) {
                iconView.setImageDrawable((Drawable) valueBox.element);
            }
            if (titleView != null) {
                titleView.setText(context.getString(R.string.aef));
            }
            if (descView != null) {
                descView.setText(context.getString(R.string.aee));
            }
        }
    }

    /**
     * Returns before any work for a null view. The click listener is attached even when
     * minisIconUrl is null, in which case no image request is made.
     */
    public final void loadIconImg(IconImageView iconImageView) {
        if (iconImageView == null) {
            return;
        }
        ViewExtensions.setClickListener(iconImageView, new ACListenerS147S0100000_29(this, 98));
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("loadIconImg, minisIconUrl:");
        newBuilder.append(this.minisIconUrl);
        StringBuilderUtils.build(newBuilder);
        String iconUrl = this.minisIconUrl;
        if (iconUrl != null) {
            LightenImageRequestBuilder fromUrl = ImageRequests.fromUrl(iconUrl);
            fromUrl.target = iconImageView;
            // The request targets the given view, is tagged MinisStatusView and reports back
            // through an IconLoadListener bound to this controller.
            fromUrl.setTag("MinisStatusView");
            fromUrl.loadSafelyWithCallback(new IconLoadListener(this, 3));
        }
    }

    /**
     * Posts the update to the UI thread, so callers may be on any thread; without an activity the
     * message is dropped.
     */
    public final void showStatusMessage(String message) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new ARunnableS32S1100000_29(this, message, 5));
        }
    }

    /**
     * Posts in the same way as showStatusMessage with a different runnable variant, and likewise
     * does nothing without an activity.
     */
    public final void showHintMessage(String message) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new ARunnableS32S1100000_29(this, message, 6));
        }
    }

    /**
     * The debug text shows only when the recent schema's stage is MINIS_STAGE_DEBUG, compared by
     * identity; otherwise the view is emptied and set to 8, matching View.GONE. Example:
     * monitorCode 1003 with no loaded meta response gives ErrorCode:1003, then ClientKey:null on
     * the next line.
     */
    public final void showDebugMsg(TuxTextView tuxTextView, int monitorCode) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("showDebugMsg, monitorCode:");
        newBuilder.append(monitorCode);
        newBuilder.append(", minisStage: ");
        SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
        String clientKey = null;
        newBuilder.append(schemaParserData != null ? schemaParserData.minisStage : null);
        StringBuilderUtils.build(newBuilder);
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        // The client key comes from the view model's current meta response and stays null if any
        // link in that chain is missing.
        if ((currentSchemaData != null ? currentSchemaData.minisStage : null) == MinisStage.MINIS_STAGE_DEBUG) {
            MinisViewModel minisViewModel = this.viewModel;
            if (minisViewModel != null) {
                LiveData metaLiveData = minisViewModel.metaLiveData;
                if (metaLiveData != null) {
                    NetworkResponse response = (NetworkResponse) metaLiveData.getValue();
                    if (response != null) {
                        MinisMetaResp minisMetaResp = (MinisMetaResp) response.data;
                        if (minisMetaResp != null) {
                            clientKey = minisMetaResp.clientKey;
                        }
                    }
                }
            }
            StringBuilder messageBuilder = StringBuilderUtils.newBuilder();
            messageBuilder.append("ErrorCode:");
            messageBuilder.append(monitorCode);
            messageBuilder.append("\nClientKey:");
            messageBuilder.append(clientKey);
            String message = StringBuilderUtils.build(messageBuilder);
            if (tuxTextView != null) {
                // Gravity 3 is Gravity.LEFT, aligning the two-line text to the left.
                tuxTextView.setGravity(3);
                tuxTextView.setText(message);
                ViewExtensions.setTextViewVisibility(tuxTextView, 0);
            }
        } else if (tuxTextView != null) {
            tuxTextView.setGravity(3);
            tuxTextView.setText("");
            ViewExtensions.setTextViewVisibility(tuxTextView, 8);
        }
    }

    /**
     * Cancels before hiding, then drops the reference, so a second call finds null and does
     * nothing.
     */
    public final void clearLoadingAnimation() {
        LoadingAnimationView animationView = this.loadingAnimation;
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        LoadingAnimationView hiddenAnimationView = this.loadingAnimation;
        if (hiddenAnimationView != null) {
            ViewExtensions.setVisibility(8, hiddenAnimationView);
        }
        this.loadingAnimation = null;
    }

    /**
     * With a null activity only the log line is built and no page opens. The page opens with an
     * empty status view, a progress view, no actions and disableOpenInSystem set.
     */
    public static void openTermPage(Activity activity, String url) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("jumpTermPage, url:");
        newBuilder.append(url);
        StringBuilderUtils.build(newBuilder);
        if (activity != null) {
            SparkThirdContext sparkThirdContext = new SparkThirdContext();
            sparkThirdContext.url = url;
            sparkThirdContext.statusView = new EmptyStatusView();
            sparkThirdContext.bizCert = new ThirdPartyBizCert(402685961);
            sparkThirdContext.actions = null;
            sparkThirdContext.disableOpenInSystem = true;
            sparkThirdContext.progressBar = new ProgressViewHolder();
            ThirdPartyRouter.open(activity, sparkThirdContext);
        }
    }
}
