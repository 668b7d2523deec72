/*
 * Defines the recording_boc_open parameter descriptors as 30 static fields, each created once by
 * ParamFactory when the class initializes. Fourteen come from intParam and fifteen from
 * stringParam, each with a key string and null; sheet_ratio alone comes from doubleParam, which
 * receives the shared INSTANCE. RecordingBocOpenEvent places every field into its parameter group
 * in this exact order, so edits here need a matching edit there. Keys such as landing_page_style,
 * session_id, current_url and preload_status reuse the strings and factory calls of the deeplink
 * params classes, but are declared separately here.
 */
package app.ui;

/**
 * Field names and key strings differ in form, for example containerId is keyed container_id and
 * ixToExternalUrl is keyed ix_to_externalurl. The key string is the value given to ParamFactory,
 * so only editing the string changes what the factory receives.
 */
final public class RecordingBocOpenParams extends BaseEventParams {
    /**
     * Kept above sheetRatio because static fields initialize top to bottom, and doubleParam reads
     * this field; declared later, it would reach that call as null.
     */
    public static final RecordingBocOpenParams INSTANCE = new RecordingBocOpenParams();

    /**
     * 参与规则的域名
     */
    public static final NamedTransform ruleDomain = ParamFactory.stringParam("rule_domain", null);
    /**
     * 参与情况
     */
    public static final NamedTransform engagedInfo = ParamFactory.stringParam("engaged_info", null);
    /**
     * URL 命中次数索引
     */
    public static final NamedTransform recordingIndex = ParamFactory.intParam("recording_index", null);
    /**
     * URL 录制时间
     */
    public static final NamedTransform recordingTime = ParamFactory.intParam("recording_time", null);
    /**
     * 参与规则时的当前页面 url
     */
    public static final NamedTransform recordingUrl = ParamFactory.stringParam("recording_url", null);
    /**
     * 预加载 h5 类型
     */
    public static final NamedTransform preloadH5Type = ParamFactory.intParam("preload_h5_type", null);
    /**
     * 落地页样式
     */
    public static final NamedTransform landingPageStyle = ParamFactory.intParam("landing_page_style", null);
    /**
     * 是否使用外投 url
     */
    public static final NamedTransform isWebUrl = ParamFactory.intParam("is_web_url", null);
    /**
     * 是否 IX 到外投
     */
    public static final NamedTransform ixToExternalUrl = ParamFactory.intParam("ix_to_externalurl", null);
    /**
     * 外投 url
     */
    public static final NamedTransform webUrl = ParamFactory.stringParam("web_url", null);
    /**
     * session_id
     */
    public static final NamedTransform sessionId = ParamFactory.stringParam("session_id", null);
    /**
     * refer 参数
     */
    public static final NamedTransform lpRefer = ParamFactory.stringParam("lp_refer", null);
    /**
     * 回流渠道
     */
    public static final NamedTransform channelName = ParamFactory.stringParam("channel_name", null);
    /**
     * 当前 URL
     */
    public static final NamedTransform currentUrl = ParamFactory.stringParam("current_url", null);
    /**
     * 浏览器类型
     */
    public static final NamedTransform browserType = ParamFactory.stringParam("browser_type", null);
    /**
     * 页面来源
     */
    public static final NamedTransform pageSource = ParamFactory.intParam("page_source", null);
    /**
     * 跳转次数
     */
    public static final NamedTransform jumpTimes = ParamFactory.intParam("jump_times", null);
    /**
     * 当前页面是否首屏
     */
    public static final NamedTransform firstPage = ParamFactory.intParam("first_page", null);
    /**
     * IAB类型
     */
    public static final NamedTransform iabType = ParamFactory.intParam("iab_type", null);
    /**
     * 当前页面宽高比
     */
    public static final NamedTransform sheetRatio = ParamFactory.doubleParam(INSTANCE, "sheet_ratio");
    /**
     * 当前页面可见性
     */
    public static final NamedTransform pageVisibleStatus = ParamFactory.intParam("page_visible_status", null);
    /**
     * 设备分级分数
     */
    public static final NamedTransform deviceScoreLevel = ParamFactory.intParam("device_score_level", null);
    /**
     * 命中容器的 id
     */
    public static final NamedTransform containerId = ParamFactory.stringParam("container_id", null);
    /**
     * 规则正则
     */
    public static final NamedTransform ruleRegex = ParamFactory.stringParam("rule_regex", null);
    /**
     * 规则名称
     */
    public static final NamedTransform ruleName = ParamFactory.stringParam("rule_name", null);
    /**
     * 子包加载结果
     */
    public static final NamedTransform loadingStatus = ParamFactory.intParam("loading_status", null);
    /**
     * 记录的日志
     */
    public static final NamedTransform logList = ParamFactory.stringParam("log_list", null);
    /**
     * 会话类型
     */
    public static final NamedTransform sessionType = ParamFactory.stringParam("session_type", null);
    /**
     * 预加载链接状态
     */
    public static final NamedTransform preloadStatus = ParamFactory.intParam("preload_status", null);
    /**
     * 监控埋点唯一标识
     */
    public static final NamedTransform pageInfoId = ParamFactory.stringParam("page_info_id", null);
}
