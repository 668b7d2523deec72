/*
 * Implements MentionService2 by passing each call straight to the MentionApiClient2 singleton with
 * its arguments unchanged, so it holds no state and any instance behaves the same.
 * MentionServiceProvider creates one and hands it out as its operator.
 */
package app.ui;

import com.ss.android.ugc.aweme.tag.api.MentionCheckResponse;
import com.ss.android.ugc.aweme.tag.api.TagUpdateResponse;

public final class MentionServiceImpl2 implements MentionService2 {
    @Override
    public final Observable4<MentionCheckResponse> checkMention(String str, String str2, boolean z, long j) {
        return MentionApiClient2.INSTANCE.checkMention(str, str2, z, j);
    }

    @Override
    public final Observable4<MentionCheckResponse> checkAwemeMention(long j) {
        return MentionApiClient2.INSTANCE.checkAwemeMention(j);
    }

    @Override
    public final Observable4<TagUpdateResponse> updateTag(String str, String str2, long j) {
        return MentionApiClient2.INSTANCE.updateTag(str, str2, j);
    }
}
