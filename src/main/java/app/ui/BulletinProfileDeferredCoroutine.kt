/*
 * Loads account info for accountId from a BulletinProfileViewModel extension and wraps that call
 * in TraceLogger begin and end markers that share one section name.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

/**
 * `getBulletinBoardAccountInfo` 中 profileDeferred 的异步体：
 * 按 [accountId] 加载账号资料，前后打 trace。
 */
internal suspend fun BulletinProfileViewModel.bulletinProfileDeferredCoroutine(
accountId: Long,
): Any? {
  TraceLogger.begin("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo\$2\$profileDeferred\$1")
  val ret = loadAccountInfoFromServer(accountId)
  TraceLogger.end("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo\$2\$profileDeferred\$1")
  return ret
}
