/*
 * Sends a block request with the given status for one user and passes the outcome on. On success
 * it posts the new block status to the shared user-service LiveData, posts a blockUserStatusChange
 * tracked event with the status and user ids, and then sets view-model state with the returned
 * struct. Any exception instead starts an error coroutine on the IO dispatcher and sets an error
 * state. Trace markers wrap the whole call.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.BlockStatus
import com.ss.android.ugc.aweme.profile.model.BlockStruct
import com.ss.android.ugc.aweme.userservice.api.IUserService
import com.ss.android.ugc.profile.platform.framework.aweme.profile.widget.redpoint.UserProfileBlockVM
import kotlin.jvm.internal.AwS19S1101000_12
import kotlin.jvm.internal.AwS574S0100000_12
import org.json.JSONObject

suspend fun blockUserCoroutine2(
    vm: UserProfileBlockVM, userId: String, secUserId: String, status: Int, blockSource: Int, context: Context
) {
    TraceLogger.begin("UserProfileBlockVM@fd10.blockUser\$1")
    
    try {
        // A holder or operator of another type throws ClassCastException here, and the catch below
        // handles it like any other failure.
        val iBlockOperator = (vm.operatorHolder.value as OperatorProvider).operator as BlockOperator
        val blockUserApi = iBlockOperator.blockUser(status, blockSource, userId, secUserId)
        val blockStruct = blockUserApi as BlockStruct?
        
        // Update shared block status
        val iUserService = ServiceManager.get().getService(IUserService::class.java)
        // A null struct is posted as status 0.
        iUserService.blockStatusLiveData().postValue(BlockStatus(userId, blockStruct?.blockStatus ?: 0))
        
        // Report event
        val currentTimeMillis = System.currentTimeMillis()
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("userId", userId)
        jsonObject.put("secUserId", userId)
        val jsonParams = JsonParams3(jsonObject)
        EventBus13.post(TrackedEvent(currentTimeMillis, jsonParams, "blockUserStatusChange"))
        
        // Update state
        vm.setState(AwS19S1101000_12(userId, blockStruct, blockSource, 0))
        
    } catch (e: Exception) {
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = IoDispatcher.instance
        CoroutineRunner.runWithContext(ioDispatcher, BlockErrorCoroutine(e, context, null))

        vm.setState(AwS574S0100000_12(e, 515))

    }

    TraceLogger.end("UserProfileBlockVM@fd10.blockUser\$1")
}
