/*
 * Draft-edit listener that sets the live photo fragment's progress to 100 when editing starts and
 * finishes the host activity when it ends. The Intent passed to onStart is not read.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleFragment;
import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener;

public final class LivePhotoDraftEditListener implements OnStartEditDraftListener {
    public final AILivePhotoMiddleFragment fragment;
    public final HostActivity activity;

    @Override
    public final void onStart(Intent intent) {
        this.fragment.updateProgress(100);
    }

    @Override
    public final void onEnd() {
        this.activity.finish();
    }

    public LivePhotoDraftEditListener(AILivePhotoMiddleFragment fragment, HostActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
