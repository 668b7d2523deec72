/*
 * Dismiss listener that saves the fragment's edit text into the topic state's data when the dialog
 * closes. If the fragment has no topicState, or that state has no data, nothing is stored.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.Editable;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;

import kotlin.text.a0;

public final class PostEditDismissListener implements DialogInterface.OnDismissListener {
    public final SubSpaceCustomPostEditFragment fragment;

    public PostEditDismissListener(SubSpaceCustomPostEditFragment subSpaceCustomPostEditFragment) {
        this.fragment = subSpaceCustomPostEditFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PostTopicData data;
        SubSpaceCustomPostEditFragment editFragment = this.fragment;
        PostTopicViewState state = editFragment.topicState;
        if (state != null && (data = state.data) != null) {
            // The editable is read through TextUtils6.hookLiveEditTextText with an encoded
            // argument; a null result passes null on instead of calling a0.LJJZZI.
            Editable editable = TextUtils6.hookLiveEditTextText(editFragment.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGt0vG73AbNVy2iGg2X3mURr+qjfm2Fn2fZICBBLEdeHLJBSfwaw7yt4DBBU3+u5uEOIzFptvaMafN9nch5Beb0/e99yMyXI+wd6wTSYKDF1ojXT4QuvsJer2PW1", null));
            data.text = String.valueOf(editable != null ? a0.LJJZZI(editable) : null);
        }
    }
}
