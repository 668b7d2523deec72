/*
 * Connects a bubble popup's lifecycle to a BulletinQuickPostCell. Showing logs an event through
 * the cell's profile view model, publishing runs the cell's publish with the stored action, and
 * dismissing runs the supplied callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;
import com.ss.android.ugc.aweme.notification.api.EventExtra;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletinPopupCallback implements BulletinPopupListener {
    public final String bubbleId;
    public final String activityId;
    public final BulletinQuickPostCell quickPostCell;
    public final BulletinPublishAction publishAction;
    public final Function0<Unit> dismissCallback;

    public BulletinPopupCallback(String str, String str2, BulletinQuickPostCell bulletinQuickPostCell, BulletinPublishAction publishAction, Function0<Unit> function0) {
        this.bubbleId = str;
        this.activityId = str2;
        this.quickPostCell = bulletinQuickPostCell;
        this.publishAction = publishAction;
        this.dismissCallback = function0;
    }

    @Override
    public final void onDismiss() {
        this.dismissCallback.invoke();
    }

    @Override
    public final void onShow() {
        // The SHOW event for the activity post bubble entrance carries two extras, bubble_id and
        // activity_id, passed as given even when null; the view model comes from the cell's lazily
        // resolved holder.
        ArrayList<EventExtra> arrayList = new ArrayList<>();
        arrayList.add(new EventExtra("bubble_id", this.bubbleId));
        arrayList.add(new EventExtra("activity_id", this.activityId));
        ((BulletinProfileViewModel) ((DeferredValue) this.quickPostCell.viewModelLazy).getValue()).sendEvent(BulletinEntranceType.ACTIVITY_POST_BUBBLE, BulletinActionType.SHOW, arrayList);
    }

    @Override
    public final void onPublish() {
        // The final true is passed unchanged to publish; type, schema and extra come straight from
        // the stored action.
        this.quickPostCell.publish(this.publishAction.getPublishActionType(), this.publishAction.getSchema(), this.publishAction.getExtra(), true);
    }
}
