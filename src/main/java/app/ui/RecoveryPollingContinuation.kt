/*
 * Polls the trusted-friend recovery verification status on the IO dispatcher until it reaches a
 * terminal status, hits a disallowed error or runs out of time. Polling pauses whenever the
 * service's isPollingEnabled flag is false, both before the first request and between requests.
 * Each response with a positive status is posted as a tracked event. Terminal outcomes are
 * reported, and expiry, nonexistence or a disallowed error also wipe the recovery repository.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.trustedfriends.RecoveryStatusPollingService
import com.ss.android.ugc.aweme.account.login.trustedfriends.TrustedFriendsApiWithCustomDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun RecoveryStatusPollingService.startRecoveryStatusPolling(
        enterFrom: String,
        startTime: Long,
        durationThreshold: Int,
        intervalSec: Int
) {
    var nowSeconds = System.currentTimeMillis() / 1000
    var isInTime = true

    withContext(Dispatchers.IO) {
        // 轮询未开启时先等待
        while (!isPollingEnabled) {
            delay(intervalSec.toLong() * 1000)
        }
        while (true) {
            nowSeconds = System.currentTimeMillis() / 1000
            // startTime is in seconds and durationThreshold in minutes, so with startTime 1000 and
            // durationThreshold 5 polling continues while now is at most 1300.
            isInTime = nowSeconds <= startTime + durationThreshold * 60
            // 超出时限则停止轮询
            if (!isInTime) {
                // Cancels the polling scope before leaving the block; each terminal branch below
                // follows the same cancel-then-return order.
                cancel()
                return@withContext
            }
            // A request is sent only after the time check passes; a failed response skips status
            // handling and falls through to the wait below.
            val response = TrustedFriendsApiWithCustomDomain.instance.fetchVerificationStatus(pollingTicket, pseudoId)
            if (response.isSuccess) {
                val status = response.body.data.status
                // Only positive statuses are tracked, so a zero or negative status posts no event
                // but is still matched below.
                if (status > 0) {
                    val obj = JSONObject().apply {
                        put("status", status)
                    }
                    EventBus.post(
                            TrackedEvent(
                                    System.currentTimeMillis(),
                                    JsonParams3(obj),
                                    "trustedFriendVerificationPollingResult"
                            )
                    )
                }
                when (status) {
                    // 完成
                    VerificationStatus.SUCCEEDED.value -> {
                        report(enterFrom, "success", "0")
                        // With the experiment on, success is only recorded as a flag in the
                        // recovery repository and finishRecovery is not called here.
                        if (AbTestHelper.shared.isEnabled()) {
                            RecoveryKeva.keva()
                                    .storeBoolean("is_recovery_succeeded", true)
                        } else {
                            finishRecovery(enterFrom)
                        }
                        cancel()
                        return@withContext
                    }
                    // 过期
                    VerificationStatus.EXPIRED.value -> {
                        RecoveryKeva.clear()
                        report(enterFrom, "expire", "0")
                        cancel()
                        return@withContext
                    }
                    // 不存在
                    VerificationStatus.NOT_EXIST.value -> {
                        RecoveryKeva.clear()
                        report(enterFrom, "not_exist", "0")
                        cancel()
                        return@withContext
                    }
                    // 没有异常
                    VerificationStatus.PENDING.value -> {

                    }
                    // 判断是否是异常，error_code不在白名单内才是异常, 异常也要停止
                    else -> {
                        // Any other status is treated as an error: codes in the configured allowed
                        // list keep polling, while any other code wipes the repository, is
                        // reported and stops polling.
                        val errorCode = response.body.data.errorCode
                        if (RecoveryConfig.config().allowedErrorList.contains(errorCode)) {
                        } else {
                            RecoveryKeva.clear()
                            report(enterFrom, "error", errorCode)
                            cancel()
                            return@withContext
                        }
                    }
                }
            }
            // Waits at least one interval, then keeps waiting in interval steps while polling is
            // disabled, before the next time check.
            do {
                delay(intervalSec.toLong() * 1000)
            } while (!isPollingEnabled)
        }
    }
}
