/*
 * Records new-user intention types and their sub-types in key-value storage and sends newly added
 * ones to the server. register stores the type in a shared list and the sub-type in a repo for
 * that type. Only when something new was stored does it go on to upload. A type other than
 * "paid_ads" is submitted at once if a device id exists; otherwise it is queued in
 * pendingIntentions and one device-config listener is added. flush sends the whole queue in one
 * request once a device id is present, then clears the queue and the listener reference.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.journey.intention.IntentionStruct
import com.ss.android.ugc.aweme.journey.intention.NUIntentionRequest

/**
 * 新用户意图管理器。
 * 负责将意图本地持久化并异步上报给服务端；设备未注册时先缓存，并注册设备配置更新监听。
 */
object IntentionManager {
    /**
     * Holds intentions registered while there was no device id; flush sends them all in one
     * request and then clears the queue.
     */
    val pendingIntentions = ArrayList<IntentionStruct>()
    /**
     * register adds a new listener only while this is null, and flush sets it back to null after
     * sending, so a later period without a device id adds a fresh listener.
     */
    var deviceConfigListener: IntentionDeviceConfigListener? = null

    fun getIntentions(): List<String> {
        // Reads the same "intention_list" array that register appends to, and gives an empty list
        // when nothing has been stored.
        val set = Keva.getRepo("new_user_intention").getStringArray("intention_list", arrayOf())
        return set.toList()
    }

    fun register(type: String, subType: String?) {
        val repo = Keva.getRepo("new_user_intention")
        val intentionList = repo.getStringArray("intention_list", arrayOf()).toMutableList()

        // Example: calling register("a", "x") twice stores "a" and "x" on the first call, while
        // the second finds both and returns before any upload or backup report.
        var hasNew = false // 标记是否有新的意图得到持久化

        // 持久化主意图类型
        if (!intentionList.contains(type)) {
            intentionList.add(type)
            repo.storeStringArray("intention_list", intentionList.toTypedArray())
            hasNew = true
        }

        // 持久化子意图类型
        val typeRepo = Keva.getRepo("new_user_intention_$type")
        // This flag is written on every call, even when the type and sub-type were already stored.
        typeRepo.storeBoolean("intention_exists", true)
        if (subType != null) {
            val subTypeSet = typeRepo.getStringArray("sub_intention_list", arrayOf())
            val subTypeList = subTypeSet.toMutableList()
            if (!subTypeList.contains(subType)) {
                subTypeList.add(subType)
                typeRepo.storeStringArray("sub_intention_list", subTypeList.toTypedArray())
                hasNew = true
            }
        }

        // 只有存在新的内容时，才继续上报
        if (!hasNew) {
            return
        }
        // "paid_ads" entries are stored and backup-reported but are never submitted or queued.
        if (type != "paid_ads") {
            // 设备未注册时先入队，等待设备配置更新
            if (TextUtils.isEmpty(DeviceRegisterManager.getDeviceId())) {
                pendingIntentions.add(IntentionStruct(type, subType))
                if (deviceConfigListener == null) {
                    val listener = IntentionDeviceConfigListener()
                    deviceConfigListener = listener
                    DeviceRegisterManager.addOnDeviceConfigUpdateListener(listener)
                }
            } else {
                val intentionList = listOf(IntentionStruct(type, subType))
                IntentionApi.service.submitIntention(NUIntentionRequest(intentionList))
                    .subscribeOn(IoScheduler.scheduler())
                    .observeOn(IoScheduler.scheduler())
                    .subscribe()
                // 静默上报，不处理返回结果
            }
        }

        // The backup report runs for every new entry, whatever its type and whether or not a
        // device id exists.
        val params = ParamsBuilder()
        params.putSanitized("type", type)
        params.putSanitized("sub_type", subType)
        BackupReporter.instance.report(params, "intention_detection_flag")
    }

    fun flush() {
        if (!TextUtils.isEmpty(DeviceRegisterManager.getDeviceId()) && pendingIntentions.isNotEmpty()) {
            // The queue is copied so that the request keeps its entries after the clear below.
            val list = pendingIntentions.toList()
            IntentionApi.service.submitIntention(NUIntentionRequest(list))
                .subscribeOn(IoScheduler.scheduler())
                .observeOn(IoScheduler.scheduler())
                .subscribe()
            pendingIntentions.clear()
            // 发送完毕后清空监听器引用
            deviceConfigListener = null
        }
    }
}
