/*
 * Bundles the five collaborators a music panel needs: host activity, live camera API, effect panel
 * view, component API and short-video context, all fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import app.effect.panel.EffectPanelView;

public final class MusicPanelDeps {
    public final HostActivity musicApi;
    public final LiveCameraApi cameraApi;
    public final EffectPanelView effectPanelView;
    public final ComponentApiP componentApi;
    public final ShortVideoContext shortVideoContext;

    /**
     * Stores each argument as given, with no null checks, so callers decide which ones may be
     * null.
     */
    public MusicPanelDeps(HostActivity musicApi,
                           LiveCameraApi cameraApi,
                           EffectPanelView effectPanelView,
                           ComponentApiP componentApi,
                           ShortVideoContext shortVideoContext) {
        this.musicApi = musicApi;
        this.cameraApi = cameraApi;
        this.effectPanelView = effectPanelView;
        this.componentApi = componentApi;
        this.shortVideoContext = shortVideoContext;
    }
}
