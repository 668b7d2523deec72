/*
 * Click listener for the subscription package's FakeSubSpaceEditorAssem that passes clicks,
 * filtered by DebouncedClickListener9 built with 300, on to openCommentDialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

public final class EditorClickDebouncerE extends DebouncedClickListener9 {
    public final FakeSubSpaceEditorAssem assem;

    public EditorClickDebouncerE(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        super(300L);
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // Null views are ignored; the call gets a null first argument and the constants 1 and
            // 1, which set it apart from the D and F listeners.
            FakeSubSpaceEditorAssem.openCommentDialog$default(assem, null, 1, 1);
        }
    }
}
