package app.ui

import Y.ARunnableS116S0100000_31
import Y.ARunnableS73S0300000_33
import Y.ARunnableS99S0200000_33
import android.content.Context
import android.os.SystemClock
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.otis.memory.OtisGson
import com.google.gson.n
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonTask
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import com.tiktok.ef.absettings.impl.storage.CommonHashCheck
import kotlin.jvm.internal.AFwS214S0000000_33

class AbConfigSaveTask(
    @JvmField val response: CommonJsonRespWithUrlAlt,
    @JvmField val task: FetchABTestCommonTask,
    @JvmField val report: FetchReport2?,
    @JvmField val context: Context?,
) : Runnable {

    override fun run() {
        TaskTracer.begin("FetchABTestCommonTask@c5b4.run\$result\$5\$runnable\$1")
        try {
            parseAndSave()
        } catch (e: Throwable) {
            if (!ExceptionCatcher.shouldCatch(e)) {
                throw e
            }
        }
        TaskTracer.end("FetchABTestCommonTask@c5b4.run\$result\$5\$runnable\$1")
    }

    fun parseAndSave() {
        val reporter = AbSettingsReporter
        reporter.begin("ab_common_request_response_parse")
        reporter.begin("ab_common_request_start_to_store_feature_flags")

        val finalResult = response.json
        val url = response.url

        val dataObj = finalResult.LJJIIZ("data")
        if (dataObj != null) {
            val task = task
            if (FeatureGate72.isEnabled()) {
                ExecutorHolderKt.getIOExecutor().submit(ARunnableS116S0100000_31(
                    dataObj,
                    46
                ))
            }

            AppStartInfo.getInstance().beginMethod("method_libra_save_config_value", false)
            if (ThreadPriorityConfig3.isEnabled()) {
                val priorityConfigs = MonitorOriApiProxy.configs
                ThreadMethodProxy.setPriority(
                    ThreadProxy.currentThread(), 1
                )
            }
            // 解析 expired_vids 字段（后台传的 String，逗号分隔）
            val expiredVids: Array<String>? = try {
                finalResult.LJJIIZI("expired_vids")?.LJIJ()?.split(",")?.toTypedArray()
            } catch (e: Exception) {
                report?.appendError(e.message.toString())
                null
            }
            val configGroups = n()
            val cdnFiles = n()

            reporter.end("ab_common_request_start_to_store_feature_flags")
            reporter.begin("ab_common_request_save_config_data")

            if (PerfOptPrefs.isApiProxyEnabled(context)) {
                val result = ABSettingsApiProxy.saveConfig(
                    context ?: ApplicationProvider.getApplication(),
                    finalResult, report, TaskFetchCallback3(task, url)
                )
                if (!result) {
                    return
                }
            } else {
                //新的数据请求处理
                val groupNum = finalResult.LJJIIZI("group_num")?.LJIIJJI()
                val keySetHash = finalResult.LJJIIZI("key_set_hash")?.LJIIJJI()
                if (FetchConfigCache.isGroupUpdateEnabled()
                    && groupNum != null && keySetHash != null
                ) {
                    val temp = task.parseConfigData(
                        configGroups, cdnFiles, dataObj, true
                    )

                    val configGroupIdsName = "value_group_hash"
                    val valueGroupHash = finalResult.LJJIIZ(configGroupIdsName) ?: n()
                    val updateGroups: ArrayList<ABGroup> = arrayListOf()

                    var updateKeysSize = 0
                    var updateGroupSize = 0
                    val whiteGroups = temp[Int.MAX_VALUE]?.keys ?: linkedSetOf()
                    valueGroupHash.entrySet().forEach { (key, value) ->
                        val keyInt = key.toIntOrNull()
                        if (keyInt != null) {
                            val abGroup = ABGroup()
                            abGroup.status = keyInt
                            abGroup.hash = value.LJIJ()
                            if (abGroup.hash == null) {
                                return@forEach
                            }

                            val tmpGroup = temp[keyInt]
                            if (tmpGroup != null) {
                                abGroup.keys.addAll(tmpGroup.keys)
                                updateKeysSize += tmpGroup.keys.size
                            }
                            updateGroupSize++
                            updateGroups.add(abGroup)
                        }
                    }
                    report?.let {
                        it.updateKeyCount = updateKeysSize
                        it.updateGroupNum = updateGroupSize
                    }
                    val groupIds = updateGroups.map { it.status }
                    // 白名单 与 updateGroups 中的 key 取并集
                    val deletedKeys = FetchConfigCache.getConfigsForGroups(groupIds)
                    deletedKeys.addAll(FetchConfigCache.getWhiteList())
                    //增量获取全量数据
                    val allDataRef = ValueBox<n>().apply {
                        element = AbKevaStorage.getAbSettings()
                            .getString("fetch_config_by_group_original_json", null)
                            ?.let {
                                GsonProtectorUtils.fromJson(
                                    JsonParser2.getGson(),
                                    it,
                                    n::class.java
                                )
                            } ?: n()
                    }

                    if (deletedKeys.isNotEmpty()) {
                        deletedKeys.forEach { deleteKey ->
                            val newKeyContent = dataObj.LJJIIJ(deleteKey)
                            if (newKeyContent != null) {
                                allDataRef.element.LJJ(deleteKey, newKeyContent)
                            } else {
                                allDataRef.element.LJJIJIIJIL(deleteKey)
                            }
                        }
                        //增量 必须保证包含最新的key值
                        dataObj.LJJIJIIJI().forEach {
                            if (!deletedKeys.contains(it)) {
                                allDataRef.element.LJJ(it, dataObj.LJJIIJ(it))
                            }
                        }
                    } else {
                        allDataRef.element = dataObj
                    }
                    val allDataKeys = allDataRef.element.LJJIJIIJI()
                    report?.let {
                        it.recordParseTime()
                        it.localeAllKeyCount = allDataKeys.size
                    }
                    // keySetHash 校验
                    if (ConfigHashCheck.shouldRunHashCheck()) {
                        if (ConfigHashMode.getMode() == 0) {
                            val computeHash = HashCalculator.toIntHash(
                                HashCalculator.compute(
                                    allDataKeys.sorted().joinToString(",")
                                )
                            )
                            if (keySetHash == null || computeHash != keySetHash) {
                                FetchConfigCache.clearConfigs()
                                FetchConfigCache.flush()
                                AbKevaStorage.setOriginalJson("{}")
                                report?.commitChunk(1)
                                report?.setResultCode(ChunkStatus2.HASH_CHECK_FAILED)
                                report?.commitReport()
                                return
                            }
                        } else {
                            ABSettingsTaskQueue().enqueue(
                                CommonHashCheck(
                                    ARunnableS73S0300000_33(
                                        allDataKeys, keySetHash, report, 11
                                    )
                                )
                            )
                        }
                    }

                    report?.startRecordStoreTime()

                    try {
                        val otisGsonEnabled = PerfOptPrefs.isOtisGsonEnabled(
                            AppContextHolder.getContext()
                        )
                        AbKevaStorage
                            .setOriginalJson(
                                OtisGson()
                                    .toJson(
                                        allDataRef.element, otisGsonEnabled, 5242880
                                    )
                            )

                        task.parseConfigData(
                            configGroups, cdnFiles, allDataRef.element,
                            false
                        )
                        FetchConfigCache.updateGroups(
                            cdnFiles, updateGroups, expiredVids, whiteGroups, ChunkPosition.FINISH,
                            if (groupNum == updateGroupSize) {
                                UpdateType3.POST_ALL_UPDATE
                            } else {
                                UpdateType3.POST_INCREMENT_UPDATE
                            },
                            0,
                            AFwS214S0000000_33.`get$arr$`(283),
                        )
                        task.onConfigSaved(
                            finalResult, configGroups, deletedKeys
                        )
                        task.saveRequestUrl(url)
                        IoScheduler2.getInstance().post(
                            ARunnableS99S0200000_33(
                                task,
                                cdnFiles,
                                22
                            )
                        )
                        report?.let {
                            it.recordStoreTime(0)
                            it.setResultCode(ChunkStatus2.SUCCESS)
                            it.commitReport()
                        }
                    } catch (throwable: Throwable) {
                        report?.recordStoreTime(2)
                        report?.appendError(throwable.toString())
                        report?.setResultCode(ChunkStatus2.DATA_STORE_FAILED)
                        report?.commitReport()
                    }
                } else {
                    //旧的数据请求处理
                    try {
                        report?.let {
                            val size = dataObj.LJJIJIIJI().size
                            it.recordParseTime()
                            it.requestType = 0
                            it.updateKeyCount = size
                            it.localeAllKeyCount = size
                            it.startRecordStoreTime()
                        }
                        task.parseConfigData(
                            configGroups, cdnFiles, dataObj, false
                        )


                        val snapshotBuilder = ConfigSnapshotBuilder()
                        snapshotBuilder.keyToGroup = cdnFiles
                        snapshotBuilder.loaderMapping = cdnFiles
                        snapshotBuilder.assets = cdnFiles
                        snapshotBuilder.expiredVids = expiredVids
                        val snapshot = ConfigSnapshot(snapshotBuilder)
                        ConfigManager2.getInstance().applySnapshot(snapshot)

                        task.onConfigSaved(
                            finalResult,
                            configGroups,
                            null
                        )
                        task.saveRequestUrl(url)
                        IoScheduler2.getInstance().post(
                            ARunnableS99S0200000_33(
                                task,
                                cdnFiles,
                                22
                            )
                        )
                        report?.let {
                            it.recordStoreTime(0)
                            it.setResultCode(ChunkStatus2.SUCCESS)
                            it.commitReport()
                        }
                    } catch (throwable: Throwable) {
                        report?.recordStoreTime(2)
                        report?.appendError(throwable.toString())
                        report?.setResultCode(ChunkStatus2.DATA_STORE_FAILED)
                        report?.commitReport()
                    }
                }
            }

            FetchConfigCache.flush()
            if (ThreadPriorityConfig3.isEnabled()) {
                val priorityConfigs = MonitorOriApiProxy.configs
                ThreadMethodProxy.setPriority(
                    ThreadProxy.currentThread(), 5
                )
            }
            AppStartInfo.getInstance().endMethod("method_libra_save_config_value", false)
        }
        try {
            val metaVersion = finalResult.LJJIIZI("meta_version")?.LJIJ() ?: ""
            AbMetaVersion.update(metaVersion)
        } catch (e: Exception) {
            // meta_version 解析失败时忽略
        }

        if (!LogInterceptApiDelegate.shouldIntercept("config_fetch_success")) {
            val builder = ParamsBuilder()
            builder.putSanitized("status", "1")
            builder.putSanitized("source", "1")
            EventTracker43.trackEventAll("config_fetch_success", builder.params)
        }

        reporter.end("ab_common_request_save_config_data_finish_to_end")
        val beginCoordinateTime = SystemClock.uptimeMillis() - AppStartTime.launchTime
        SplitPerfMonitor.record(
            beginCoordinateTime, "ab_common_request_save_config_data_finish_coordinate"
        )
        reporter.execute(
            PerfMonitorTask(
                reporter,
                "ab_common_request_save_config_data_finish_coordinate",
                beginCoordinateTime
            )
        )
        reporter.end("ab_common_request_response_parse")
    }

}
