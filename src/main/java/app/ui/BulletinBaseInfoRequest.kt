/*
 * Fetches the bulletin base account info once per invoke, between trace begin and end markers. The
 * result goes into BulletinBoardAutoShareDataManager: an error code of 0 stores it, and a non-zero
 * code or any caught exception clears it to null. On success it also works out the auto-share
 * checkbox state from the returned settings and stores it locally, with no server sync.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBaseAccountInfo
import com.ss.android.ugc.aweme.notification.api.NotificationApi

class RequestBulletinBaseInfo {

    private val TAG = "BulletinBoardAutoShareDataManager"

    suspend operator fun invoke() {
        TraceLogger.begin("BulletinBoardAutoShareDataManager@f5bc.requestBulletinBaseInfo$1")

        try {
            val bulletinRes: BulletinBaseAccountInfo = NotificationApi.getApi().fetchBulletinBaseAccountInfo()

            Logger3.info(
                TAG,
                buildString {
                    append("requestBulletinBaseInfo result ")
                    append(bulletinRes)
                }
            )


            when (bulletinRes.error_code) {
                0 -> {
                    BulletinBoardAutoShareDataManager.bulletinBaseInfo = bulletinRes
                    // Checked only when the auto-share posts setting exists and its status is 1; a
                    // missing settings object, a missing entry or a status of 0 all give false.
                    val isChecked =
                        bulletinRes.bulletinFunctionSettings?.findAutoSharePostsSetting()?.status == 1

                    // Passing false for needSyncServer updates only the cache, subject and Keva,
                    // so the value just read is not sent back to the server.
                    BulletinBoardAutoShareDataManager.storeAutoShareIsChecked(isChecked, false)
                }

                else -> {
                    BulletinBoardAutoShareDataManager.bulletinBaseInfo = null
                }

            }
        } catch (e: Exception) {
            Logger3.info(
                TAG,
                buildString {
                    append("requestBulletinBaseInfo net error ")
                    append(e)
                }
            )

            // Clearing here means a failed request leaves no info from an earlier success.
            BulletinBoardAutoShareDataManager.bulletinBaseInfo = null
        }

        // Reached after both the result branch and the caught-exception branch.
        TraceLogger.end("BulletinBoardAutoShareDataManager@f5bc.requestBulletinBaseInfo$1")
    }

}
