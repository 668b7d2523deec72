/*
 * Supplies the share-panel entry that removes a follower. On a tap it only posts
 * RemoveFollowerTask.INSTANCE with the int 56 to the handler given at construction. Unlike the
 * block entry, it carries no User, clears no cache and logs no event, so which follower is
 * affected is not decided here. Every other callback is a fixed value or a delegation to
 * SharePanelItemHelper.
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
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class RemoveFollowerShareAction implements SharePanelItem {

    /**
     * The only state this item holds. The constructor takes a WeakHandler and stores it as a
     * Handler, and it is the target of the single post in onShareStart.
     */
    public final Handler handler;

    public RemoveFollowerShareAction(WeakHandler handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public String key() {
        return "remove_follower";
    }

    @RawRes
    @Override
    public int getTitleRes() {
        // All resources are fixed: a person-x-mark title, a person-x fill icon, and the string
        // R.string.r4z as the sort weight. None of them depend on state.
        return R.raw.icon_2pt_person_x_mark;
    }

    @NonNull
    @Override
    public String label() {
        return "";
    }

    @RawRes
    @Override
    public int getIconRes() {
        return R.raw.icon_person_x_fill;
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
        return R.string.r4z;
    }

    @Override
    public void onShareStart(@NonNull Context context, @Nullable BaseSharePackage baseSharePackage) {
        // Posted with the fixed int 56, which differs from the 54 and 55 that BlockUserShareAction
        // posts.
        MainThreadExecutor5.getInstance()
                .post(this.handler, RemoveFollowerTask.INSTANCE, 56);
    }

    @Override
    public int getDisableState() {
        // Always 0, because enable() returns true in this final class.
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
        // The same fixed priority of 100 as the other entries in this package.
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
