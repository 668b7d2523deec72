/*
 * A GET endpoint that fetches notice counts for several users, passed together in one user_ids
 * query string.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.redpoint.MultiUserNoticeCountResponse;

public interface NoticeCountApi {
  @HttpGet("/aweme/v1/notice/multi_user/count/")
  TaskExecutor2<MultiUserNoticeCountResponse> fetchCount(@HttpQuery("user_ids")
  String userIds, @HttpQuery("ab_settings")
  String isAbSettings);
}
