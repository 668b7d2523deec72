/*
 * Singleton account listener that ignores the result arguments and, on every account result,
 * refreshes the app context holder first and then asks the video gift service to reload its gifts.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.setting.services.VideoGiftService;

public final class GiftAccountListener implements AccountListener2 {
    public static final GiftAccountListener INSTANCE;

    static {
        INSTANCE = new GiftAccountListener();
    }

    @Override
    public final void onAccountResult(int i, boolean z, int j, User user) {
        AppContextHolder2.refresh();

        VideoGiftService.getInstance().refreshGifts();
    }
}
