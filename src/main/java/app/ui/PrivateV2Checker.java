/*
 * Returns true only when the PrivateV2Setting flag is on and the aweme is private v2 without also
 * being private, as reported by AwemeExtKt.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class PrivateV2Checker {

    public static boolean check(VideoItemParams videoItemParams) {
        // The aweme checks run before the flag is read, so they execute even when the flag is off.
        var isPrivateV2Code = AwemeExtKt.isPrivateV2(videoItemParams.getAweme())
                && !AwemeExtKt.isPrivate(videoItemParams.getAweme());

        if (!((Boolean) PrivateV2Setting.flagLazy.getValue())
                || !isPrivateV2Code) {
            return false;
        }

        return true;
    }
}
