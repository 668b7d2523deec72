package app.ui

/**
 * 配置数据类
 * @property checkpoints 检查点列表
 * @property fillDurationMs 填充到下一个检查点需要的毫秒数 (用于自动填充)
 * @property catchUpDurationMs 追上外部进度需要的毫秒数 (正常跟随)
 * @property initialCatchUpDurationMs 刚收到第一次外部进度时的追赶动画时长
 * @property tickIntervalMs 刷新频率，默认 100ms (约 10FPS)
 * @property minIncrement 每次Tick的最小增量
 * @property enableAutoFill 是否开启自动填充，默认开启
 */
data class ProgressSmootherConfig(
    val checkpoints: List<Int> = listOf(0, 100),
    val fillDurationMs: Long = 10_000,
    val catchUpDurationMs: Long = 300,
    val initialCatchUpDurationMs: Long = catchUpDurationMs,
    val tickIntervalMs: Long = 100,
    val minIncrement: Float = 0.1f,
    val enableAutoFill: Boolean = true
)
