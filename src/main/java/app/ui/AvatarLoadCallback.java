/*
 * Image-load listener tied to one FakeSubSpaceEditorAssem; only a load failure does anything, and
 * every other callback is a no-op.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarLoadCallback implements ImageLoadListener5 {
    public final FakeSubSpaceEditorAssem assem;

    public AvatarLoadCallback(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override
    public final void onImageSet(Animatable animatable) {
    }

    @Override
    public final void onImageSizeKnown(int i, int i2, String str) {
    }

    @Override
    public final void onImageFetchStarted() {
    }

    /**
     * Only the exception argument is used; the string is ignored.
     */
    @Override
    public final void onImageLoadFailed(String str, Exception exception) {
        // The failure is reported under the tag "SubSpaceAvatarLoad" first, then the avatar view,
        // obtained through avatarView.getValue(), is switched to the local drawable el5.
        ErrorReporter18.report("SubSpaceAvatarLoad", exception);
        ((DraweeImageView) assem.avatarView.getValue()).setActualImageResource(R.drawable.el5);
    }
}
