/*
 * Zero-argument function that returns the key-value repository named music_new_release_icon,
 * looked up anew on each invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicReleaseIconRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("music_new_release_icon");
    }

    public MusicReleaseIconRepoProvider() {
        super(0);
    }
}
