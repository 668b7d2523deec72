/*
 * Handles clicks on two kinds of list item, chosen by the type fixed at construction. Type 0
 * toggles a live photo's preview mode between static and live, then logs the switch, syncs it
 * through the adapter's item map and refreshes the row; if the adapter has a sync manager, it
 * notifies that too. Type 1 forwards an item click, with the holder's position, to a
 * MixEditingPresenter. The three untyped fields are cast differently per type: adapter, holder and
 * media model for type 0; presenter, material item and holder for type 1.
 */
package Y;

import X.AlbumCommonParams;
import X.LivePhotoEventLogger;
import X.LivePhotoLogTag;
import X.LivePhotoSync;
import X.MediaSlotHolder;
import X.MixEditingItemHolder;
import X.MixEditingMaterialItem;
import X.MixEditingPresenter;
import X.MvImageChooseAdapter;
import X.StringBuilderUtils;
import X.ToolsLog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public class ACListenerS81S0300000_7 implements View.OnClickListener {
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    public ACListenerS81S0300000_7(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MvImageChooseAdapter mvImageChooseAdapter = (MvImageChooseAdapter) this.first;
                RecyclerView.ViewHolder mediaSlotHolder = (MediaSlotHolder) this.second;
                TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) this.third;
                // Only live photos react; for other media the click has no effect.
                if (tikTokMediaModel.isLivePhoto()) {
                    LivePhotoInfo livePhotoInfo = tikTokMediaModel.livePhotoInfo;
                    // A missing info object is created and stored on the model, so the toggled
                    // mode stays on it.
                    if (livePhotoInfo == null) {
                        livePhotoInfo = new LivePhotoInfo();
                        tikTokMediaModel.livePhotoInfo = livePhotoInfo;
                    }
                    String livePhotoPreviewMode = livePhotoInfo.getLivePhotoPreviewMode();
                    // STATIC switches to LIVE_PHOTO, every other mode switches to STATIC
                    LivePhotoPreviewMode livePhotoPreviewMode3 = LivePhotoPreviewMode.STATIC;
                    LivePhotoPreviewMode livePhotoPreviewMode2;
                    if (livePhotoPreviewMode3.name().equals(livePhotoPreviewMode)) {
                        LivePhotoPreviewMode livePhotoMode = LivePhotoPreviewMode.LIVE_PHOTO;
                        livePhotoPreviewMode2 = livePhotoPreviewMode3;
                        livePhotoPreviewMode3 = livePhotoMode;
                    } else if (livePhotoPreviewMode3.name().equals(livePhotoPreviewMode)) {
                        livePhotoPreviewMode2 = livePhotoPreviewMode3;
                    } else {
                        // livePhotoPreviewMode2 is the mode logged as the previous one: LOOP when
                        // the stored mode is LOOP, otherwise LIVE_PHOTO, which also covers a null
                        // or unknown stored string; in this branch the new mode stays STATIC.
                        livePhotoPreviewMode2 = LivePhotoPreviewMode.LOOP;
                        if (!livePhotoPreviewMode2.name().equals(livePhotoPreviewMode)) {
                            livePhotoPreviewMode2 = LivePhotoPreviewMode.LIVE_PHOTO;
                        }
                    }
                    // The mode is stored as its enum name, the same form compared against above.
                    livePhotoInfo.setLivePhotoPreviewMode(livePhotoPreviewMode3.name());
                    livePhotoInfo.setHasUserClickedIcon(true);
                    AlbumCommonParams albumCommonParams = mvImageChooseAdapter.viewConfig.commonParams;
                    LivePhotoEventLogger.logPreviewModeSwitch("upload_page", livePhotoPreviewMode2, livePhotoPreviewMode3, albumCommonParams.enterFrom, albumCommonParams.creationId, "upload");
                    LivePhotoSync.syncPreviewMode(tikTokMediaModel, mvImageChooseAdapter.livePhotoItemMap);
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                    // holder is not bound; then the row is not refreshed, but the model change
                    // still stands.
                    int bindingAdapterPosition = mediaSlotHolder.getBindingAdapterPosition();
                    if (bindingAdapterPosition != -1) {
                        mvImageChooseAdapter.notifyItemChanged(bindingAdapterPosition);
                    }
                    // By this point the model, the log and the item map are already updated; a
                    // null sync manager skips only the notification.
                    if (mvImageChooseAdapter.livePhotoSyncManager == null) {
                        ToolsLog.debug(LivePhotoLogTag.DEFAULT, "livephoto", "[LivePhotoSync] handleLivePhotoIconClick: SyncManager is null, skip sync");
                        return;
                    }
                    ToolsLog.debug(LivePhotoLogTag.DEFAULT, "livephoto", StringBuilderUtils.build(StringBuilderUtils.obtain().append("[LivePhotoSync] handleLivePhotoIconClick: notify via SyncManager, mediaId=").append(((MediaModel) tikTokMediaModel).id).append(", mode=").append(livePhotoPreviewMode3.name())));
                    mvImageChooseAdapter.livePhotoSyncManager.notifyModeChanged(tikTokMediaModel, mvImageChooseAdapter);
                    return;
                }
                return;
            case 1:
                MixEditingPresenter mixEditingPresenter = (MixEditingPresenter) this.first;
                // A null presenter makes the click a no-op; the item and holder casts run only
                // when the presenter is present.
                if (mixEditingPresenter != null) {
                    mixEditingPresenter.onItemClick((MixEditingMaterialItem) this.second, ((MixEditingItemHolder) this.third).getPosition());
                }
                return;
            default:
                return;
        }
    }
}
