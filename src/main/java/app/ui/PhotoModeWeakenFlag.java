/*
 * Decides whether an Aweme qualifies for photo mode weakening by combining a photo mode check with
 * adWeakenValue, whose provider in turn reads weakenValue.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class PhotoModeWeakenFlag {
    public static final DeferredValue2<Integer> weakenValue = LazyFactory2.lazy(new PhotoModeWeakenProvider());
    public static final DeferredValue2<Boolean> adWeakenValue = LazyFactory2.lazy(new PhotoModeAdWeakenProvider());

    public static boolean isPhotoModeWeakenable(Aweme aweme) {
        // A null Aweme or an ad returns false before any setting is read.
        if (aweme == null || aweme.isAd()) {
            return false;
        }
        return AwemeExtKt.isPhotoMode(aweme) && adWeakenValue.getValue().booleanValue();
    }
}
