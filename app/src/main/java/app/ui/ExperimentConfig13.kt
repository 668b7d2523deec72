package app.ui

/**
 * Experiment config holding the a/b test group
 */
data class ExperimentConfig13(
    val abGroup: Int = 0,

    /**
     *  发送心跳的时间间隔
     */
    val heartbeat: Int? = null,

    /**
     * 滑动的敏感度
     */
    val minScrollDistance: Int? = null
) {

    /**
     * Prints the name ExperimentConfig, not ExperimentConfig13, with all three fields.
     */
    override fun toString(): String {
        return "ExperimentConfig(abGroup=$abGroup, heartbeat=$heartbeat, minScrollDistance=$minScrollDistance)"
    }
}
