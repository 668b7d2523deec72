package app.ui;

import com.ss.ttlivestreamer.core.mixer.VideoMixer;

/**
 * Made by createLayer for type 1; it behaves the same as VideoLayer.
 */
public final class PrimaryVideoLayer extends VideoLayer {

    public PrimaryVideoLayer(LayerManager manager, String key, int w, int h, VideoMixer.VideoMixerDescription description) {
        super(manager, key, w, h, description);
    }
}
