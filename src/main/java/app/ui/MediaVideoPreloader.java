/*
 * Video preloader of type "media_video" that keeps its config and a scope built from _0RIO.LIZJ;
 * preload hands the resource list to an AddResourcesTask, which is passed with that scope to
 * _0nC6.LIZLLL.
 */
package app.ui;

import java.util.List;

import X._01yz;
import X._03Ki;
import X._0RIO;
import X._0nC6;

public final class MediaVideoPreloader extends IMVideoPreloader {
    public final String type;
    public final PreloadConfig4 config3;
    public final _01yz scope3;

    public MediaVideoPreloader(PreloadConfig4 config) {
        super(config);
        // Kept here so AddResourcesTask can read preloadSizeBytes from this preloader.
        config3 = config;
        scope3 = _03Ki.LIZ(_0RIO.LIZJ);
        type = "media_video";
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final PreloadConfig4 getConfig() {
        return config3;
    }

    @Override
    public final void preload(List<? extends PreloadResource> list) {
        _0nC6.LIZLLL(scope3, null, null, new AddResourcesTask(list, this, null), 3);
    }
}
