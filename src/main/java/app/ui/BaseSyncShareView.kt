/*
 * Abstract sync-share panel: it inflates its layout during construction, keeps channel/checkbox
 * pairs inside a RadioGroup and mirrors the selection into the persisted "key_silent_share_save"
 * value. Provider and privacy changes, through updateChannelState and applyPrivacyType, enable or
 * disable the SPARK channel and may clear the group with check(-1). ChannelCheckedListener then
 * reads lastCheckedId, privacyType and radioResetPending to decide whether that clear also resets
 * the stored value. Each state change ends with the subclass's refreshButtonState and then
 * hideIfNoChannels, and selections are reported as confirm or cancel events through
 * reportShareEvent.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView

import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.services.publish.IPublishShareProvider
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.tiktok.lite.R

/**
 * 同步分享面板基类：管理分享频道按钮的选中状态与分享埋点
 */
abstract class BaseSyncShareView(
    context: Context,
    provider: IPublishShareProvider
) : ShareBaseView(context) {

    // ---- 核心视图 ----
    var syncTitle: TextView? = null
    lateinit var layoutRoot: View

    /**
     * Lazy, so findViewById runs on first access, after the init block has inflated the layout;
     * the cast means construction fails with ClassCastException for any instance that is not a
     * SilentSyncShareView.
     */
    val radioGroupLazy = (this as SilentSyncShareView).let { panel ->
        LazyFactory2.createLazy { panel.findViewById<RadioGroup>(R.id.radio_group) }
    }
    /**
     * Each checkbox is matched to the RadioGroup's checked id through its view id, so every
     * checkbox needs a distinct id.
     */
    val buttonPairList: MutableList<Pair<ShareChannel2, GroupCheckBox>> = ArrayList()

    // ---- 状态标志 ----
    var remainingPopups = 2
    /**
     * Id of the button last seen as checked, or -1 for none; ChannelCheckedListener ignores a
     * change to this same id and uses it to find the channel to report as cancelled.
     */
    var lastCheckedId = -1
    /**
     * Set once synthesis has been cancelled, so the selection paths cancel it only once per panel.
     */
    var hasCancelSynthetise = false
    /**
     * Last value passed to applyPrivacyType; only 1 counts as private, and a non-zero value keeps
     * a stored 20 when the group is cleared.
     */
    var privacyType = 0
    /**
     * Set just before updateChannelState clears a checked SPARK button; ChannelCheckedListener
     * then keeps a stored 20 instead of writing 0, and resets the flag.
     */
    var radioResetPending = false

    // ---- 配置 ----
    var defaultIconSize = 44
    var defaultTextSize = 30

    // ---- 回调 ----
    var onSharePanelClickListener: OnSharePanelClickListener? = null
    var popup: Popup2? = null
    /**
     * Filters keyed by save type, run by ChannelCheckedListener on the newly checked button; the
     * list under key -2 is run for every save type after the specific one.
     */
    val interceptors = HashMap<Int, MutableList<ShareViewFilter>>()
    val publishProvider = provider

    val radioGroup: RadioGroup
        get() = radioGroupLazy.value as RadioGroup

    /**
     * The property initializers above run first, so publishProvider is ready for inflation;
     * initChannelViews is called from the base constructor, before any subclass property
     * initializer has run.
     */
    init {
        layoutRoot = inflateLayoutCompat(
            context, getLayoutResId(), this, attachToRoot = true,
            tag = "BaseSyncShareViewV2#getLayoutResId"
        )
        initChannelViews()
    }

    /**
     * 初始化频道视图 —— 由子类实现
     */
    abstract fun initChannelViews()

    abstract fun getLayoutResId(): Int

    /**
     * 刷新按钮状态 —— 由子类实现
     */
    abstract fun refreshButtonState()

    /**
     * 当前选中的频道组件
     */
    fun getCurrentChannelPair(): Pair<ShareChannel2, GroupCheckBox>? =
        buttonPairList.find { (_, cb) -> (cb as View).id == radioGroup.checkedRadioButtonId }

    // ================================================================
    //  抽象方法实现
    // ================================================================

    fun getShareChannels(): List<ShareChannel2> {
        // The channel lookup needs an activity, so a context without one yields an empty list.
        if (TuxDialogHelper.findActivity(context) == null) return emptyList()
        return ShareChannelHelper2.getAvailableChannels(requireNotNull(TuxDialogHelper.findActivity(context)))
    }

    final override fun updateChannelState() {
        if (publishProvider.canSparkSelected()) {
            buttonPairList.forEach { (ch, cb) ->
                if (ch.getKey() == ShareChannel2.SPARK.getKey()) {
                    cb.setCanChecked(true)
                }
            }
            // Only when nothing is checked and the stored value is 20 is SPARK checked
            // automatically and recorded as lastCheckedId.
            if (SharePrefStore.getInstance().getInt(0, "key_silent_share_save") == 20
                && radioGroup.checkedRadioButtonId == -1
            ) {
                buttonPairList.forEach { (ch, cb) ->
                    if (ch.getKey() == ShareChannel2.SPARK.getKey()) {
                        (cb as CompoundButton).isChecked = true
                        lastCheckedId = (cb as View).id
                    }
                }
            }
        } else {
            buttonPairList.forEach { (ch, cb) ->
                if (ch.getKey() == ShareChannel2.SPARK.getKey()) {
                    // Example: stored 20, SPARK checked, provider now refuses SPARK: the flag is
                    // set and check(-1) fires ChannelCheckedListener, which sees the flag and
                    // keeps 20 rather than writing 0.
                    if (radioGroup.checkedRadioButtonId == (cb as View).id) {
                        radioResetPending = true
                        radioGroup.check(-1)
                    }
                }
            }
            buttonPairList.forEach { (ch, cb) ->
                if (ch.getKey() == ShareChannel2.SPARK.getKey()) {
                    cb.setCanChecked(false)
                }
            }
        }
        refreshButtonState()
        hideIfNoChannels()
    }

    final override fun getSaveUploadTypesJson(): String {
        // One element for the checked channel's save type, or an empty list when nothing is
        // checked and the save type is 0.
        val types = ArrayList<Int>()
        val saveType = getSaveUploadType()
        if (saveType != 0) {
            types.add(saveType)
        }
        return IntListJsonUtils.toJson(types)
    }

    /**
     * 当无可用频道时隐藏面板
     */
    fun hideIfNoChannels() {
        val activity = TuxDialogHelper.findActivity(context)
        if (ShareChannelHelper2.getAvailableChannels(activity).isNotEmpty()) return

        // 隐藏面板本身
        val panelVisibility = visibility
        // The old visibility is captured before setting GONE so VisibilityAnimator gets both
        // states; the same is done for the group below.
        visibility = 8
        VisibilityAnimator.onVisibilityChanged(panelVisibility, 8, this)

        // 隐藏标题
        val title = syncTitle
        if (title != null) {
            ViewUtils5.setVisibility(title, 8)
        }

        // 隐藏按钮组
        val group = radioGroup
        val groupVisibility = group.visibility
        group.visibility = 8
        VisibilityAnimator.onVisibilityChanged(groupVisibility, 8, group)
    }

    /**
     * Save type of the channel whose checkbox id equals the checked id, 0 when none matches.
     */
    override fun getSaveUploadType(): Int =
        getCurrentChannelPair()?.first?.getSaveType() ?: 0

    final override fun setSharePanelClickCallback(callback: SharePanelClickCallback) {
        onSharePanelClickListener = callback
    }

    override fun setSaveLocalEnabled(enabled: Boolean) {}

    override fun applyPrivacyType(type: Int) {
        val isPrivate = (type == 1)
        privacyType = type
        // The private flag is persisted before check(-1) below, so ChannelCheckedListener sees
        // isAwemePrivate as true and leaves the stored save value untouched.
        SharePrefCache.inst().isAwemePrivate.setValue(isPrivate)
        ShareDependServiceImpl.getInstance().updatePrivacy(context, isPrivate)

        if (isPrivate) {
            if (radioGroup.checkedRadioButtonId != -1) {
                radioGroup.check(-1)
            }
            buttonPairList.forEach { (_, cb) -> cb.setCanChecked(false) }
        } else {
            // Restores the stored choice: every channel is re-enabled, and the one whose save type
            // matches is checked and recorded as lastCheckedId.
            val lastType = SharePrefStore.getInstance().getInt(0, "key_silent_share_save")
            buttonPairList.forEach { (ch, cb) ->
                cb.setCanChecked(true)
                if (ch.getSaveType() == lastType) {
                    (cb as CompoundButton).setChecked(true)
                    lastCheckedId = (cb as View).id
                }
            }
            // privacyType already equals type here, so this runs for values other than 0 and 1;
            // e.g. type 2 with stored 20 clears the group, the listener keeps 20 because
            // privacyType is non-zero, and SPARK is disabled.
            if (privacyType != 0) {
                if (lastType == 20) {
                    if (radioGroup.checkedRadioButtonId != -1) {
                        radioGroup.check(-1)
                    }
                }
                buttonPairList.forEach { (ch, cb) ->
                    if (ch.getKey() == ShareChannel2.SPARK.getKey()) {
                        cb.setCanChecked(false)
                    }
                }
            }
        }

        refreshButtonState()
        val title = syncTitle
        if (title != null) {
            // The title is shown again here, and hideIfNoChannels may hide it once more.
            ViewUtils5.setVisibility(title, 0)
        }
        hideIfNoChannels()
    }

    override fun setSyncIconSize(height: Int) {
        buttonPairList.forEach { (_, cb) ->
            val params = (cb as View).layoutParams
            params.height = height
            params.width = height
        }
    }

    override fun setSyncShareViewTextColor(color: Int) {
        syncTitle?.setTextColor(color)
    }

    override fun setSyncShareViewTextSize(size: Float) {
        syncTitle?.setTextSize(size)
    }

    override fun setSyncShareViewTitle(title: String) {
        syncTitle?.setText(title)
    }

    override fun addInterceptor(saveType: Int, interceptor: ViewPredicateAdapter) {
        // On the first add an empty list is created under the shared key -2; the interceptor
        // itself goes only into its save type's list, through an unchecked cast.
        if (interceptors.isEmpty()) {
            interceptors[-2] = ArrayList()
        }
        (interceptors.getOrPut(saveType) { ArrayList() } as MutableList<Any?>).add(interceptor)
    }

    override fun onSaveStateChanged(saveState: Boolean) {}

    final override fun onPanelAttached() {}

    final override fun onPanelDismissed() {}

    final override fun shouldSkipShow(): Boolean = false

    /**
     * 上报 share 相关埋点事件
     * “publish_share_confirm” / “publish_share_cancel”
     */
    fun reportShareEvent(channelKey: String, isConfirm: Boolean) {
        // Without a Map tag nothing is reported, and onShareChannelConfirmed and
        // refreshButtonState are skipped as well.
        val dataMap = tag as? Map<String, Any> ?: return
        val eventName = if (isConfirm) "publish_share_confirm" else "publish_share_cancel"
        // SPARK is reported under its own share_to value; every other key is passed as is.
        val mappedChannel = if (channelKey == ShareChannel2.SPARK.getKey()) "tt_photo_standalone" else channelKey

        val params = ParamsBuilder()
        // Missing keys are sent as empty strings.
        params.putSanitized("creation_id", dataMap["creation_id"]?.toString() ?: "")
        params.putSanitized("enter_from", dataMap["enter_from"]?.toString() ?: "")
        params.putSanitized("content_type", dataMap["content_type"]?.toString() ?: "")
        params.putSanitized("shoot_way", dataMap["shoot_way"]?.toString() ?: "")
        params.putSanitized("share_to", mappedChannel)

        EventTracker43.trackEventAll(eventName, params.params)

        if (isConfirm) {
            onShareChannelConfirmed()
        }
        refreshButtonState()
    }

    /**
     * 显示分享提示浮层
     */
    fun showSharePopup(anchor: View, channelName: String, channelKey: String) {
        // Two limits: a persisted count of 3 or more stops all popups, and each instance shows at
        // most remainingPopups, which starts at 2.
        val usageCount = SharePrefStore.getInstance().getInt(0, "key_pop_up_window_share_count")
        if (usageCount >= 3) return
        if (remainingPopups <= 0) return
        // Decremented before the SPARK visibility check, so a SPARK call whose anchor is off
        // screen still uses up one popup.
        remainingPopups--

        if (channelKey == ShareChannel2.SPARK.getKey()) {
            val visible = anchor.getGlobalVisibleRect(Rect())
            if (!visible) return
        }

        val displayText = resources.getString(R.string.qx2, channelName)
        // SPARK gets a fixed nested string; other channels get the channel name formatted into
        // their text.
        val text = if (channelKey == ShareChannel2.SPARK.getKey()) {
            resources.getString(R.string.mnt, resources.getString(R.string.mnr))
        } else displayText

        val builder = TooltipBuilder2(context)
        val params = builder.params
        params.position = PopupPosition4.TOP
        builder.text = text
        params.anchor = anchor
        popup = builder.build().also {
            it.show()
        }
    }

    /**
     * 兼容方法：考虑 InjectLayoutInflater 的 inflate
     */
    fun inflateLayoutCompat(
        context: Context, layoutRes: Int, parent: ViewGroup,
        attachToRoot: Boolean, tag: String
    ): View {
        val inflater = publishProvider.inflater()
        val activity = TuxDialogHelper.findActivity(context)
        // The provider's inflater is used only when it exists, has injection enabled and the
        // context resolves to an activity; otherwise the context's standard inflater is used.
        return if (inflater != null && inflater.isInjectionEnabled() && activity != null) {
            inflater.setTag(tag)
            inflater.inflate(activity, layoutRes, parent, attachToRoot)
        } else {
            ViewUtils5.inflate(ViewUtils5.inflaterOf(context), layoutRes, parent, attachToRoot)
        }
    }
}
