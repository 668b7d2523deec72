/*
 * Supplies the share-panel entry that blocks or unblocks a given user, and every resource it
 * reports switches on that user's isBlock flag. Panel callbacks such as binding, showing and
 * clicking go to SharePanelItemHelper along with this item. onShareStart does the real work: it
 * drops the user's cached entry, logs a click_block event, then posts BlockUserTask.INSTANCE to
 * the stored handler. Nothing here changes isBlock, so each answer reflects the User object's
 * state at the moment it is asked.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class BlockUserShareAction implements SharePanelItem {
    
    /**
     * The user being acted on. Each isBlock-based choice below reads it on every call instead of
     * caching, so a change to this User shows up the next time the panel asks.
     */
    @NonNull
    public final User user;
    /**
     * The target of the single post in onShareStart. The constructor takes a WeakHandler and
     * stores it here as a plain Handler.
     */
    public final Handler handler;

    public BlockUserShareAction(User user, WeakHandler handler) {
        this.user = user;
        this.handler = handler;
    }
    
    @NonNull
    @Override
    public String key() {
        return "block_user";
    }

    @RawRes
    @Override
    public int getTitleRes() {
        // An already blocked user gets the line-circle title resource; anyone else gets the block
        // resource.
        return user.isBlock ? R.raw.icon_2pt_line_circle : R.raw.icon_2pt_block;
    }

    @NonNull
    @Override
    public String label() {
        return "";
    }

    @RawRes
    @Override
    public int getIconRes() {
        return user.isBlock ? R.raw.icon_unblock_fill : R.raw.icon_block_fill;
    }

    @NonNull
    @Override
    public ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @NonNull
    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public int getSortWeight() {
        // Returns a string resource id rather than a computed number: R.string.y_t for a blocked
        // user, R.string.e1o otherwise.
        return user.isBlock ? R.string.y_t : R.string.e1o;
    }

    @Override
    public void onShareStart(@NonNull Context context, @Nullable BaseSharePackage baseSharePackage) {
        InstanceHolder<ProfileCacheService> holder = ProfileCacheService.HOLDER;
        ProfileCacheService cacheService = ProfileCacheServiceProvider.get();
        String secUid = user.getSecUid();
        String uid = user.getUid();
        // Clears the stored entry for this user, keyed by both secUid and uid, before the event is
        // logged and the task is posted.
        UserCacheStore.INSTANCE.removeCacheByUser(secUid, uid);
        
        EventParams3 params = new EventParams3();
        params.put("enter_from", "others_homepage");
        params.put("to_user_id", this.user.getUid());

        // Sends only the map built just above, so the event carries enter_from fixed to
        // others_homepage plus the target user's uid.
        EventLogger13.trackEventAll("click_block", params.map);
        
        // The int posted with the task depends on the current state: 55 when the user is already
        // blocked, 54 otherwise. The receiving handler therefore gets a different value for
        // unblocking than for blocking.
        MainThreadExecutor5.getInstance()
                .post(handler, BlockUserTask.INSTANCE, user.isBlock ? 55 : 54);
    }

    @Override
    public int getDisableState() {
        // Yields 1 when enable() is false and 0 otherwise. This final class's enable() returns
        // true, so the result is always 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public void bindLabelView(TextView view) {
        SharePanelItemHelper.bindLabelView(this, view);
    }

    @Override
    public int resolveStyle(SharePanelParams params) {
        return SharePanelItemHelper.resolveStyle(params);
    }

    @Override
    public void bindItemView(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.bindItemView(this, view, baseSharePackage);
    }

    @Override
    public void onItemShown(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.onItemShown(this, view, baseSharePackage);
    }

    @Override
    public void handleClick(Context context, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.handleClick(context, baseSharePackage, this);
    }

    @Override
    public void onPanelDismissed() {}

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public int getTintColor() {
        return 0;
    }

    @Override
    public float getIconAlpha() {
        return -1.0F;
    }

    @Override
    public void onItemViewCreated(View view, BaseSharePackage baseSharePackage) {}

    @Override
    public void bindIcon(ImageView iconView, View itemView, int position) {}

    @Override
    public boolean dismissOnClick() {
        return true;
    }

    @Override
    public String getExtraKey() {
        return "";
    }

    @Override
    public void onShareFinished(Context context, BaseSharePackage baseSharePackage) {}

    @Override
    public void onExposed() {}

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public boolean showRedDot() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean enable() {
        return true;
    }
}
