/*
 * Supplies the loading and error views for a hosted page: attachContext must come before views can
 * be created, and bindSparkContext before an error view can publish status. The error view starts
 * in the "no_internet" state, and its retry listener shares the same value box to reset it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.music.ui.MusicLandingPageViewModel;

public final class AnchorStatusViewFactory extends BaseStatusProvider {
    public Context hostContext;
    public MusicLandingPageViewModel viewModel;

    /**
     * Uses the same activity-scoped lookup as AnchorLandingPage, so both hold the same view model
     * instance when bound to the same activity.
     */
    @Override
    public final void bindSparkContext(SparkContext sparkContext) {
        PopupView2 popupView = sparkContext.getContainer();
        SparkActivity sparkActivity = null;
        if (popupView instanceof SparkActivity) {
            sparkActivity = (SparkActivity) popupView;
        }
        viewModel = ViewModelProviders.of(sparkActivity).get(MusicLandingPageViewModel.class);
    }

    @Override
    public final void attachContext(Context context) {
        hostContext = context;
    }

    /**
     * Returns null when no context is attached. The indicator is started and its flags set before
     * postInvalidate, so the next frame draws it animating.
     */
    @Override
    public final View createLoadingView() {
        LoadingView4 loadingView4 = null;
        Context hostContext = this.hostContext;
        if (hostContext != null) {
            loadingView4 = new LoadingView4(hostContext);
            LoadingView4 loadingView42 = loadingView4;
            LoadingIndicator loadingIndicator = loadingView42.indicator;
            LoadingIndicator loadingIndicator2 = loadingIndicator;
            loadingIndicator2.start();
            loadingIndicator2.animating = true;
            loadingIndicator2.visible = true;
            loadingIndicator2.postInvalidate();
        }
        return loadingView4;
    }

    /**
     * The value box is passed by reference to the retry listener, which overwrites it with "safe".
     * When isSafe is set, the flag is cleared first, so only the first status view created
     * afterwards records "no_internet" as the shared status and view model query; later ones leave
     * both unchanged.
     */
    @Override
    public final View createStatusView(PageRefreshable pageRefreshable) {
        ValueBox valueBox = new ValueBox();
        valueBox.element = "no_internet";
        AnchorStatusView anchorStatusView = null;
        Context context = hostContext;
        if (context != null) {
            anchorStatusView = new AnchorStatusView(context);
            anchorStatusView.setCurrentStatus$anchor_business_release((String) valueBox.element);
            anchorStatusView.setCurrentStatusView$anchor_business_release(new RetryClickListener2(pageRefreshable, valueBox, this));
        }
        if (AnchorStatusHolder.isSafe) {
            AnchorStatusHolder.isSafe = false;
            AnchorStatusHolder.status = (String) valueBox.element;
            MusicLandingPageViewModel musicLandingPageViewModel = viewModel;
            musicLandingPageViewModel.setQuery((String) valueBox.element);
        }
        return anchorStatusView;
    }

    /**
     * After release, both create methods return null until attachContext is called again.
     */
    @Override
    public final void release() {
        hostContext = null;
    }
}
