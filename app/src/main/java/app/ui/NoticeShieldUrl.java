/*
 * Builds the notice shield endpoint once, at class load, by appending the shield path to
 * Api.BASE_URL.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;

public final class NoticeShieldUrl {
    public static final String noticeShieldUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(Api.BASE_URL).append("/aweme/v1/notice/shield/"));
}
