/*
 * Keeps celebration entrance records in Keva. A shared repo holds one id per celebration type and
 * user, keyed by buildKey. checkExitCelebration moves that id into the per-user repo in keva
 * through storeInboxEntrance, which appends to a per-type string array.
 * CelebrationUserChangeListener swaps keva when the account changes, so writes follow the current
 * user.
 */
package app.ui

import android.util.Log
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService

/**
 * 按用户记录仪式入口点击的 Keva 辅助类
 */
object CelebrationEntranceKeva {
    private val kevaValue: Keva by lazy { Keva.getRepo("celebration_entrance_keva") }
    private val stringArrayValue: Array<String> by lazy { arrayOf<String>() }
    /**
     * This is reassigned on account change, so it must be read at call time.
     */
    var keva =
        Keva.getRepo("celebration_entrance_keva_${UserUtils.getCurrentUser().uid}")

    init {
        ServiceLocator31.getAccountService()
            .addListener(CelebrationUserChangeListener) //如果用户登录登出了，需要刷新下keva
    }

    fun buildKey(celebrationType: Int): String {
        // The key is type, underscore, user id; for example, type 3 with user id 42 gives "3_42".
        return StringBuilder().append(celebrationType)
            .append('_')
            .append((ServiceLocator31.getAccountService() as AccountUserServiceImpl).curUserId)
            .toString()
    }

    /**
     * 如果存有入口记录，则写入用户仓库并记录今日退出仪式
     */
    fun checkExitCelebration(celebrationType: Int) {
        runCatching {
            val uniqueId = kevaValue.getString(buildKey(celebrationType), "")
            // The empty default means no entrance was recorded, so nothing is moved.
            if (uniqueId.isNotEmpty()) {
                storeInboxEntrance(celebrationType, arrayOf(uniqueId))
                pluggableSpi(ICelebrationCreateService::class.java)?.recordTodayExitCelebration(celebrationType)
            }
        }
    }

    /**
     * 把 uniqueId 追加到当前用户仓库中该仪式类型对应的数组
     */
    fun storeInboxEntrance(celebrationType: Int, uniqueId: Array<String>) {
        runCatching {
            // A missing key yields an empty array, so the first call stores only the new ids.
            val value = keva.getStringArray(celebrationType.toString(), arrayOf())
            keva.storeStringArray(celebrationType.toString(), value + uniqueId)
            pluggableSpi(ICelebrationCreateService::class.java)?.recordTodayExitCelebration(celebrationType)
            Log.d(
                "CelebrationKeva-",
                StringBuilder().append(keva.hashCode()).append(" recordInboxEntranceClicked: uniqueId: ")
                    .append(uniqueId).append(" celebrationType: ")
                    .append(celebrationType).append(" \n repo get celebration: ")
                    .append(keva.getStringArray(celebrationType.toString(), arrayOf()).size)
                    .toString()
            )
        }
    }
}
