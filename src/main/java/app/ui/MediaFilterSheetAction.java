/*
 * Completion callback that, on completion, registers the shared SuccessSheetState instance as the
 * media filter fragment's dismiss callback through SheetHelper.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.prop.fragment.MediaFilterFragment;

public final class MediaFilterSheetAction implements CompletionCallback {
    public final MediaFilterFragment fragment;

    public MediaFilterSheetAction(MediaFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        String str = TuxSheet._pnsPageId;
        SheetHelper.setFragmentDismissCallback(this.fragment, SuccessSheetState.INSTANCE);
    }
}
