/*
 * Process-wide static state shared by the landing page, the status view factory and the retry
 * listener: the current status, the last subtitle URL, the status view and a one-shot isSafe flag.
 * showStatusView attaches the status view to the page's container and pushes status and url into
 * the view model.
 */
package app.ui;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.music.ui.MusicLandingPageViewModel;

import kotlin.jvm.functions.Function1;

public final class AnchorStatusHolder {
    public static final AnchorStatusHolder INSTANCE = new AnchorStatusHolder();
    public static SparkContext sparkContext;
    public static SparkActivity sparkActivity;
    public static MusicLandingPageViewModel viewModel;
    public static String status = "safe";
    public static String url = "";
    public static AnchorStatusView statusView;
    public static boolean isSafe;

    /**
     * Must run on the main thread, since it calls LiveData.setValue, and needs viewModel assigned,
     * because it is dereferenced without a check. The status view gets the current status and a
     * wrapper of the web view and callback before it is added to the container's parent.
     */
    public static void showStatusView(WebView webView, Function1 function1) {
        AnchorStatusView anchorStatusView = statusView;
        if (anchorStatusView != null) {
            anchorStatusView.setCurrentStatus$anchor_business_release(status);
            anchorStatusView.setCurrentStatusView$anchor_business_release(new WebStatusView(webView, function1));
        }
        ViewGroup viewGroup = null;
        SparkContext sparkContext2 = sparkContext;
        if (sparkContext2 != null) {
            viewGroup = WebViewLookup.findContainerParent(sparkContext2);
        }
        AnchorStatusView anchorStatusView2 = statusView;
        if (viewGroup != null) {
            try {
                viewGroup.addView(anchorStatusView2);
            } catch (IllegalArgumentException e) {
                // no status view to add
            }
        }
        MusicLandingPageViewModel musicLandingPageViewModel = viewModel;
        musicLandingPageViewModel.setQuery(status);
        MusicLandingPageViewModel musicLandingPageViewModel2 = viewModel;
        musicLandingPageViewModel2.primaryLiveData.setValue(url);
    }
}
