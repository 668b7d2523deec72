/*
 * When an extend-album entry is selected, opens the album for the host scene's sceneHost and short
 * video context, with a launch bundle that sets is_from_extend_album to true.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class ExtendAlbumCallback implements ActionCallback53 {
    public final AnimatedScene host;

    public ExtendAlbumCallback(AnimatedScene host) {
        this.host = host;
    }

    @Override
    public final void onExtendAlbumSelected(int index) {
        AlbumLauncher launcher = AlbumLauncher.INSTANCE;
        AnimatedScene scene = this.host;
        SceneHost6 sceneHost = scene.sceneHost;
        ShortVideoContext shortVideoContext = scene.getShortVideoContext();
        // Time, bundle and flag are rebuilt on every selection, so each launch carries the moment
        // of its own pick.
        long currentTimeMillis = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_extend_album", true);
        // 2016 为默认参数掩码
        AlbumLauncher.openAlbumWithDefaults(launcher, sceneHost, shortVideoContext, true, currentTimeMillis, bundle,
                null, false, null, false, false, false, 2016);
    }
}
