/*
 * Click listener for the pgcsubscription package's FakeSubSpaceEditorAssem that passes clicks,
 * filtered by DebouncedClickListener9 built with 300, on to the assem's comment dialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

public final class EditorClickDebouncerA extends DebouncedClickListener9 {
    public final FakeSubSpaceEditorAssem assem;

    public EditorClickDebouncerA(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        super(300L);
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // Null views are ignored; the dialog call gets a null first argument and the constants
            // 0 and 3, which set it apart from the B and C listeners.
            FakeSubSpaceEditorAssem.showCommentDialog$default(assem, null, 0, 3);
        }
    }
}
