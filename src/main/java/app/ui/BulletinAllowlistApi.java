/*
 * Declares the suspending fetch of the news domain allowlist for a given version string.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinNewsAllowlistResponse;

public interface BulletinAllowlistApi extends ApiOperator {
   Object getNewsDomainAllowlist(String version, Continuation<? super BulletinNewsAllowlistResponse> continuation);
}
