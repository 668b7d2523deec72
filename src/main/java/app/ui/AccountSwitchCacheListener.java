/*
 * Listens for account action results and clears the conversation business cache only when a
 * successful result arrives for action id 2 or 3; any other action id or a failed result leaves
 * the cache untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.provider.ConversationBizCacheService;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountSwitchCacheListener implements AccountActionListener {
  public final ConversationBizCacheService cacheService;

  public AccountSwitchCacheListener(ConversationBizCacheService cacheService) {
    this.cacheService = cacheService;
  }

  @Override
  public final void onAccountResult(int actionId, boolean result, int statusCode, User user) {
    if (result && (actionId == 2 || actionId == 3)) {
      cacheService.clearCache("");
    }
  }
}
