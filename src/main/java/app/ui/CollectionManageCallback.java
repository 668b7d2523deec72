/*
 * Implements the manage-dialog actions for one collection content screen. Refreshing, toggling
 * manage and hiding the dialog are delegated to the CollectionVideoActions obtained from the
 * assem's lazy recycler value. Entering manage mode goes through the content view model. Opening
 * the add-videos page first reports a click event, then routes there with the collection's id,
 * name, type and status, the entry data and the collaborator uids.
 */
package app.ui;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem;

import java.util.ArrayList;
import java.util.List;

public final class CollectionManageCallback implements CollectionManageActions {
    public final CollectionContentAssem assem;
    public final HostActivity activity;
    public final String enterFrom;
    public CollectionManageCallback(CollectionContentAssem assem, HostActivity activity, String enterFrom) {
        super();
        this.assem = assem;
        this.activity = activity;
        this.enterFrom = enterFrom;
    }
    @Override
    public final void onRefresh() {
        ((CollectionVideoActions)this.assem.recyclerLazy.getValue()).onRefresh();
    }
    @Override
    public final void setManageEnabled(boolean enabled) {
        ((CollectionVideoActions)this.assem.recyclerLazy.getValue()).setManageEnabled(enabled);
    }
    @Override
    public final void openAddVideos() {
        // The report is sent before the route opens, with a fixed click source and page name and
        // the assem's column count.
        CollectionParams collectionParams = new CollectionParams();
        collectionParams.collectionId = this.assem.getCollectionDetail().id;
        collectionParams.collectionName = this.assem.getCollectionDetail().name;
        collectionParams.columnCount = this.assem.columnCount;
        collectionParams.clickSource = "manage_click";
        collectionParams.pageName = "collection_detail_page";
        collectionParams.report();
        SmartRoute route = SmartRouter.buildRoute(this.activity, "aweme://favorite/videos/collections/add/video");
        route.withParam("collectionId", this.assem.getCollectionDetail().id);
        route.withParam("collectionName", this.assem.getCollectionDetail().name);
        // The entry method comes from the hosting fragment's arguments. With no fragment or no
        // arguments, the parameter is still added with a null value.
        Fragment fragment = FragmentUtils.findFragment(this.assem);
        String[] collaborativeUids = null;
        BaseBundle arguments;
        String enterMethod;
        if (fragment != null && (arguments = fragment.getArguments()) != null) {
            enterMethod = arguments.getString("favourite_enter_method");
        } else {
            enterMethod = null;
        }
        route.withParam("favourite_enter_method", enterMethod);
        route.withParam("collectionType", this.assem.getCollectionDetail().type);
        route.withParam("enterMethod", "click_add_videos");
        route.withParam("enter_from", this.enterFrom);
        CollectionDetail.Status status = this.assem.getCollectionDetail().status;
        // A missing status sends a null collection_status instead of leaving the key out.
        route.withParam("collection_status", status != null ? status.state : null);
        List<CollaborativeUser> collaborativeUserList = this.assem.getCollectionDetail().collaborativeUserList;
        if (collaborativeUserList != null) {
            ArrayList<String> uids = new ArrayList<>(CollectionUtils.capacityOf(collaborativeUserList, 10));
            for (CollaborativeUser user : collaborativeUserList) {
                String uid = user.uid;
                // A null uid becomes an empty string, so the array keeps one entry per
                // collaborator in list order.
                if (uid == null) {
                    uid = "";
                }
                uids.add(uid);
            }
            collaborativeUids = uids.toArray(new String[0]);
        }
        // With no collaborator list this passes null, while an empty list passes an empty array.
        route.withParam("collaborative_uid", collaborativeUids);
        route.open();
    }
    @Override
    public final void hideDialog() {
        ((CollectionVideoActions)this.assem.recyclerLazy.getValue()).hideDialog();
    }
    @Override
    public final void enterManageMode() {
        // Unlike the other actions, this bypasses the recycler actions and sets the flag on the
        // view model directly.
        this.assem.getContentViewModel().setManageMode(true);
    }
}
