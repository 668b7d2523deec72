/*
 * Gets the commerce-music view behind a ViewStub, inflating it on first use, then pushes the
 * commerce-music and usage-origin flags into it and makes it visible.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.tiktok.lite.R;

public final class BcMusicStubHolder {
    public final CommerceMusicView view1;

    public BcMusicStubHolder(ViewStub stub, boolean commerceMusic, boolean musicUsageOrigin) {
        CommerceMusicView musicView;
        // A stub still attached to a parent has not been inflated yet; otherwise the already
        // inflated view is looked up by its id, and if none is found view1 stays null and every
        // setter below is skipped.
        if (stub.getParent() != null) {
            stub.setLayoutResource(R.layout.a9z);
            stub.setInflatedId(R.id.bkv);
            musicView = (CommerceMusicView) stub.inflate();
        } else {
            musicView = (CommerceMusicView) stub.findViewById(R.id.bkv);
        }

        this.view1 = musicView;

        if (musicView != null) {
            musicView.setCommerceMusic(commerceMusic);
        }

        if (musicView != null) {
            musicView.setMusicUsageOrigin(musicUsageOrigin);
        }

        if (musicView != null) {
            musicView.setChangeOrGetVisibility(View.VISIBLE);
        }
    }
}
