/*
 * Two-argument state listener that copies a OneShot text value into the fake editor's comment
 * view. It then shows thirdClickView only when that view holds text. The first argument is
 * ignored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.widget.SimpleLiveTextView;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FakeEditorTextUpdater extends Lambda implements Function2 {
    public final FakeSubSpaceEditorAssem assem;

    public FakeEditorTextUpdater(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        super(2);
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        OneShot oneShot = (OneShot) obj2;
        // A null OneShot and a null value both become the empty string below, which leads to
        // thirdClickView being hidden.
        CharSequence charSequence = oneShot == null ? null : (CharSequence) oneShot.value;
        FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem = this.assem;
        // Any exception from setText is swallowed, and visibility is still decided from whatever
        // text the view holds afterwards.
        try {
            ((VerifiedBadgeView) fakeSubSpaceEditorAssem.commentView.getValue()).setText(charSequence == null ? "" : charSequence);
        } catch (Exception ignored) {
        }
        // The text is read back from the view rather than taken from charSequence, so the check
        // follows what the view actually shows.
        CharSequence text = ((SimpleLiveTextView) fakeSubSpaceEditorAssem.commentView.getValue()).getText();
        // Null or empty text passes 8 (GONE); any other text passes 0 (VISIBLE).
        if (text == null || text.length() <= 0) {
            ViewUtils5.setVisibility(8, (View) fakeSubSpaceEditorAssem.thirdClickView.getValue());
        } else {
            ViewUtils5.setVisibility(0, (View) fakeSubSpaceEditorAssem.thirdClickView.getValue());
        }
        return Unit.INSTANCE;
    }
}
