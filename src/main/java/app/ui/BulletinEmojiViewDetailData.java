/*
 * Exposes one emoji view detail response together with lists of users keyed by category string.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiViewDetailResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

public interface BulletinEmojiViewDetailData {
   BulletinEmojiViewDetailResponse getEmojiDetailResponse();

   Map<String, List<User>> getUsersByCategory();
}
