/*
 * Click action that copies the current web page URL to the clipboard and then shows a confirmation
 * toast. It reads the sparkContext and activity from the shared AnchorLandingPage, finds the
 * WebView through WebViewLookup and hands the clip, together with a certificate, to
 * ClipboardUtils.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.webkit.WebView;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.tiktok.lite.R;

public final class CopyUrlAction implements ClickAction4 {
    public final AnchorLandingPage pageHolder;

    public CopyUrlAction(AnchorLandingPage pageHolder) {
        this.pageHolder = pageHolder;
    }

    @Override
    public final void run() {
        ClipboardManager clipboardManager;

        SparkContext sparkContext = this.pageHolder.sparkContext;
        WebView webKitView = WebViewLookup.findWebKitView(sparkContext);
        // url stays null when no WebView is found; the clip is still built, with null as both
        // label and text, and still copied.
        String url = webKitView != null ? webKitView.getUrl() : null;

        SparkActivity activity = this.pageHolder.activity;
        if (activity != null) {
            // Without an activity the clipboard manager stays null and is passed to ClipboardUtils
            // as it is.
            clipboardManager = (ClipboardManager) ViewUtils5.getSystemService(activity, "clipboard");
        } else {
            clipboardManager = null;
        }

        ClipData clipData = ClipData.newPlainText(url, url);
        ClipboardUtils.copyToClipboard(clipboardManager,
            clipData,
            CertProviderManagerKt.findCert("bpea-music_3d_party_webpage", 1476399141));

        // The activity is read again here, so the toast is skipped whenever it is null, even
        // though the copy step has already run.
        SparkActivity toastContext = this.pageHolder.activity;
        if (toastContext != null) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(toastContext);
            toastBuilder.setIcon(R.raw.icon_tick_fill_small);
            
            Integer primaryTextColor = ThemeAttrResolver2.resolveAttr(R.attr.zs,
                 AppContextHolder20.getContext());
            // Uses color 0 when the theme attribute does not resolve to a value.
            toastBuilder.setTextColor(primaryTextColor != null ? primaryTextColor.intValue() : 0);
            toastBuilder.setText(R.string.fg3);
            toastBuilder.show();
        }
    }
}
