/*
 * Reacts to grid clicks on a MediaChooseFragment when the clicked position holds a
 * LongVideoCountHintItem. It styles that cell through the fragment's display state. While the
 * static VideoDisplayState.hasShown flag is false, it either asks LongVideoPopupManager to show
 * its popup or stores a per-user, per-slot Keva flag that LongVideoPopupManager.checkAndShow later
 * reads. It then logs a banner-show event and sets the flag.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.View;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public final class LongUploadBannerListener implements MediaClickListener2 {
    public final MediaChooseFragment fragment;

    public LongUploadBannerListener(MediaChooseFragment mediaChooseFragment) {
        this.fragment = mediaChooseFragment;
    }

    @Override // app.ui.MediaClickListener2
    public final void onMediaClick(int i, View view, TikTokMediaModel tikTokMediaModel) {
        boolean z = ListUtils17.getOrNull(i, this.fragment.mediaItems) instanceof LongVideoCountHintItem;
        MediaChooseFragment mediaChooseFragment = this.fragment;
        List<MediaCellItem> list = mediaChooseFragment.cellItems;
        // Position i counts adapter rows, and there are more of those than cellItems by the
        // difference computed here; for example, 12 rows and 10 cells map i = 5 to cell 3. A null
        // result fails instanceof.
        boolean z2 = ListUtils17.getOrNull(i - (mediaChooseFragment.adapter.getItemCount() - this.fragment.cellItems.size()), list) instanceof LongVideoCountHintItem;
        if (z || z2) {
            MediaChooseFragment mediaChooseFragment2 = this.fragment;
            if (!mediaChooseFragment2.isDestroyed) {
                VideoDisplayState videoDisplayState = mediaChooseFragment2.displayState;
                if (videoDisplayState == null) {
                    return;
                }
                BaseBundle bundle = mediaChooseFragment2.mArguments;
                // Missing arguments or a missing key give an empty creation_id instead of null.
                String string = bundle != null ? bundle.getString("creation_id", "") : null;
                if (string == null) {
                    string = "";
                }
                boolean needDarkMode = this.fragment.needDarkMode();
                // This runs on every qualifying click, before the once-only block below.
                videoDisplayState.getStore().onDisplayed(view, needDarkMode);
                if (!VideoDisplayState.hasShown) {
                    String uid = ((AccountUserServiceImpl) ServiceLocator31.getAccountUserService()).getCurUserId();
                    if (CachedBoolSwitchC.isEnabled()) {
                        // Both static flags of LongVideoPopupManager gate the popup; the value
                        // passed is now() divided by 60000.
                        if (!LongVideoPopupManager.popupShown && LongVideoPopupManager.tenMinuteUploadAllowed) {
                            LongVideoPopupManager.showPopup(CurrentTimeProvider.now() / 60000, uid);
                        }
                    } else {
                        TenMinuteUploadSettings value = TenMinuteUploadSettings.instanceLazy.getValue();
                        int i2 = VideoDisplayState.slotIndex;
                        Keva keva = value.repo;
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append("ten_min_plus_video_displayed_base_key_");
                        newBuilder.append(uid);
                        newBuilder.append('_');
                        newBuilder.append(i2);
                        // This key uses the same format that checkAndShow builds when it checks
                        // slots 15, 30 and 60.
                        keva.storeBoolean(StringBuilderUtils.build(newBuilder), true);
                    }
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    paramsBuilder.putSanitized("creation_id", string);
                    EventTracker43.trackEventAll("longer_upload_banner_show", paramsBuilder.params);
                    // The flag is set last, so later clicks skip both the marking and the event
                    // while it stays true.
                    VideoDisplayState.hasShown = true;
                }
            }
        }
    }
}
