/*
 * Callback for a banner click, with its view, position and banner.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.BannerInRoom;

public interface BannerClickListener {
    void onBannerClick(View view, int position, BannerInRoom banner);
}
