/*
 * Defines the deeplink-failed parameter descriptors as 34 static fields, each created once by
 * ParamFactory when the class initializes. Fourteen come from intParam and nineteen from
 * stringParam, each given a key string and null; sheet_ratio alone comes from doubleParam, which
 * is given the shared INSTANCE instead. DeeplinkFailedEvent copies every field, in this
 * declaration order, into its single parameter group, so that list and these fields have to be
 * edited together. The names, keys and factory calls match DeeplinkSuccessParams one for one, but
 * the two are separate classes and a change to one does not reach the other.
 */
package app.ui;

/**
 * INSTANCE has to stay above sheetRatio, because static fields initialize in textual order and
 * doubleParam would otherwise be handed null. What the factory receives is the key string, not the
 * Java field name. For example, ixToExternalUrl is keyed ix_to_externalurl and sessionId is keyed
 * session_id, so renaming a field leaves the key alone, while editing a key string changes what is
 * passed even when the field name stays the same. Int keys such as is_click_jump, first_page and
 * is_background go through intParam, and text keys such as package_name, current_url and
 * node_status go through stringParam.
 */
final public class DeeplinkFailedParams extends BaseEventParams {
    /**
     * 唤端失败
     */
    public static final DeeplinkFailedParams INSTANCE = new DeeplinkFailedParams();

    /**
     * 是否点击跳转
     */
    public static final NamedTransform isClickJump = ParamFactory.intParam("is_click_jump", null);
    /**
     * 推广应用包名
     */
    public static final NamedTransform packageName = ParamFactory.stringParam("package_name", null);
    /**
     * 投放商店包类型
     */
    public static final NamedTransform appstoreType = ParamFactory.stringParam("appstore_type", null);
    /**
     * 下载包 url
     */
    public static final NamedTransform appUrl = ParamFactory.stringParam("app_url", null);
    /**
     * 子包加载结果
     */
    public static final NamedTransform loadingStatus = ParamFactory.intParam("loading_status", null);
    /**
     * 当前页面宽高比
     */
    public static final NamedTransform sheetRatio = ParamFactory.doubleParam(INSTANCE, "sheet_ratio");
    /**
     * 页面浏览量
     */
    public static final NamedTransform pageCount = ParamFactory.intParam("page_count", null);
    /**
     * 用户当前登录 IAB 类型
     */
    public static final NamedTransform iabType = ParamFactory.intParam("iab_type", null);
    /**
     * 渲染类型
     */
    public static final NamedTransform renderType = ParamFactory.stringParam("render_type", null);
    /**
     * 回流渠道
     */
    public static final NamedTransform channelName = ParamFactory.stringParam("channel_name", null);
    /**
     * 浏览器类型
     */
    public static final NamedTransform browserType = ParamFactory.stringParam("browser_type", null);
    /**
     * 预加载链接状态
     */
    public static final NamedTransform preloadStatus = ParamFactory.intParam("preload_status", null);
    /**
     * 当前页面url
     */
    public static final NamedTransform currentUrl = ParamFactory.stringParam("current_url", null);
    /**
     * 当前页面是否首屏
     */
    public static final NamedTransform firstPage = ParamFactory.intParam("first_page", null);
    /**
     * 落地页样式
     */
    public static final NamedTransform landingPageStyle = ParamFactory.intParam("landing_page_style", null);
    /**
     * 是否外投 url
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
     * 是否后台
     */
    public static final NamedTransform isBackground = ParamFactory.intParam("is_background", null);
    /**
     * 跳转次数
     */
    public static final NamedTransform jumpTimes = ParamFactory.intParam("jump_times", null);
    /**
     * 页面来源
     */
    public static final NamedTransform pageSource = ParamFactory.intParam("page_source", null);
    /**
     * 总 Tab 数
     */
    public static final NamedTransform totalTabCount = ParamFactory.intParam("total_tab_count", null);
    /**
     * 当前 Tab 下标
     */
    public static final NamedTransform currentTabIndex = ParamFactory.intParam("current_tab_index", null);
    /**
     * 下一个页面URL
     */
    public static final NamedTransform nextUrl = ParamFactory.stringParam("next_url", null);
    /**
     * 登录方式
     */
    public static final NamedTransform loginMethod = ParamFactory.stringParam("login_method", null);
    /**
     * 登录类型
     */
    public static final NamedTransform loginType = ParamFactory.stringParam("login_type", null);
    /**
     * 登录 ID
     */
    public static final NamedTransform loginId = ParamFactory.stringParam("login_id", null);
    /**
     * 支付方式
     */
    public static final NamedTransform paymentMethod = ParamFactory.stringParam("payment_method", null);
    /**
     * 支付的类型
     */
    public static final NamedTransform paymentType = ParamFactory.stringParam("payment_type", null);
    /**
     * 支付的 ID
     */
    public static final NamedTransform paymentId = ParamFactory.stringParam("payment_id", null);
    /**
     * 校验节点名称
     */
    public static final NamedTransform nodeName = ParamFactory.stringParam("node_name", null);
    /**
     * 节点状态
     */
    public static final NamedTransform nodeStatus = ParamFactory.stringParam("node_status", null);
}
