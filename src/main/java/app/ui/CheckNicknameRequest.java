/*
 * Declarative HTTP endpoint: a suspending POST that sends a nickname and user group type, with a
 * CSRF token header, and yields a CheckNicknameResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.network.CheckNicknameResponse;

public interface CheckNicknameRequest {
   @PostEndpoint("/tiktok/user/profile/nickname/check/v1")
   Object checkNickname(@RequestParam("nickname") String nickname, @RequestParam("user_group_type") int userGroupType, @RequestHeader("x-tt-passport-csrf-token") String csrfToken, CoroutineContinuation<? super CheckNicknameResponse> continuation);
}
