/*
 * Operator2 contract exposing three mention network calls, checking users, checking a published
 * item and updating tags, as Observable4 results.
 */
package app.ui;

import com.ss.android.ugc.aweme.tag.api.MentionCheckResponse;
import com.ss.android.ugc.aweme.tag.api.TagUpdateResponse;

public interface MentionService2 extends Operator2 {
    Observable4<MentionCheckResponse> checkMention(String str, String str2, boolean z, long j);

    Observable4<MentionCheckResponse> checkAwemeMention(long j);

    Observable4<TagUpdateResponse> updateTag(String str, String str2, long j);
}
