package app.ui

/**
 * Flat task record. source holds a Source name, while logExtra and quotaResult hold serialized
 * JSON. toDraftTask parses these and substitutes defaults when parsing yields null.
 */
data class CreationAsyncTaskEntity(
    /** 任务 ID */
    val id: String,
    val name: String,
    val icon: String,
    /** 任务类型 */
    val type: String,
    /** 任务状态 */
    val status: String,
    /** 异步任务状态 */
    val asyncStatus: String,
    /** 任务执行步骤 */
    val step: String,
    /** 任务进度 */
    val progress: Int,
    /** 子任务 ID */
    val childTaskId: String,
    /** 父任务 ID */
    val parentTaskId: String,
    /** 创作 ID */
    val creationId: String,
    /** 创作版本号 */
    val creationVersion: Int,
    /** 任务来源，枚举 Source 的名称 */
    val source: String,
    /** 扩展字段 */
    val extra: String,
    /** 任务提示词 */
    val prompt: String,
    /** 错误码 */
    val errorCode: Int,
    /** 错误信息 */
    val errorMsg: String,
    /** 失败原因 */
    val failReasonMsg: String,
    /** 资源 ID */
    val resourceId: String,
    /** 创建时间 */
    val createdAt: Long,
    /** 服务端任务 ID */
    val serverTaskId: String,
    /** 预计剩余时间 */
    val remainTime: Long,
    /** 日志补充信息，序列化的 TaskLogExtra */
    val logExtra: String,
    /** AI 创作 ID */
    val aiCreationId: String,
    /** 预计剩余时间阶段 */
    val remainTimeStage: Int,
    /** 任务输入缓存 */
    val inputCache: String,
    /** 配额信息，序列化的 QuotaResult */
    val quotaResult: String,
)
