/*
 * Result listener for the share fragment. On a true result it reopens the share panel for the
 * fragment's sticker and entry point, then resets the fragment's view model.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareFragment;

public final class MixStudioShareResultCallback<O> implements ResultListener {
    public final MixStudioShareFragment fragment;

    public MixStudioShareResultCallback(MixStudioShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultConfirmed(Object result) {
        // The result is cast and unboxed, so it must be a non-null Boolean; false does nothing.
        boolean confirmed = (Boolean) result;
        if (confirmed) {
            Context context = this.fragment.getContext();
            MixStudioShareFragment shareFragment = this.fragment;
            StickerItem stickerItem = shareFragment.stickerItem;
            EnterFrom enterFrom = shareFragment.enterFrom;
            FragmentManager manager = shareFragment.fragmentManager;
            // All four values are required. If any is null, the panel is not shown and the state
            // is not reset.
            if (context != null && stickerItem != null && enterFrom != null && manager != null) {
                MixStudioHelper.showSharePanel(context, manager, stickerItem, enterFrom);
                this.fragment.getViewModel().resetState();
            }
        }

    }
}
