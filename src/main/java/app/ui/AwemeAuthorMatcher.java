/*
 * Tells whether the given Aweme's author uid equals the current account's user id;
 * TextUtils.equals also returns true when both are null.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class AwemeAuthorMatcher {

    public static boolean isSelfAweme(Aweme aweme) {
        return TextUtils.equals(
            ((AccountService) ServiceLocator31.getAccountService()).getCurUserId(),
            AwemeExtKt.getAuthorUid(aweme)
        );
    }
}
