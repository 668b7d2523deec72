/*
 * Implements BulletinAccountOperator by turning each board operation into one NotificationApi,
 * NoticeLiveApi or MultiApiManager request, or into a read of locally cached Keva data. Most
 * suspend methods first call AppInfoHolder.init() and check networkAvailable, then make a single
 * request. Most also catch exceptions and return null or an ErrorResult after a verbose log, so
 * callers see failure as a value. Session, token and cookie strings are read from the shared
 * store, which also backs the two write methods that are launched on the IO dispatcher and not
 * awaited. The two Rx-based methods subscribe on the IO scheduler and deliver results on the main
 * scheduler.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.account.token.TTTokenUtils
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.api.MultiApiManager
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountCheckResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardUpdateInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCloseResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridResourceResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSetting
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList
import com.ss.android.ugc.aweme.notification.api.BulletinEventReportRequest
import com.ss.android.ugc.aweme.notification.api.BulletinFetchSettingsInfoRequest
import com.ss.android.ugc.aweme.notification.api.BulletinUpdateSettingsInfoRequest
import com.ss.android.ugc.aweme.notification.api.EventExtra
import com.ss.android.ugc.aweme.notification.api.EventInfo
import com.ss.android.ugc.aweme.notification.api.NoticeLiveApi
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import kotlin.jvm.internal.AwS152S0201000_28
import kotlin.jvm.internal.AwS555S0100000_28
import lambdas.ErrorDispatchingConsumer
import Y.MultiCallbackConsumer
import Y.TaggedConsumer

/**
 * BulletinBoardProfileRepository - Bulletin board profile and management operations
 *
 * Fetches, creates, edits, closes, reopens and deletes bulletin boards, reads and
 * updates their settings, and reads cached profile and creation data.
 */
class BulletinBoardProfileRepository(
    @JvmField val store: BulletinBoardCreateDataRepository
) : BulletinAccountOperator {

    /**
     * Each getter reads .value from the store on every access and keeps no copy here. The session
     * feeds the edit, create and check calls, the token feeds the resource list call, and the
     * cookie feeds the account info call.
     */
    private inline val session: String get() = store.sessionLazy.value
    private inline val token: String get() = store.tokenLazy.value
    private inline val cookie: String get() = store.dataLazy.value

    /**
     * If NetworkMonitor.isAvailable() throws, the device is treated as offline, so the guarded
     * methods return their no-network result instead of propagating the exception.
     */
    companion object {
        @JvmStatic
        val networkAvailable: Boolean
            get() = try { NetworkMonitor.isAvailable() } catch (t: Exception) { false }
    }

    // ==================== Profile Data Management ====================

    override fun getBoardInfo(id: Long): BulletinBoardInfo? {
        // The repository name is scoped to the signed-in user by appending the current uid, so
        // cached profiles are kept apart per uid. Any exception during the user lookup, the read
        // or the JSON parse is logged and yields null.
        return try {
            val repositoryName = "BulletinBoardProfileDataRepository" + 
                ServiceManager.get().getService(IUserService::class.java).currentUser.uid
            val repo = Keva.getRepo(repositoryName)
            // For example, a board with id 42 is read from the key BulletinProfileData42.
            val key = String.format("BulletinProfileData%s", id.toString())
            val json = repo.getString(key, null)
            if (StringParser.isNotEmpty(json)) {
                JsonParseUtils.fromJson(BulletinBoardInfo::class.java, json)
            } else {
                null
            }
        } catch (e: Exception) {
            logBoardVerbose("getLastProfileData() error: ${e.message}")
            null
        }
    }

    /**
     * The save is launched on ioDispatcher and not awaited, so this returns at once and the caller
     * cannot tell when or whether the save finished.
     */
    override fun cacheBoardInfo(info: BulletinBoardInfo) {
        CoroutineLaunchers.launch(EmptyCoroutineScope, ioDispatcher) {
            SaveLastProfileDataAction(info, store).safeInvoke()
        }
    }

    // ==================== Profile Field Updates ====================

    override fun observeBoardList(value: Int, success: AwS152S0201000_28, error: AwS555S0100000_28): SubscriptionHandle {
        val api = NotificationApi.getApi()
        // Writes the show_channel_on_profile user setting with the given value. The request runs
        // on the IO scheduler and both consumers run on the main scheduler. The returned handle is
        // the only way to cancel the request.
        return api.setUserSettingField("show_channel_on_profile", value)
            .subscribeOn(IoSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(MultiCallbackConsumer(success, error, 6), ErrorDispatchingConsumer(value, error, 1))
    }

    override suspend fun setBoardEnabled(enable: Boolean): LoadResult<Unit> {
        return try {
            val response = NotificationApi.getApi().updateAutoShareLiveEventToBulletin(enable)
            // Only status_code 0 counts as success. Any other code and any exception both collapse
            // to an ErrorResult with a blank Throwable, so a server rejection looks the same as a
            // transport failure.
            if (response.status_code == 0) LoadSuccess(Unit) else ErrorResult(Throwable())
        } catch (e: Exception) {
            logBoardVerbose("setAutoShareLiveRoomToBulletinBoard() error: ${e.message}")
            ErrorResult(Throwable())
        }
    }

    override suspend fun setBoardVisible(show: Boolean): LoadResult<Unit> {
        return try {
            // The host is chosen on each call: the China region gets the first base URL, and every
            // other region gets the second. The service is created afresh each time, and the
            // leading 1 is passed through as is.
            val api = ApiServiceFactory
                .createService(NoticeLiveApi::class.java, if (LocaleKeyProvider.isChinaRegion()) "https://live-primary.example" else "https://live-secondary.example")
                .updateAutoShareLiveRoomToBulletin(1, show)
            if (api.status_code == 0) LoadSuccess(Unit) else ErrorResult(Throwable())
        } catch (e: Exception) {
            logBoardVerbose("setAutoShareLiveRoomToBulletinBoard() error: ${e.message}")
            ErrorResult(Throwable())
        }
    }

    // ==================== Bulletin Board Management ====================

    override suspend fun updateAccountInfo(id: Long, info: BulletinBoardUpdateInfo, firstOption: String?, secondOption: String?, thirdOption: String?): BulletinAccountEditResponse? {
        // Returns null both when offline and when the request throws. Name, avatar URL, avatar URI
        // and description come from info, and the three options pass through unchanged. The
        // seventh slot is null here; the two methods below fill that slot with 1 or 2.
        AppInfoHolder.init()
        if (!networkAvailable) {
            logBoardVerbose("editBulletin() network is unavailable")
            return null
        }
        return try {
            NotificationApi.getApi().fetchBulletinEditAccount(
                id, info.name, info.avatarUrl, info.avatarUri, info.description,
                null, null, firstOption, secondOption, thirdOption, session
            )
        } catch (e: Exception) {
            // Logs the cause's message, which is null when the exception has no cause.
            logBoardVerbose("createBulletinBoard() error: ${e.cause?.message}")
            null
        }
    }

    override suspend fun updateBoardInfo(info: BulletinBoardUpdateInfo): LoadResult<BulletinAccountEditResponse> {
        AppInfoHolder.init()
        if (!networkAvailable) {
            logBoardVerbose("createBulletin() network is unavailable")
            return ErrorResult(Throwable("NetworkUnAvailable"))
        }
        return try {
            // Sends a create-account request built from info. A null name becomes an empty string,
            // and the fifth argument is always false.
            val resp = NotificationApi.getApi().fetchBulletinCreateAccount(
                info.name ?: "", info.avatarUrl, info.description,
                info.showOnProfile, false, session
            )
            // Offline gives an ErrorResult with message NetworkUnAvailable, and a null response
            // gives "response empty". An exception is returned as is, unlike the blank Throwables
            // of the setters above.
            if (resp != null) LoadSuccess(resp) else ErrorResult(Throwable("response empty"))
        } catch (e: Exception) {
            logBoardVerbose("createBulletinBoard() error: ${e.cause?.message}")
            ErrorResult(e)
        }
    }

    override suspend fun closeBoard(id: Long): BulletinCloseResponse? {
        AppInfoHolder.init()
        if (!networkAvailable) { logBoardVerbose("deleteBulletin() network is unavailable"); return null }
        return try {
            val api = NotificationApi.getApi()
            // Instead of the session, this passes the app id and a token that TTTokenUtils
            // produces for the delete-confirm path under ApiHostConfig.baseUrl. The id goes out as
            // its decimal string, and the boolean argument is always true.
            api.fetchBulletinClose(AppInfoHolder.appId, id.toString(), true, TTTokenUtils.getToken("${ApiHostConfig.baseUrl}/passport/collab/delete/confirm/"))
        } catch (e: Exception) {
            logBoardVerbose("deleteBulletin() error: ${e.message}")
            null
        }
    }

    override suspend fun fetchAccountEditSnapshot(id: Long): BulletinAccountEditResponse? {
        AppInfoHolder.init()
        if (!networkAvailable) { logBoardVerbose("closeBulletin() network is unavailable"); return null }
        // Returns null when offline or on any exception. Only the id, the status and the session
        // are sent; every other field is null.
        return try {
            val api = NotificationApi.getApi()
            // Status 1 closes the bulletin board.
            api.fetchBulletinEditAccount(id, null, null, null, null, null, 1, null, null, null, session)
        } catch (e: Exception) {
            logBoardVerbose("closeBulletin() error: ${e.message}")
            null
        }
    }

    override suspend fun fetchAccountEditInfo(id: Long): BulletinAccountEditResponse? {
        AppInfoHolder.init()
        if (!networkAvailable) { logBoardVerbose("reopenBulletin() network is unavailable"); return null }
        // Same request and the same null rules as the method above, differing only in the status
        // value.
        return try {
            val api = NotificationApi.getApi()
            // Status 2 reopens the bulletin board.
            api.fetchBulletinEditAccount(id, null, null, null, null, null, 2, null, null, null, session)
        } catch (e: Exception) {
            logBoardVerbose("reopenBulletin() error: ${e.message}")
            null
        }
    }

    // ==================== Bulletin Resources and Settings ====================

    override suspend fun fetchHybridResource(id: Long): LoadResult<BulletinHybridResourceResponse> {
        // There is no network check or AppInfoHolder.init() here, so an offline request ends in
        // the catch. On status 0 the response's post-script configs are saved under the id string
        // before success is returned, so they are stored even if the caller ignores the result.
        return try {
            val api = NotificationApi.getApi()
            val it = api.fetchBulletinResourceList(id, token)
            if (it.status_code == 0) {
                PostScriptManager.savePostScripts(id.toString(), it.postScriptCfgs)
                LoadSuccess(it)
            } else {
                // Any non-zero status logs the server's status message and returns a blank
                // ErrorResult.
                logHybridVerbose("getBulletinAccountResource() status_code: ${it.status_code},response error: ${it.status_msg}")
                ErrorResult(Throwable())
            }
        } catch (e: Exception) {
            logHybridVerbose("getBulletinAccountResource() error: ${e.message}")
            ErrorResult(Throwable())
        }
    }

    override suspend fun checkAccount(bid: String): BulletinAccountCheckResponse? {
        AppInfoHolder.init()
        if (!networkAvailable) { logBoardVerbose("bulletinAccountCheck() network is unavailable"); return null }
        return try {
            NotificationApi.getApi().checkBulletinAccount(bid, session)
        } catch (e: Exception) {
            logBoardVerbose("bulletinAccountCheck() error: ${e.cause?.message}")
            null
        }
    }

    override suspend fun fetchBulletinSettings(channelId: String): BulletinSettingList? {
        // The fetch is traced through logNetwork under the settings path: one entry up front, a
        // second one when offline and one with the status code after a response. An exception adds
        // no network trace.
        logNetwork("/app/bulletin/settings/get/", "fetch", buildString { append("channelID: "); append(channelId); append(' ') })
        AppInfoHolder.init()
        if (!networkAvailable) {
            logBoardVerbose("getBulletinSettingsInfo() network is unavailable")
            logNetwork("/app/bulletin/settings/get/", "fetch", buildString { append("status:no network，"); append(" channelID: "); append(channelId); append(' ') })
            return null
        }
        return try {
            val req = BulletinFetchSettingsInfoRequest(java.util.Collections.singletonList(channelId))
            val resp = NotificationApi.getApi().fetchBulletinSettings(req)
            logNetwork("/app/bulletin/settings/get/", "response", buildString { append("channelID: "); append(channelId); append("，statusCode："); append(resp.statusCode) })
            if (resp.statusCode == 0) {
                // The request names a single channel, and the result is that channel's entry in
                // settingMap. A null map or a missing key yields null even on status 0.
                val setting = resp.settingMap?.let { it[channelId] }
                logBoard("BulletinBoardProfileRepository getBulletinSettingsInfo store post auto share switch if need")
                // When the returned setting has an auto-share-post switch, its value is stored
                // with false as the second argument before returning. A missing setting or switch
                // leaves the stored flag untouched.
                setting?.let { s ->
                    findSettingSwitch(s, BulletinSettingType.BULLETIN_SETTING_TYPE_AUTO_SHARE_POST)?.let { BulletinBoardAutoShareDataManager.storeAutoShareIsChecked(it, false) }
                }
                setting
            } else { logBoardVerbose("getBulletinSettingsInfo() response error"); null }
        } catch (e: Exception) {
            logBoardVerbose("getBulletinSettingsInfo() error: ${e.cause?.message}")
            null
        }
    }

    override suspend fun saveSettings(id: String, settings: List<BulletinSetting>): LoadResult<Unit> {
        return try {
            // Sends every setting in the list for the one given id, and an empty list is sent as
            // is. There is no network pre-check; status 0 is success, and any other code or an
            // exception becomes a blank ErrorResult.
            val req = BulletinUpdateSettingsInfoRequest(java.util.Collections.singletonList(id), settings)
            val resp = NotificationApi.getApi().updateBulletinSettings(req)
            if (resp.status_code == 0) LoadSuccess(Unit) else ErrorResult(Throwable())
        } catch (e: Exception) {
            logBoardVerbose("updateBulletinSettingsInfo() error: ${e.message}")
            ErrorResult(Throwable())
        }
    }

    // ==================== Bulletin Account Management ====================

    override suspend fun fetchAccountInfo(id: Long, option: Int, firstQuery: String, secondQuery: String): BulletinAccountInfoResponse? {
        logNetwork("/app/bulletin/account/info/", "fetch", buildString { append("channelID: "); append(id); append(' ') })
        AppInfoHolder.init()
        if (!networkAvailable) {
            logBoardVerbose("getBulletinProfileInfo() network is unavailable")
            logNetwork("/app/bulletin/account/info/", "fetch", buildString { append("status:no network，"); append(" channelID: "); append(id); append(' ') })
            return null
        }
        return try {
            val resp = NotificationApi.getApi().fetchBulletinAccountInfo(id, option, firstQuery, secondQuery, cookie)
            // Besides the status code, the response trace includes the log id from logPb, which is
            // logged as null when logPb is absent.
            logNetwork("/app/bulletin/account/info/", "response", buildString { append(" channelID: "); append(id); append("，statusCode："); append(resp.statusCode); append(" logID: "); append(resp.logPb?.imprId) })
            if (resp.statusCode == 0) {
                logBoard("BulletinBoardProfileRepository getBulletinProfileInfo store post auto share switch if need")
                // The flag is stored as true only when the auto-share-posts setting has status 1;
                // for example, status 0 or 2 stores false. A missing settings list or a missing
                // matching setting stores nothing.
                resp.bulletinFunctionSettings?.let { findAutoSharePostsSetting(it) }?.let {
                    BulletinBoardAutoShareDataManager.storeAutoShareIsChecked(it.status == 1, false)
                }
                resp
            } else { logBoardVerbose("getBulletinBoardProfileInfo() response error"); null }
        } catch (e: Exception) {
            logBoardVerbose("getBulletinBoardProfileInfo() error: ${e.cause?.message}")
            null
        }
    }

    override fun buildBoardPager(type: Int, entrance: String, viewId: Int, action: BulletinViewModelAction, error: AwS555S0100000_28): SubscriptionHandle {
        val api = MultiApiManager.getApi()
        // Passes the type, view id and entrance, with zeros in the two middle slots. The success
        // consumer receives the action, and the error handler receives the same type, view id and
        // entrance together with the error callback.
        return api.updateInboxEntrance(type, viewId, 0, 0, entrance)
            .subscribeOn(IoSchedulers.get())
            .observeOn(MainScheduler.get())
            .subscribe(TaggedConsumer(action, 37), EntranceActionErrorHandler(type, viewId, entrance, error))
    }

    override fun getBoardUpdateInfo(): BulletinBoardUpdateInfo? {
        return try {
            val nameKey = "BulletinBoardCreateName"
            // The draft is rebuilt from five keys in the create-data Keva repo, which is fetched
            // statically for each read rather than through the store.
            val name = BulletinBoardCreateDataRepository.getKevaRepo().getString(nameKey, null)
            val avatarKey = "BulletinBoardCreateAvatar"
            val avatar = BulletinBoardCreateDataRepository.getKevaRepo().getString(avatarKey, null)
            val descKey = "BulletinBoardCreateDescription"
            val desc = BulletinBoardCreateDataRepository.getKevaRepo().getString(descKey, null)
            val showOnProfileKey = "BulletinBoardCreateShowOnProfile"
            // Missing strings come back null. A missing show-on-profile flag defaults to true and
            // a missing reply flag defaults to false.
            val showOnProfile = BulletinBoardCreateDataRepository.getKevaRepo().getBoolean(showOnProfileKey, true)
            val enableReplyKey = "BulletinBoardEnableReply"
            val enableReply = BulletinBoardCreateDataRepository.getKevaRepo().getBoolean(enableReplyKey, false)
            // The third constructor argument is always null. Any exception during the reads is
            // logged and gives null.
            BulletinBoardUpdateInfo(name, avatar, null, desc, showOnProfile, enableReply)
        } catch (e: Exception) {
            logBoardVerbose("getBulletinBoardCreateDataLocal() error: ${e.message}")
            null
        }
    }

    override suspend fun reportBulletinEvent(op: String, entrance: BulletinEntranceType, action: BulletinActionType, extra: List<EventExtra>) {
        val infos = ArrayList<EventInfo>()
        val req = BulletinEventReportRequest(infos)
        // Builds a single event stamped with the current epoch time in milliseconds as a decimal
        // string, for example "1700000000000".
        infos.add(EventInfo(entrance.value, action.value, op, System.currentTimeMillis().toString(), extra))
        // There is no exception handling here, so anything thrown by reportEvent propagates to the
        // caller.
        BulletinEventReporter.reportEvent(req)
    }

    override fun launchUpdateBoardInfo(info: BulletinBoardUpdateInfo) {
        CoroutineLaunchers.launch(EmptyCoroutineScope, ioDispatcher) {
            // Like cacheBoardInfo, the work is launched on ioDispatcher with the shared store and
            // not awaited. The caller gets no signal of completion or failure.
            UpdateBoardInfoAction(info, store).safeInvoke()
        }
    }
}
