/*
 * Holds the process-wide state for auto-sharing to the bulletin board: the fetched base info, a
 * cached checkbox value, an optional subject that pushes changes, and the current sync job. Reads
 * try the cache first, then the Keva repo, keyed by a prefix plus the current user id. Writes
 * update the cache, the subject and Keva, or else launch a server sync in a background coroutine.
 * The object registers with EventBus when first initialized. After that, a login-state change
 * cancels the job and clears every in-memory field, so the next read reloads that user's Keva
 * data.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBaseAccountInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFunctionSetting
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFunctionSettingUpdate
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object BulletinBoardAutoShareDataManager {

    private const val TAG = "BulletinBoardAutoShareDataManager"

    private const val CACHE_REPO_NAME = "bulletin_board_auto_share_data_cache_repo"

    /**
     * The current user id is appended to this prefix so each account keeps its own value; for
     * example, user 42 gets auto_share_is_checked42.
     */
    private const val KEY_AUTO_SHARE_IS_CHECKED = "auto_share_is_checked"

    private const val KEY_AUTO_SHARE_IS_CLICKED = "auto_share_is_clicked"


    /**
     * performStore pushes each stored value to this subject when it is set; a login change drops
     * it.
     */
    var autoShareSubject: ValueSubject<Boolean>? = null

    /**
     * Null means not loaded yet, which makes getAutoShareIsChecked fall back to Keva.
     */
    var cachedIsChecked: Boolean? = null

    var bulletinBaseInfo: BulletinBaseAccountInfo? = null

    /**
     * storeAutoShareIsChecked cancels this job before it launches a new sync.
     */
    var requestJob: Job? = null

    init {
        // Registration happens on first access to the object, so the login handler only receives
        // events after that.
        EventBus.getDefault().register(this)
    }

    @JvmStatic
    fun getAutoShareIsChecked(): Boolean {

        Logger3.info(
            TAG,
            buildString {
                append("getAutoShareIsChecked currentIsChecked = ")
                append(cachedIsChecked)
            }
        )

        // A cached true or false skips the Keva read.
        if (cachedIsChecked != null) {
            return cachedIsChecked!!
        }

        val curUserId = (get() as AccountUserServiceImpl).curUserId
        // Defaults to false when nothing was stored for this user.
        val cacheValue = Keva.getRepo(CACHE_REPO_NAME).getBoolean(
            buildString {
                append(KEY_AUTO_SHARE_IS_CHECKED)
                append(curUserId)
            },
            false
        )

        Logger3.info(
            TAG,
            buildString {
                append("getAutoShareIsChecked cacheValue = ")
                append(cacheValue)
            }
        )

        // Later calls return this value without reading Keva until a login change or a store
        // replaces it.
        cachedIsChecked = cacheValue
        return cacheValue
    }

    /**
     * Records, per user, that the switch was used; the value stored is always true, and this
     * object never clears it.
     */
    fun markAutoShareClicked() {
        Keva.getRepo(CACHE_REPO_NAME).storeBoolean(
            buildString {
                append(KEY_AUTO_SHARE_IS_CLICKED)
                append((get() as AccountUserServiceImpl).curUserId)
            },
            true
        )
    }

    /**
     * Runs on a background thread and resets state so the previous user's values are not returned
     * for the next one.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLoginStateChangeEvent(mz: UserLoginStateChangeEvent) {

        Logger3.info(
            TAG,
            buildString {
                append("onLoginStateChangeEvent ")
                append(mz)
            }
        )

        // 清空实例
        requestJob?.cancel()
        requestJob = null
        autoShareSubject = null
        bulletinBaseInfo = null
        cachedIsChecked = null
    }

    fun performStore(isChecked: Boolean) {
        Logger3.info(
            TAG,
            buildString {
                append("performStore isChecked = ")
                append(isChecked)
            }
        )


        // The cache is set before emitting, so an observer that calls getAutoShareIsChecked sees
        // the new value.
        cachedIsChecked = isChecked
        autoShareSubject?.onNext(isChecked)

        // 缓存到本地
        val curUserId = (get() as AccountUserServiceImpl).curUserId
        val repo = Keva.getRepo(CACHE_REPO_NAME)
        val cacheKey = buildString {
            append(KEY_AUTO_SHARE_IS_CHECKED)
            append(curUserId)
        }
        repo.storeBoolean(cacheKey, isChecked)
    }

    @JvmStatic
    fun storeAutoShareIsChecked(isChecked: Boolean, needSyncServer: Boolean) {
        Logger3.info(
            TAG,
            buildString {
                append("storeAutoShareIsChecked isChecked = ")
                append(isChecked)
                append(", needSyncServer = ")
                append(needSyncServer)
            }
        )


        // Local-only path for values that came from the server, as the base info request does.
        if (!needSyncServer) {
            performStore(isChecked)
            return
        }

        // 同步到服务器
        markAutoShareClicked()
        // Cancelling a pending sync means rapid toggles leave only the latest value in flight.
        requestJob?.cancel()
        // This path does not itself update the cache, subject or Keva; it only launches
        // StoreAutoShareIsCheckedAction with isChecked on a background scope.
        requestJob = CoroutineLauncher6.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.backgroundDispatcher),
            null,
            null,
            StoreAutoShareIsCheckedAction(isChecked, null),
            3
        )
    }

    /**
     * Marks the switch clicked and sends the setting. A status_code of 0 launches
     * UpdateAutoShareTask on an IO scope without waiting for it and returns Success4. Any other
     * status, or a caught exception (which is logged), returns ErrorResult with an empty
     * Throwable.
     */
    suspend fun setAutoShareLiveRoomToBulletinBoard2(isChecked: Boolean): LoadState3<Unit> {
        return try {
            markAutoShareClicked()
            when (updateAutoShareSetting(isChecked).status_code) {
                0 -> {
                    CoroutineLauncher6.launch(
                        CoroutineScopeFactory.create(IoDispatcher),
                        null,
                        null,
                        UpdateAutoShareTask(isChecked, null),
                        3
                    )
                    Success4(Unit)
                }

                else -> {
                    ErrorResult(Throwable())
                }

            }
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose(
                buildString {
                    append("setAutoShareLiveRoomToBulletinBoard() error: ")
                    append(e.message)
                }
            )
            ErrorResult(Throwable())
        }
    }

    suspend fun updateAutoShareSetting(isChecked: Boolean): BaseResponse {
        // The list holds one entry, so only the auto-share posts setting changes; 1 means checked
        // and 0 unchecked, the same encoding the base info request reads back.
        val list = listOf(
            BulletinFunctionSetting(
                BulletinFunctionType.AUTO_SHARE_POSTS_TO_BULLETIN_BOARD.type,
                null,
                if (isChecked) 1 else 0
            )
        )
        val updateRequest = BulletinFunctionSettingUpdate(list)
        return NotificationApi.getApi().updateBulletinAccountSettings(updateRequest)
    }

    fun trackShareSwitchShow(
        isPrivatePost: Boolean?,
        channelId: String?,
        contentType: String?,
        enterFrom: String?,
        isBBShareAllowed: Boolean
    ) {

        // The tracking event encodes Booleans as 1 or 0.
        val isPrivateAccount = if (BulletinBoardServiceProxy.instance.isPrivateAccount()) {
            1
        } else {
            0
        }
        val configInt = if (isBBShareAllowed) {
            1
        } else {
            0
        }
        trackEventAll("bb_share_switch_show", ParamsBuilder().apply {
            putSanitized("channel_id", channelId)
            putSanitized("content_type", contentType)
            putSanitized("enter_from", enterFrom)
            putInt(isPrivateAccount, "is_private_account")
            putInt(configInt, "is_bb_share_allowed")
            // When isPrivatePost is unknown, is_private_post is left out rather than sent as 0.
            if (null != isPrivatePost) {
                val isPrivatePost = if (true == isPrivatePost) {
                    1
                } else {
                    0
                }
                putInt(isPrivatePost, "is_private_post")
            }
        }.params)
    }

    fun trackShareSwitchClick(
        channelId: String?,
        contentType: String?,
        enterFrom: String?,
        isChecked: Boolean
    ) {

        // action_type reports the new state, on or off.
        val actionType = if (isChecked) {
            "on"
        } else {
            "off"
        }
        trackEventAll("bb_share_switch_click", ParamsBuilder().apply {
            putSanitized("channel_id", channelId)
            putSanitized("content_type", contentType)
            putSanitized("enter_from", enterFrom)
            putSanitized("action_type", actionType)
        }.params)
    }
}
