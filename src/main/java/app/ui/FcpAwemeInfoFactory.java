/*
 * Builds an FcpAwemeInfo from an Aweme's aid, author uid, genre type and aweme type, with the two
 * string arguments placed third and fifth.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpAwemeInfo;

public final class FcpAwemeInfoFactory {

    public static FcpAwemeInfo create(Aweme aweme, String str, String str2) {
        return new FcpAwemeInfo(aweme.getAid(), AwemeExtKt.getAuthorUid(aweme), str, AwemeExtKt.getGenreType(aweme), str2, aweme.getAwemeType());
    }
}
