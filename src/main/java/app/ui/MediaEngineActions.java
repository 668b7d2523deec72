/*
 * Two helpers that pass a SocMediaResource to the MediaEngine image or video loader with
 * Modifier2.INSTANCE. Each call is bracketed by a composer.LJJIIJZLJL call with its own number and
 * a closing composer.LJ call.
 */
package app.ui;

import X._0niy;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine;

public final class MediaEngineActions {
    public static void loadResource(MediaEngine engine, SocMediaResource resource, _0niy composer) {
        composer.LJJIIJZLJL(-784773128);
        engine.loadImage(resource, false, 22, Modifier2.INSTANCE, composer, 3504);
        composer.LJ();
    }

    public static void loadVideoResource(MediaEngine engine, SocMediaResource resource, _0niy composer) {
        composer.LJJIIJZLJL(-161761509);
        engine.loadVideo(resource, true, Modifier2.INSTANCE, composer, 432);
        composer.LJ();
    }
}
