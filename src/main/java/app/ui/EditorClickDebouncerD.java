/*
 * Click listener for the subscription package's FakeSubSpaceEditorAssem that passes clicks,
 * filtered by DebouncedClickListener9 built with 300, on to openCommentDialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

public final class EditorClickDebouncerD extends DebouncedClickListener9 {
    public final FakeSubSpaceEditorAssem assem;

    public EditorClickDebouncerD(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        super(300L);
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // Null views are ignored; the call gets a null first argument and the constants 0 and
            // 3, which set it apart from the E and F listeners.
            FakeSubSpaceEditorAssem.openCommentDialog$default(assem, null, 0, 3);
        }
    }
}
