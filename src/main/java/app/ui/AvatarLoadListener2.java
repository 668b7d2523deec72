/*
 * Image load callback for the avatar of a FakeSubSpaceEditorAssem. On failure it reports the error
 * and puts a bundled drawable in place of the image; every other callback is empty.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarLoadListener2 implements ImageLoadListener5 {
    public final FakeSubSpaceEditorAssem assem;

    public AvatarLoadListener2(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override // app.ui.ImageLoadListener5
    public final void onIntermediateImageSet(int i, int i2, String str) {
    }

    @Override // app.ui.ImageLoadListener5
    public final void onFailure(String str, Exception exc) {
        // The exception is reported under the "SubSpaceAvatarLoad" tag first, and only then does
        // the avatar view get the el5 drawable resource in place of the failed image.
        ErrorReporter18.report("SubSpaceAvatarLoad", exc);
        ((DraweeImageView) this.assem.avatarView.getValue()).setActualImageResource(R.drawable.el5);
    }

    @Override // app.ui.ImageLoadListener5
    public final void onFinalImageSet(Animatable animatable) {
    }

    @Override // app.ui.ImageLoadListener5
    public final void onSubmit() {
    }
}
