/*
 * Applies an add-moderator fragment's admin-list result. A non-null result writes its max count
 * and admin list into the fragment's data channel. The fragment is then reinitialised in every
 * case, and when LiveUtilsKt.isChannelFlagB accepts the channel, one view is made visible.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.usermanage.model.AdminUserBean;
import com.bytedance.android.livesdk.moderator.AddModeratorFragment;
import com.bytedance.android.livesdk.moderator.ModeratorListChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AddModeratorCallback implements AdminListCallback {
    
    public final AddModeratorFragment fragment;
    
    public AddModeratorCallback(AddModeratorFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override // app.ui.AdminListCallback
    public final void onStart() {
    }
    
    @Override // app.ui.AdminListCallback
    public final void onProgress(long progress, boolean finished) {
    }
    
    @Override // app.ui.AdminListCallback
    public final void onComplete() {
    }
    
    @Override // app.ui.AdminListCallback
    public final void onModeratorResult(AdminUserBean result, Exception exception) {
        // With a null result the channel writes are skipped, yet initData still runs below.
        if (result != null) {
            AddModeratorFragment fragment2;
            fragment2 = this.fragment;
            DataChannel dataChannelOrNull = DataChannelFragmentFinder.getDataChannel(fragment2);
            // A fragment without a data channel simply gets no stored values.
            if (dataChannelOrNull != null)
                dataChannelOrNull.set(ModeratorMaxCountSetting.class, result.mMaxCount);
            dataChannelOrNull = DataChannelFragmentFinder.getDataChannel(fragment2);
            if (dataChannelOrNull != null)
                dataChannelOrNull.put(ModeratorListChannel.class, result.admins);
        }
        AddModeratorFragment fragment1 = this.fragment;
        fragment1.initData();
        if (LiveUtilsKt.isChannelFlagB(DataChannelFragmentFinder.getDataChannel(fragment1))) {
            View view = fragment1.getView();
            // getView is null before the fragment's view is created or after it is destroyed, so
            // both lookups are guarded.
            if (view != null) {
                view = view.findViewById(R.id.x9v);
                if (view != null)
                    LiveUtilsKt.setVisible(view);
            }
        }
    }
    
    @Override // app.ui.AdminListCallback
    public final void onError(Exception exception) {
    }
}
