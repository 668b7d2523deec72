package app.ui;

/**
 * 播放状态。
 */
public enum PlayState14 {
    /** 空闲。 */
    IDLE,
    /** 运行中。 */
    RUNNING,
    /** 已暂停。 */
    PAUSED,
    /** 已取消。 */
    CANCELED,
    /** 已销毁。 */
    DESTROYED
}
