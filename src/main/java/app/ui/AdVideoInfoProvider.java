/*
 * Supplies the current reward ad's video and raw ad by fetching the host model through the owning
 * AdComponentFactory's container accessor on every call. Both getters follow one rule: only an
 * Aweme host model yields a value, and any other type gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.Video;

/**
 * Concrete implementation provides Video and Ad resources from the Aweme metadata.
 */
public final class AdVideoInfoProvider implements VideoInfoContract {
    public final AdComponentFactory owner;

    public AdVideoInfoProvider(AdComponentFactory owner) {
        this.owner = owner;
    }

    @Override
    public final Video getVideo() {
        Object hostModel = this.owner.container.getHostModelProvider().getHostModel();
        // instanceof is false for null, so a missing host model, for example while adHost is
        // unset, also ends in null.
        boolean isAweme = hostModel instanceof Aweme;
        Video videoInfo = null;
        if (isAweme) {
            Aweme aweme = (Aweme) hostModel;
            if (aweme != null) {
                videoInfo = aweme.getVideo();
            }
        }
        return videoInfo;
    }

    @Override
    public final AwemeRawAd getRawAd() {
        Object hostModel = this.owner.container.getHostModelProvider().getHostModel();
        boolean isAweme = hostModel instanceof Aweme;
        AwemeRawAd rawAd = null;
        if (isAweme) {
            Aweme aweme = (Aweme) hostModel;
            if (aweme != null) {
                rawAd = aweme.getAwemeRawAd();
            }
        }
        return rawAd;
    }
}
