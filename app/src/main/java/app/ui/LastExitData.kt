package app.ui

/**
 * 上次退出时的数据
 * @property lastUid 上次退出的uid
 * @property lastExitTimestamp 上次退出的时间戳
 */
data class LastExitData(val lastUid: String = "", val lastExitTimestamp: Long = -1L)
