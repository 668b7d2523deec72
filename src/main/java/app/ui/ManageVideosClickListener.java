/*
 * Handles taps on the manage videos button of a collection page. A tap within 400 ms of the last
 * accepted tap, as recorded in the ClickThrottle, does nothing. An accepted tap logs an event with
 * the entry source, collection id and mapped type. When the experiment variant is 1, it then shows
 * the manage dialog with flags taken from the collection and switches manage mode off; otherwise
 * it switches manage mode on directly.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem;

import java.util.List;

import kotlin.Pair;

public final class ManageVideosClickListener extends BaseClickListener {
    public final ClickThrottle clickThrottle;
    public final HostActivity activity;
    public final CollectionContentAssem assem;
    public final boolean canManage;
    public ManageVideosClickListener(ClickThrottle clickThrottle, HostActivity activity, CollectionContentAssem assem, boolean canManage) {
        super();
        this.clickThrottle = clickThrottle;
        this.activity = activity;
        this.assem = assem;
        this.canManage = canManage;
    }
    @Override
    public final void onSafeClick(View v) {
        long now = System.currentTimeMillis();
        ClickThrottle throttle = this.clickThrottle;
        // Ignore clicks within 400 ms of the previous one
        if (now - throttle.lastClickTime >= 400L) {
            // The time is stored only for accepted taps, so a burst of rapid taps is measured from
            // its first tap.
            throttle.lastClickTime = now;
            String enterFrom;
            // The intent is read only when the route helper reports an intent source. A missing
            // intent or a failing read gives null, and otherwise the fixed value collection_video
            // is used.
            if (CollectionRouteUtils.hasIntentSource()) {
                Intent intent = this.activity.getIntent();
                if (intent != null) {
                    try {
                        enterFrom = intent.getStringExtra("enter_from");
                    }
                    catch (Exception e) {
                        enterFrom = null;
                    }
                } else {
                    enterFrom = null;
                }
            } else {
                enterFrom = "collection_video";
            }
            Pair[] pairs = new Pair[3];
            // Each pair is built with the value first and the key second.
            pairs[0] = new Pair<>(enterFrom, "enter_from");
            pairs[1] = new Pair<>(this.assem.getCollectionDetail().id, "collection_id");
            CollectionDetail.Status status = this.assem.getCollectionDetail().status;
            pairs[2] = new Pair<>(CollectionTypeMapper.toTypeName(status != null ? status.state : null), "collection_type");
            EventTracker.trackPairs("collection_manage_videos", pairs);
            ActionLogger.log("click manage button");
            if (CollectionExperiments.getManageVariant() == 1) {
                List<CollaborativeUser> collaborativeUserList = this.assem.getCollectionDetail().collaborativeUserList;
                // Example: two collaborators, status state 3 and type 1 make hasCollaborators,
                // isLocked and isSpecialType all true. A null or empty list, status or type makes
                // the matching flag false.
                boolean hasCollaborators = collaborativeUserList != null && !collaborativeUserList.isEmpty();
                CollectionDetail.Status lockStatus = this.assem.getCollectionDetail().status;
                Integer state;
                boolean isLocked = lockStatus != null && (state = lockStatus.state) != null && state.intValue() == 3;
                Integer type = this.assem.getCollectionDetail().type;
                boolean isSpecialType = type != null && type.intValue() == 1;
                HostActivity host = this.activity;
                // The dialog callback receives the same enterFrom that was logged in the event.
                CollectionManageDialogs.show(host, this.canManage, hasCollaborators, isSpecialType, isLocked, new CollectionManageCallback(this.assem, host, enterFrom));
                // Manage mode is turned off right after the dialog is shown; the callback's
                // enterManageMode can turn it back on.
                this.assem.getContentViewModel().setManageMode(false);
                return;
            }
            this.assem.getContentViewModel().setManageMode(true);
        }
    }
}
