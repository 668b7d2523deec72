/*
 * Receives banner show events from PdpBannerLayout.bindData and banner click events.
 */
package app.ui;

import android.view.View;

public interface PdpBannerListener {
    void onBannerShow(View view, SeaPdpBannerContentConfig config);

    void onBannerClick(PdpBannerLayout view, SeaPdpBannerContentConfig config);
}
