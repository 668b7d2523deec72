/*
 * Declares the bulletin board account operations that BulletinProfileViewModel reaches by casting
 * repository.operator to this type. It covers cached board info, account fetch, edit and update,
 * board visibility and closing, paged board lists, event logging and bulletin settings. Return
 * shapes differ by call: some results are nullable, some come wrapped in RequestResult, and others
 * are returned bare.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountCheckResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardUpdateInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCloseResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridResourceResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSetting
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList
import com.ss.android.ugc.aweme.notification.api.EventExtra
import kotlin.jvm.internal.AwS152S0201000_28
import kotlin.jvm.internal.AwS555S0100000_28

interface BulletinAccountOperator : Operator {

    /**
     * Not suspending and may return null, so callers must handle a board with nothing cached.
     */
    fun getBoardInfo(channelId: kotlin.Long): BulletinBoardInfo?

    val boardUpdateInfo: BulletinBoardUpdateInfo?

    suspend fun fetchAccountInfo(
        accountId: kotlin.Long,
        accountInfoLoadType: kotlin.Int,
        enterFrom: kotlin.String,
        enterMethod: kotlin.String
    ): BulletinAccountInfoResponse?

    fun cacheBoardInfo(boardInfo: BulletinBoardInfo)

    /**
     * Synchronous counterpart to updateBoardInfo below, which suspends and reports its outcome
     * through RequestResult.
     */
    fun applyBoardUpdateInfo(boardInfo: BulletinBoardUpdateInfo)

    /**
     * Callers tell failure apart by checking whether the result is an ErrorResult, as
     * initHybridResource does.
     */
    suspend fun updateBoardInfo(boardInfo: BulletinBoardUpdateInfo): RequestResult<BulletinAccountEditResponse>

    suspend fun closeBoard(channelId: kotlin.Long): BulletinCloseResponse

    suspend fun setBoardVisible(visible: kotlin.Boolean): RequestResult<Unit>

    /**
     * Nullable, unlike fetchAccountEditSnapshot. reopenBulletin treats null or a nonzero
     * statusCode as failure.
     */
    suspend fun fetchAccountEditInfo(channelId: kotlin.Long): BulletinAccountEditResponse?

    suspend fun fetchAccountEditSnapshot(channelId: kotlin.Long): BulletinAccountEditResponse

    suspend fun updateAccountInfo(
        channelId: kotlin.Long,
        payload: BulletinBoardUpdateInfo,
        source: kotlin.String,
        scene: kotlin.String,
        extra: kotlin.String
    ): BulletinAccountEditResponse

    suspend fun setBoardEnabled(enabled: kotlin.Boolean): RequestResult<kotlin.Unit>

    /**
     * initHybridResource passes its accountId as this channelId.
     */
    suspend fun fetchHybridResource(channelId: kotlin.Long): RequestResult<BulletinHybridResourceResponse>

    /**
     * Results arrive through the two callbacks, not a return value. The returned FetchTask is the
     * handle for the request.
     */
    fun observeBoardList(
        scene: kotlin.Int,
        onFetchSuccess: AwS152S0201000_28,
        onFetchFail: AwS555S0100000_28
    ): FetchTask

    /**
     * channelId is a String here, while other members take it as a Long.
     */
    fun buildBoardPager(
        page: kotlin.Int,
        channelId: kotlin.String,
        fetcherType: kotlin.Int,
        onFetchSuccess: BoardPageCallback,
        onFetchFail: AwS555S0100000_28
    ): FetchTask

    suspend fun logAction(scene: kotlin.String, action: BulletinEventAction, entrance: BulletinEventEntrance, eventExtras: List<EventExtra>)

    suspend fun loadBulletinSettings(accountId: kotlin.String): BulletinSettingList?

    suspend fun saveBulletinSettings(account_id: kotlin.String, settings: List<BulletinSetting>): RequestResult<kotlin.Unit>

    suspend fun checkBulletinAccount(account: kotlin.String): BulletinAccountCheckResponse
}
