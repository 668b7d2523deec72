/*
 * Records server-requested reset target versions in the conversation cache and later carries out
 * the reset by wiping local data. Command messages, status messages and cold-storage migration all
 * converge on applyResetVersion, which checks the user id, stores the pending version with its
 * message id, reason and type, and runs resetImmediately only for the immediate reset type.
 * resetImmediately runs only when canReset passes, then calls checkReset, which deletes the
 * database and clears the cache and, on success, promotes the pending version into the last
 * version. Recording reports an "imsdk_reset_data" event with action 1 and executing reports one
 * with action 2, except that a status-message decode failure is only logged.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.proto.status_message.RefreshAllMessageEntity
import com.bytedance.im.core.proto.status_message.RefreshAllMessageValue
import com.bytedance.im.core.proto.status_message.StatusMessage
import org.json.JSONObject

/**
 * Dependencies are lambdas, so each call reads the current cache, store, config and uid instead of
 * values captured at construction.
 */
class DataResetManager2(
    private val logger: ImLogger3,
    private val conversationCacheProvider: () -> ConversationCacheSource,
    private val sessionComponentsProvider: () -> SessionComponents,
    private val databaseStoreProvider: () -> DatabaseStore,
    private val reporterProvider: () -> EventBuilder19,
    private val domainProvider: () -> ConversationComponent,
    private val configProvider: () -> ImConfig,
    private val onResetComplete: (ImConfig) -> Unit,
    private val onResetStart: () -> Unit,
    private val userIdProvider: () -> Long
) : DataResetManager {

    /**
     * Each lambda reads the session property on every call, so this manager follows whatever state
     * the session holds at that moment.
     */
    constructor(session: SessionClient) : this(
        session.logger,
        { session.conversationCache },
        { session.sessionComponents },
        { session.databaseStore },
        { session.createReporter() },
        { session.conversationComponent },
        { session.config },
        { session.onDataReset(it) },
        { session.onDataResetStart() },
        { session.uid }
    )

    /**
     * Missing JSON keys do not throw, because optLong and optInt return 0, so content without
     * reset_version reaches applyResetVersion with version 0 and is reported as FAILURE without
     * being stored. Content that is not valid JSON lands in the catch block and is reported with
     * code -1029.
     */
    override fun resetFromCmdMessage(body: MessageBody): RefundErrorInfo {
        val msgId = body.server_message_id ?: 0L
        val startTime = SystemClock.uptimeMillis()
        // Read before parsing so that the failure report can still include the last applied
        // version.
        val previousLastVersion = conversationCacheProvider().getLastVersion()
        // Declared outside the try so the catch block can report whatever type and reason were
        // parsed before the failure.
        var resetType = 0
        var reason = ""
        ImLogger3.info(logger, "IMDataResetManagerrecordTargetVersionFromCmdMsg start")
        try {
            val jsonObject = JSONObject(body.content)
            val resetVersion = jsonObject.optLong("reset_version")
            val userId = jsonObject.optLong("user_id")
            resetType = jsonObject.optInt("reset_type")
            reason = jsonObject.optString("reason")
            return applyResetVersion(
                msgId = msgId,
                userId = userId,
                resetVersion = resetVersion,
                startTime = startTime,
                resetType = resetType,
                reason = reason
            )
        } catch (e: Exception) {
            logger.error(
                "IMDataResetManager",
                "resetAllData parsed failed for msg id ${body.server_message_id}",
                e
            )
            val duration = SystemClock.uptimeMillis() - startTime
            reportResetEvent(
                msgId = msgId,
                resetVersion = -1L,
                lastVersion = previousLastVersion,
                action = 1,
                duration = duration,
                result = SyncResult.FAILURE,
                errorCode = -1029,
                errorMsg = e.message ?: "unknown message",
                resetType = resetType,
                reason = reason
            )
            return ErrorState20(
                code = ErrorCode20.CLIENT_ERROR,
                message = e.message,
            )
        }
    }

    /**
     * The pending version, last version, type and reason are snapshotted first because clearAll
     * and the resets below overwrite them. For example, with version 5 and lastVersion 3, a
     * successful run leaves lastVersion 5 and version 0, so canReset then returns false.
     */
    override fun checkReset(): Boolean {
        val resetVersion = conversationCacheProvider().getVersion()
        val lastVersion = conversationCacheProvider().getLastVersion()
        val resetType = conversationCacheProvider().getResetType()
        val resetReason = conversationCacheProvider().getReason()
        val startTime = SystemClock.uptimeMillis()
        ImLogger3.info(logger, "IMDataResetManagercheckReset start, version:$resetVersion, lastVersion:$lastVersion")
        val hostAppResetResult = sessionComponentsProvider().getHostApp().getResetSuccess()
        val deleteDbResult = databaseStoreProvider().deleteDatabase(false)
        // Runs whether or not the database deletion succeeded.
        conversationCacheProvider().clearAll()
        // A null host app result counts as success, so only an explicit false from the host app
        // blocks the version promotion.
        val result: Boolean = if (deleteDbResult && (hostAppResetResult == null || hostAppResetResult)) {
            conversationCacheProvider().setLastVersion(resetVersion)
            conversationCacheProvider().setVersion(0L)
            conversationCacheProvider().setReason("")
            conversationCacheProvider().setResetType(0)
            true
        } else {
            false
        }
        val duration = SystemClock.uptimeMillis() - startTime
        // The message id is read after clearAll, unlike the other reported fields, which were
        // captured before it.
        reportResetEvent(
            msgId = conversationCacheProvider().getMsgId(),
            resetVersion = resetVersion,
            lastVersion = lastVersion,
            action = 2,
            duration = duration,
            result = if (result) SyncResult.SUCCESS else SyncResult.FAILURE,
            errorCode = 0,
            errorMsg = "",
            resetType = resetType,
            reason = resetReason
        )
        ImLogger3.info(logger, "IMDataResetManagercheckReset delete db is success: $deleteDbResult and host app is success: $hostAppResetResult")
        return result
    }

    /**
     * Three gates must all pass: flushing is enabled, a positive pending version exists, and the
     * last applied version is below it. For example, version 5 with lastVersion 5 gives false
     * ("already recover"), and version 0 gives false ("version invalid").
     */
    override fun canReset(config: ImConfig): Boolean {
        if (!config.enableFlush) {
            ImLogger3.info(logger, "IMDataResetManagercheckReset reset disabled")
            return false
        }
        val version = conversationCacheProvider().getVersion()
        if (version <= 0) {
            ImLogger3.info(logger, "IMDataResetManagercheckReset version invalid:$version")
            return false
        }
        val lastVersion = conversationCacheProvider().getLastVersion()
        if (lastVersion >= version) {
            ImLogger3.info(logger, "IMDataResetManagercheckReset already recover, version:$version, lastVersion:$lastVersion")
            return false
        }
        return true
    }

    /**
     * The message id is fixed at 0 and the reason is a constant, so reports from migration can be
     * told apart from message-driven resets.
     */
    override fun migrateColdStorage(
        userId: Long,
        storageVersion: Long,
        resetType: ResetType
    ): RefundErrorInfo {
        return applyResetVersion(
            msgId = 0L,
            userId = userId,
            resetVersion = storageVersion,
            startTime = SystemClock.uptimeMillis(),
            resetType = resetType.value,
            reason = "cold_storage_migrate"
        )
    }

    /**
     * status.version!! throws when the version is absent, and that exception is caught below along
     * with proto decode errors. A missing reset_type falls back to ResetTypeColdStart, so such
     * messages never trigger the immediate reset. A failure here returns CLIENT_ERROR without
     * reporting an event.
     */
    override fun resetFromStatusMessage(body: MessageBody, status: StatusMessage): RefundErrorInfo {
        val startTime = SystemClock.uptimeMillis()
        try {
            val msgId = body.server_message_id ?: 0L
            val entity = RefreshAllMessageEntity.ADAPTER.decode(status.entity)
            val userId = entity.user_id ?: 0L
            val resetVersion = status.version!!
            val resetValue = RefreshAllMessageValue.ADAPTER.decode(status.value)
            val resetType = resetValue.reset_type ?: ResetType.ResetTypeColdStart
            val reason = resetValue.reason ?: ""
            return applyResetVersion(msgId, userId, resetVersion, startTime, resetType.value, reason)
        } catch (e: Exception) {
            logger.error("IMDataResetManager", "decode reset all data StatusMessage", e)
            return ErrorState20(
                code = ErrorCode20.CLIENT_ERROR,
                message = e.message,
            )
        }
    }

    /**
     * A user id mismatch stores nothing and returns LOGIN_USER_CHANGED. Otherwise a positive
     * version is stored, an action-1 event is reported, and Success12 is returned even when
     * nothing was stored. An exception reports code -1029 with resetVersion -1.
     */
    fun applyResetVersion(
        msgId: Long,
        userId: Long,
        resetVersion: Long,
        startTime: Long,
        resetType: Int,
        reason: String
    ): RefundErrorInfo {
        val lastVersion = conversationCacheProvider().getLastVersion()
        try {
            // The uid is compared first so that a reset aimed at another account cannot overwrite
            // this user's pending version.
            if (userId != userIdProvider()) {
                val currentUserId = userIdProvider()
                ImLogger3.info(logger, "IMDataResetManagerrecordTargetVersionFromCmdMsg user id not match, msg id: $msgId, user id: $userId, current user is $currentUserId")
                val duration = SystemClock.uptimeMillis() - startTime
                reportResetEvent(
                    msgId = msgId,
                    resetVersion = resetVersion,
                    lastVersion = lastVersion,
                    action = 1,
                    duration = duration,
                    result = SyncResult.MISMATCH_UID,
                    errorCode = -1001,
                    errorMsg = "current uid is $currentUserId, but cmd msg uid is $userId",
                    resetType = resetType,
                    reason = reason
                )
                return ErrorState20(
                    code = ErrorCode20.LOGIN_USER_CHANGED,
                    message = "current uid is $currentUserId, but cmd msg uid is $userId",
                )
            }
            // Only a positive version is recorded. Zero or negative versions leave the cache
            // untouched, so an earlier pending reset stays in place.
            if (resetVersion > 0) {
                conversationCacheProvider().setVersion(resetVersion)
                conversationCacheProvider().setMsgId(msgId)
                conversationCacheProvider().setReason(reason)
                conversationCacheProvider().setResetType(resetType)
            }
            val duration = SystemClock.uptimeMillis() - startTime
            // The result reflects only whether a version was stored, for example SUCCESS for 7 and
            // FAILURE for 0.
            val result = if (resetVersion > 0) SyncResult.SUCCESS else SyncResult.FAILURE
            reportResetEvent(
                msgId = msgId,
                resetVersion = resetVersion,
                lastVersion = lastVersion,
                action = 1,
                duration = duration,
                result = result,
                errorCode = 0,
                errorMsg = "",
                resetType = resetType,
                reason = reason
            )
            // The immediate type performs the reset now. Every other type only leaves the pending
            // version for a later canReset and checkReset pass.
            if (resetType == ResetType.ResetTypeAtOnce.value) {
                resetImmediately()
                return Success12(null)
            }
            return Success12(null)
        } catch (e: Exception) {
            logger.error("IMDataResetManager", "resetAllData failed for msg id $msgId", e)
            val duration = SystemClock.uptimeMillis() - startTime
            reportResetEvent(
                msgId = msgId,
                resetVersion = -1L,
                lastVersion = lastVersion,
                action = 1,
                duration = duration,
                result = SyncResult.FAILURE,
                errorCode = -1029,
                errorMsg = e.message ?: "unknown message",
                resetType = resetType,
                reason = reason
            )
            return ErrorState20(
                code = ErrorCode20.CLIENT_ERROR,
                message = e.message,
            )
        }
    }

    /**
     * A new builder is taken from the provider on each call, and the result is sent as the string
     * form of its value.
     */
    fun reportResetEvent(
        msgId: Long,
        resetVersion: Long,
        lastVersion: Long,
        action: Int,
        duration: Long,
        result: SyncResult,
        errorCode: Int,
        errorMsg: String,
        resetType: Int,
        reason: String
    ) {
        val builder = reporterProvider()
        builder.setEventName("imsdk_reset_data")
        builder.addParam(msgId, "msg_id")
        builder.addParam(resetVersion, "reset_version")
        builder.addParam(lastVersion, "last_version")
        builder.addParam(action, "action")
        builder.addParam(duration, "duration")
        builder.addParam(result.value.toString(), "result")
        builder.addParam(errorCode, "error_code")
        builder.addParam(errorMsg, "error_msg")
        builder.addParam(resetType, "reset_type")
        builder.addParam(reason, "reason")
        builder.emit(1.0f)
    }

    /**
     * This is a no-op unless canReset passes. After checkReset, the notifications, cache clear and
     * dirty flag run regardless of the boolean checkReset returns.
     */
    fun resetImmediately() {
        if (canReset(configProvider())) {
            ImLogger3.log(logger, "IMDataResetManager", "resetImmediately, start", 4)
            // Captured before the wipe, and that same object is handed to onResetComplete after
            // onResetStart.
            val config = configProvider()
            checkReset()
            val eventTracker = domainProvider().getDomain().eventTracker
            eventTracker.dispatchEvent(ChannelHolder7.DATA_RESET, EventAction3.RESET)
            domainProvider().getDatabase().cache.clear()
            domainProvider().getDatabase().getSettings().setDirty(true)
            onResetStart()
            onResetComplete(config)
        }
    }
}
