/*
 * Collects bind timing fields from playback callbacks and sends them once as a string map. Each
 * field callback stores its value until onPositionChanged adds the whole-bind time, marks the
 * reporter bound, snapshots and clears the fields, and submits a BindPerformanceEventSender to
 * TaskHub.
 */
package app.ui

/**
 * 绑定性能数据上报类
 */
class BindEventReporter(@Suppress("UNUSED_PARAMETER") flags: Int) : ChatPlaybackListener {

    constructor() : this(0)

    companion object {
        // Shared instance, and bound is never set back to false, so at most one report is sent
        // across all its users.
        val instance: BindEventReporter by lazy {
            BindEventReporter()
        }
    }

    // 缓存待上报的字段
    val fields = mutableMapOf<String, Any>()

    // 绑定结束则标记为 true，防止重复上报
    var bound = false

    val selfLazy = lazy {
        val fields = mutableMapOf<String, Any>()
        fields.apply {
        }
    }

    override fun onViewHolderType(s: String) {
        // 绑定结束则停止上报
        if (bound) {
            return
        }
        fields["view_holder_type"] = s
    }


    override fun onBindLeft(bindleft: Long) {
        // 绑定结束则停止上报
        if (bound) {
            return
        }
        fields["bind_left"] = bindleft
    }

    override fun onBindRight(bindright: Long) {
        // 绑定结束则停止上报
        if (bound) {
            return
        }
        fields["bind_right"] = bindright
    }

    override fun onPositionChanged(bindwhole: Long) {
        // 绑定结束则停止上报
        if (bound) {
            return
        }
        fields["bind_whole"] = bindwhole
        // 标记绑定结束, 避免重复上报
        bound = true
        // Values become strings; e.g. bind_left 5 and bind_whole 20 give {bind_left=5,
        // bind_whole=20}, and fields whose callbacks never came are absent.
        val eventMap = fields.map { (key, value) -> key to value.toString() }.toMap()
        fields.clear()
        // 提交上报任务
        val task = BindPerformanceEventSender(
            eventMap, this, null
        )
        val callId = System.currentTimeMillis().toString()

        TaskHub.get().hub.submit(task)
    }

    override fun onPlaybackEnd(middle: Long) {
        // 绑定结束则停止上报
        if (bound) {
            return
        }
        fields["bind_middle"] = middle
    }
}
