/*
 * Handles a tap on one video in a collection. Every tap first logs a click event with the video
 * id. After that, a toast is shown when access is denied; in active selection mode the video goes
 * to onVideoClicked; in the remaining cases the video's menu opens anchored on the row view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class CollectionVideoClickListener implements View.OnClickListener {
    public final AwemeWithManage videoItem;
    public final boolean canAccess;
    public final HostActivity activity;
    public final boolean checkPermission;
    public final CollectionContentAssem assem;
    public final CollectionItemCheckHolder holder;
    public CollectionVideoClickListener(AwemeWithManage videoItem, boolean canAccess, HostActivity activity, boolean checkPermission, CollectionContentAssem assem, CollectionItemCheckHolder holder) {
        super();
        this.videoItem = videoItem;
        this.canAccess = canAccess;
        this.activity = activity;
        this.checkPermission = checkPermission;
        this.assem = assem;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("enter_from", "collection_video");
        params.putSanitized("content", "video");
        params.putSanitized("video_id", this.videoItem.aweme.getAid());
        EventTracker.track("click_personal_collection", params.params);
        // Denied access ends here after the toast, so neither selection nor the menu is reached.
        if (!this.canAccess) {
            ToastBuilder toast = new ToastBuilder(this.activity);
            toast.setText(R.string.ivb);
            toast.show();
        } else {
            // In active selection mode the tap never reaches the menu: an item with mode 0 is
            // forwarded, and any other mode is ignored.
            if (this.checkPermission) {
                SelectionState selectionState = this.assem.getSelectionState();
                if (selectionState != null && selectionState.enabled) {
                    if (this.videoItem.mode == 0) {
                        ((CollectionVideoActions)this.assem.recyclerLazy.getValue()).onVideoClicked(this.videoItem.aweme);
                    }
                    return;
                }
            }
            // Reached when the permission flag is off, or when the selection state is null or
            // disabled; such a tap always opens the menu.
            ActionLogger.log(ViewUtils.format("click video, aid is %s", Arrays.copyOf(new Object[]{this.videoItem.aweme.getAid()}, 1)));
            ((CollectionVideoActions)this.assem.recyclerLazy.getValue()).showVideoMenu(this.holder.itemView, this.videoItem.aweme);
        }
    }
}
