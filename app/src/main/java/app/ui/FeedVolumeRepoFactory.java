/*
 * A zero-argument Kotlin function that opens the Keva repository named feed_volume_info with the
 * argument 1. FeedVolumeStore wraps it in a lazy, so the repository opens on first use.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;


import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;

public final class FeedVolumeRepoFactory extends Lambda implements Function0 {
    public FeedVolumeRepoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KevaImpl.getRepo("feed_volume_info", 1);
    }
}
