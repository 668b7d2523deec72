package app.ui;

/**
 * 异常类型定义
 * 用于区分不同类型的异常，便于后续处理和上报
 */
public enum ExceptionType {
    /**
     * reportException silently drops every Interruption constant except InterruptionInvalidDid.
     */
    InterruptionInvalidDid, // 无效设备ID导致中断
    InterruptionBlockList,  // 黑名单导致中断
    InterruptionTouristMode,// 游客模式导致中断
    InterruptionEventList,  // 事件列表限制导致中断
    InterruptionSampling,   // 采样限制导致中断
    OutOfDataBoundary,      // 数据越界
    CacheOverflow,          // 缓存溢出
    CommonError,            // 通用错误
    HighFrequency,          // 高频事件
    LargeSize;              // 大体积事件
}
