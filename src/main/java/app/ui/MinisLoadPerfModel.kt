/*
 * Holds the outcome and timing of one mini-game load flow. Per-stage data lives in map, keyed by
 * Stage: getStage returns the stored entry, or a fresh default that is not saved, so callers must
 * pass it to recordStage to keep it. setResult stores the result and stamps the end time, and
 * duration is measured from that end time.
 */
package app.ui

import java.io.Serializable

/**
 * 小游戏加载性能模型，记录一次 load 流程相关信息
 */
data class MinisLoadPerfModel(
    // 整个流程最终结果
    var isSuccess: Boolean,
    // 是否为热启动状态
    var isHotLaunch: Boolean,
    // 是否重试
    var isRetry: Boolean,
    // 是否重新启动流程
    var isRelaunch: Boolean,
    // 结果错误码
    var errorCode: Int,
    // 流程ID
    var flowId: String,
    // 使用的小游戏版本阶段
    var versionStage: MinisStage,
    // 各阶段记录的信息
    var map: HashMap<Stage, StageInfo>,
    // 流程开始时间
    var flowStartTime: Long,
    // 流程结束时间
    var flowEndTime: Long,
    // activity 创建时间
    var activityCreateTime: Long,
    // activity 回调的 hide 时间
    var activityHideTimestamp: Long
) : Serializable {

    /**
     * Elapsed milliseconds, for example start 1000 and end 1500 gives 500; an end time earlier
     * than the start yields 0 instead of a negative value.
     */
    val duration: Long
        get() {
            // While no end time is set, reading duration stores the current time in flowEndTime as
            // a side effect; setResult later overwrites it.
            if (flowEndTime <= 0) {
                flowEndTime = System.currentTimeMillis()
            }
            return if (flowEndTime - flowStartTime >= 0) flowEndTime - flowStartTime else 0
        }

    /**
     * 构造方法
     */
    constructor() : this(
        false, // isSuccess
        false, // isHotLaunch
        false, // isRetry
        false, // isRelaunch
        -1,    //errorCode
        UuidUtil.randomUuid().toString(), // flow id
        MinisStage.MINIS_STAGE_PROD,
        HashMap(), //map
        0, // flowStartTime
        0, //flowEndTime
        0, //activityCreateTime
        0 //activityHideTimestamp
    )

    /**
     * Also runs for copy(), so a copied model gets a new flowId as well.
     */
    init {
        // 构造时总是重新生成 flowId，忽略传入的值
        flowId = UuidUtil.randomUuid().toString()
    }

    /**
     * 获取阶段信息，没有信息时会创建新的返回
     */
    fun getStage(stage: Stage): StageInfo {
        val stageInfo = if (this.map.containsKey(stage)) {
            this.map[stage]
        } else {
            null
        }
        // For a stage with no recorded entry, SCHEMA_HANDLER, META_LOAD, WEBVIEW_LOAD and
        // MAIN_FRAME_LOAD get their own subtypes, while the other stages get a plain StageInfo;
        // none of these defaults is added to map.
        return when (stage) {
            Stage.FETCH_LINK -> stageInfo ?: StageInfo(stage, true, 0, "", 0, 0)
            Stage.ACTIVITY_CREATE -> stageInfo ?: StageInfo(stage, true, 0, "", 0, 0)
            Stage.WEBVIEW_INIT -> stageInfo ?: StageInfo(stage, true, 0, "", 0, 0)
            Stage.SCHEMA_HANDLER -> stageInfo ?: SchemaHandlerStageInfo(stage, false)
            Stage.META_LOAD -> stageInfo ?: MetaLoadStageInfo(stage, false)
            Stage.WEBVIEW_LOAD -> stageInfo ?: WebviewLoadStageInfo(stage, false, false, 0, 0)
            Stage.MAIN_FRAME_LOAD -> stageInfo ?: MainFrameLoadStageInfo(stage, false, false)
            Stage.IFRAME_LOAD -> stageInfo ?: StageInfo(stage, true, 0, "", 0, 0)
            Stage.GAME_READY -> stageInfo ?: StageInfo(stage, true, 0, "", 0, 0)
        }
    }

    /**
     * 记录信息
     */
    fun recordStage(stageInfo: StageInfo) {
        // A stage has at most one entry, and recording the same stage again replaces the earlier
        // info.
        map[stageInfo.stage] = stageInfo
    }

    /**
     * 设置处于热启动的状态
     */
    fun setLaunchState(hotLaunch: Boolean) {
        this.isHotLaunch = hotLaunch
    }

    /**
     * 设置最终结果
     */
    fun setResult(success: Boolean, errorCode: Int) {
        this.isSuccess = success
        this.errorCode = errorCode
        // Fixes the flow's end time when the result is recorded.
        this.flowEndTime = System.currentTimeMillis()
    }

}
