package app.ui

import com.bytedance.im.core.client.configs.ConvKvCacheConfig
import com.bytedance.im.core.client.configs.IMSDKConversationInfoConsistencyConfig
import com.bytedance.im.core.client.configs.IMSDKCrossRegionPushSupportConfig
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfig
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfigV2
import com.bytedance.im.core.client.configs.IMSDKInvalidTokenStatusCodeFixV2Config
import com.bytedance.im.core.client.configs.IMSDKOutOfOrderPushConfig
import com.bytedance.im.core.client.configs.IMSDKReceiveMsgPerfConfig
import com.bytedance.im.core.client.configs.IMSDKRefreshMediaProactiveConfig
import com.bytedance.im.core.client.configs.IMSDKStatusMessageCompletenessConfig
import com.bytedance.im.core.client.configs.IMSDKStrangerMessageRequestOptConfig

/**
 * 实验配置类
 * 
 * 统一管理所有实验性功能的开关和参数配置
 */
data class ExperimentConfigs(
    val pullMsgFrequencyConfig: PullMsgFrequencyConfig = PullMsgFrequencyConfig(),
    val convPreAsyncOptConfig: PreAsyncOptConfig = PreAsyncOptConfig(),
    val mediaPluginConfig: ConnectionContext2 = ConnectionContext2(),
    val enabledStatusMsg: Long = 0,
    val enableColdStorageReset: Boolean = false,
    val fullyMigrateToSendMsgPipeline: Boolean = false,
    val enableInvalidTokenStatusCodeFixV2Config: IMSDKInvalidTokenStatusCodeFixV2Config =
        IMSDKInvalidTokenStatusCodeFixV2Config(false, false, false, 0L, 0L, false),
    val removeRequestFields: Boolean = false,
    val enableLogUserIdMismatch: Boolean = false,
    val enableReactionMessageNotFoundFix: Boolean = false,
    val convKvCacheConfig: ConvKvCacheConfig = ConvKvCacheConfig(false, 100, false, 0.001f),
    val imsdkOutOfOrderPushConfig: IMSDKOutOfOrderPushConfig =
        IMSDKOutOfOrderPushConfig(false, 0L, 0, false, false),
    val enableFirstMsgCmdOpt: Boolean = false,
    val enablePriorityMsgChain: Boolean = false,
    val statusMessageCompletenessConfig: IMSDKStatusMessageCompletenessConfig =
        IMSDKStatusMessageCompletenessConfig(),
    val dbEncryptionConfig: IMSDKDbEncryptionConfigV2 =
        IMSDKDbEncryptionConfigV2(false, false, 5, false, false, 5, 0L, 0L, 10000L, 300000L, false, 0),
    val enableAutoResendSwitch: Boolean = false,
    val imSDKConversationInfoConsistencyConfig: IMSDKConversationInfoConsistencyConfig =
        IMSDKConversationInfoConsistencyConfig(),
    val mainThreadTrackingSamplingRate: Double = 0.0,
    val receiveMsgPerfBridgeConfig: IMSDKReceiveMsgPerfConfig = IMSDKReceiveMsgPerfConfig(),
    val enableBatchOperateMembers: Boolean = false,
    val doNotResetHasMoreWhenDeleteConv: Boolean = false,
    val refreshMediaProactiveConfig: IMSDKRefreshMediaProactiveConfig =
        IMSDKRefreshMediaProactiveConfig(false, defaultRefreshMediaProactiveValue(), false),
    val enableMaxMessageDecompressionFix: Boolean = false,
    val shouldMoveDbCallsFromMainThread: Boolean = false,
    val msgListModificationOffMainThread: Boolean = false,
    val enablePrefetchConvShortId: Boolean = false,
    val enableStrangerOptimizations: Boolean = false,
    val imsdkStrangerMessageRequestOptConfig: IMSDKStrangerMessageRequestOptConfig =
        IMSDKStrangerMessageRequestOptConfig(1.0f, 1.0f, false, -1L),
    val databaseOperationSampleRate: Float = 0f,
    val enableMarkReadUseCase: Boolean = false,
    val networkRetryConfiguration: RetryConfiguration = RetryConfiguration(),
    val dbExperimentPreciseConfig: () -> IMSDKDbEncryptionConfig = ::IMSDKDbEncryptionConfig,
    val enableMessageTypeUpdateOnGetMessage: Boolean = false,
    val enableEncryptionRollbackFeature: Boolean = false,
    val saveMessageBatchSize: Int = 0,
    val reduceImThreadPriority: Boolean = false,
    val crossRegionPushSupportConfig: IMSDKCrossRegionPushSupportConfig =
        IMSDKCrossRegionPushSupportConfig(0.0f, false, 100, 100),
    val fixHttpPullingStops: Boolean = false,
    val enableMessageQueryMigration: Boolean = false,
    val enableDynamicNetworkRequestConfig: Boolean = false,
    val undoFeatureConfig: UndoFeatureConfig = UndoFeatureConfig(),
    val enableInitReconcileMessageReadStatus: Boolean = false,
    val enableBatchSettingsResponseUpdate: Boolean = false,
    val enableBatchConvInfoTransaction: Boolean = false
)
