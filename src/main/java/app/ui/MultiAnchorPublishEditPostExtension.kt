/*
 * Keeps a list of anchor links for a post on the edit page of publishing. The list lives in
 * anchorListLiveData, and that list is what provideExtensionData hands out. onCreate fills it from
 * publishOutput, and onAsyncAnchor adds to it when an EventBus event arrives; both go through
 * mergeAnchor, which drops repeats. onCreateOptionView builds the MultiAnchorSettingItem that
 * every later call reaches through null-safe access. onExtensionEnable shows, grays or hides that
 * item, depending on whether AnchorListManager holds NEWS anchors, and showAddAnchorDialog opens
 * AnchorPanelDialog after checking the anchor count and the network.
 */
package app.ui

import Y.AObserverS202S0100000_15
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.anchor.service.AnchorLock
import com.ss.android.ugc.aweme.base.AnchorListManager
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.edit.MultiAnchorEditModel
import com.ss.android.ugc.aweme.services.publish.AVPublishContentType
import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionBiz
import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionVisible
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.publish.PublishOutput
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS136S0400000_15
import kotlin.jvm.internal.AwS226S0300000_15
import kotlin.jvm.internal.AwS577S0100000_15
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class MultiAnchorPublishEditPostExtension : IAVPublishExtension {

    /**
     * Returned unchanged by getName.
     */
    val extensionName: String = "MultiAnchorPublishEditPostExtension"

    var rootView: View? = null
    /**
     * Held weakly and cleared in onDestroy, so the extension does not keep the fragment's context
     * alive.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Assigned only in onCreateOptionView, so it stays null until the option view exists and every
     * use is null-safe.
     */
    var settingItem: MultiAnchorSettingItem? = null
    /**
     * Created in showAddAnchorDialog and rebuilt there when it is null or isDirty; onAsyncAnchor
     * and onDestroy dismiss it.
     */
    var anchorPanelDialog: AnchorPanelDialog? = null
    var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
    var isImageMode = false

    var extensionMisc: ExtensionMisc? = null
    /**
     * Each call to showAddAnchorDialog posts a new LiveEvent, before any of its checks; observers
     * added through observeClick use observeForever, so they do not follow a lifecycle.
     */
    val clickLiveData = MutableLiveData<LiveEvent<Unit>>()
    val anchorStateService: AnchorLock.IAnchorStateService? =
        pluggableSpi(AnchorLock.IAnchorStateService::class.java)
    /**
     * Replaced as a whole list on each change, always with a result of mergeAnchor, never mutated
     * in place.
     */
    val anchorListLiveData = MutableLiveData<List<AnchorTransData>>()
    /**
     * Resolved once, on the first read of value, and reused after that.
     */
    val refactorServiceLiveData = lazy {
        pluggableSpi(IAVPublishPageUIRefactorService::class.java)
    }
    /**
     * The last state computed in onExtensionEnable; bindAnchorList reads it when it builds the
     * flag argument for each anchor.
     */
    var visible: AVPublishExtensionVisible? = null
    override fun getName(): String {
        return extensionName
    }

    override fun observeClick(function: Function0<Unit>) {
        clickLiveData.observeForever(AObserverS202S0100000_15(function, 97))
    }

    /**
     * Sizes the left icon at 20dp and the right icon at 16dp, and gives the anchor list content a
     * 16dp start margin. If that content's layoutParams are not RelativeLayout params, params is
     * null when it is handed to applyTo.
     */
    override fun onBindOptionView(fragment: Fragment, optionRoot: View) {
        val eventBus = EventBus.getDefault()
        if (!eventBus.LJIIJ(this)) {
            eventBus.LJIJJ(this)
        }
        val leftIcon = OptionIconConfig().apply {
            icon = R.raw.icon_plus
            tintAttrRes = R.attr.a0r
            widthDp = PixelUtils.toPx(DimensionUtils.dp(20))
            heightDp = PixelUtils.toPx(DimensionUtils.dp(20))
        }
        settingItem?.setLeftIcon(leftIcon)

        val rightIcon = OptionIconConfig().apply {
            icon = R.raw.icon_chevron_right_offset_ltr
            tintAttrRes = R.attr.a0u
            widthDp = PixelUtils.toPx(DimensionUtils.dp(16))
            heightDp = PixelUtils.toPx(DimensionUtils.dp(16))
        }
        settingItem?.getAnchorListContent()?.let {
            val params = (it.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                marginStart = PixelUtils.toPx(DimensionUtils.dp(16))
            }
            LayoutParamsUtils.applyTo(params, it)
        }
        settingItem?.setRightIcon(rightIcon)

    }

    /**
     * Saves the references the other methods need, then turns each publish anchor into an
     * AnchorTransData and merges it into the list one at a time.
     */
    override fun onCreate(
        fragment: Fragment,
        rootView: View,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        savedInstanceState: Bundle?,
        type: AVPublishContentType,
        publishOutput: PublishOutput,
        extensionMisc: ExtensionMisc,
        callback: IAVPublishExtension.Callback,
        coverToolbarView: View?
    ) {
        this.rootView = rootView
        contextRef = WeakReference(fragment.requireContext())
        this.extensionMisc = extensionMisc
        this.lifecycleOwner = lifecycleOwner
        this.isImageMode = extensionMisc.isImageMode
        // LiveData hands the observer the latest value once lifecycleOwner is at least started, so
        // the seeding below still reaches it even if it runs earlier.
        anchorListLiveData.observe(
            lifecycleOwner,
            AObserverS202S0100000_15(this, 98)
        )
        publishOutput.anchors?.map {
            // Prefer the "url" query parameter of the schema, fall back to the plain url
            val uri = it.schema?.let { schema -> UriProtector.parse(schema) }?.let { parsed ->
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    parsed,
                    "url"
                )
            }
            // Only type, extra, keyword, icon, url and language come from the publish anchor; the
            // other arguments are fixed constants. For example, a schema with no url parameter
            // leaves uri null, and it.url is used instead.
            AnchorTransData(
                it.type,
                it.extra,
                it.keyword,
                "",
                0,
                "",
                it.icon,
                true,
                if (uri.isNullOrEmpty()) it.url else uri,
                it.language,
                Long.MAX_VALUE,
                "",
                it.subType(),
                true,
                null,
                null,
                null,
                null,
                0,
                -1,
                null
            )
        }?.forEach {
            // mergeAnchor reads the current value, so each assignment builds on the one before it,
            // and a later anchor with the same title and extra as an earlier one is dropped.
            anchorListLiveData.value = mergeAnchor(it)
        }
    }

    /**
     * Builds a full-width, wrap-content-height setting item and stores it in settingItem; nothing
     * else in this class assigns that field.
     */
    override fun onCreateOptionView(
        context: Context,
        parent: ViewGroup,
        optionRoot: View
    ): View {
        return MultiAnchorSettingItem(context).apply {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ViewChangeMonitor.onViewChange(this)
            layoutParams = params
            isClickable = true
            setOnAddClickListener(AwS577S0100000_15(this@MultiAnchorPublishEditPostExtension, 323))
            settingItem = this
        }
    }

    /**
     * Unbinds before the dialog and the references are cleared. The dialog is dismissed and
     * reported to DialogShowTracker before it is nulled.
     */
    override fun onDestroy() {
        onUnbindOptionView()
        anchorPanelDialog?.let {
            it.dismiss()
            DialogShowTracker.onDismiss(it)
        }
        anchorPanelDialog = null
        lifecycleOwner = null
        rootView = null
        contextRef?.clear()
        contextRef = null
    }

    /**
     * Chooses the state only from NEWS anchors. If AnchorListManager has none, or the map has no
     * NEWS entry, the result is GONE. Otherwise the map's value is used, for example GRAY when the
     * map holds GRAY.
     */
    override fun onExtensionEnable(extensionEnableMap: Map<AVPublishExtensionBiz, AVPublishExtensionVisible>, isPublishNow: Boolean) {
        val anchorList = AnchorListManager.getAnchorList().takeIf {
            CollectionUtils.isNotEmpty(it)
        }
        val newsAnchors = anchorList?.filter { anchorStruct ->
            anchorStruct.type == AnchorBusinessType.NEWS.getTYPE()
        } ?: emptyList()
        val visible = if (newsAnchors.isNotEmpty()) {
            extensionEnableMap[AVPublishExtensionBiz.NEWS] ?: AVPublishExtensionVisible.GONE
        } else {
            AVPublishExtensionVisible.GONE
        }
        this.visible = visible
        // Every branch that changes visibility reports the old and new values to
        // VisibilityMonitor.
        when (visible) {
            AVPublishExtensionVisible.VISIBLE -> {
                settingItem?.let {
                    val visibility = it.visibility
                    it.visibility = View.VISIBLE
                    VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, it)
                }
                settingItem?.let {
                    ViewChangeMonitor.onViewChange(it)
                    // Resets the 0.34 alpha, touch interception and click listener that the GRAY branch sets.
                    it.alpha = 1.0f
                    it.setInterceptTouchEvent(false)
                    it.setOnClickListener(null)
                    it.isClickable = true
                }
            }

            AVPublishExtensionVisible.GRAY -> {
                // Shown but disabled: touches are intercepted and routed to the gray click listener
                settingItem?.let {
                    ViewChangeMonitor.onViewChange(it)
                    // The GRAY branch sets this alpha, the touch interception and the listener;
                    // the VISIBLE branch resets them.
                    it.alpha = 0.34f
                    val visibility = it.visibility
                    it.visibility = View.VISIBLE
                    VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, it)
                    it.isClickable = false
                    it.setInterceptTouchEvent(true)
                    // The listener is wrapped by ClickListenerWrapper only when
                    // ClickWrapperConfig.enabled, and is then always wrapped again in
                    // TrackingClickListener.
                    val listener: View.OnClickListener = _0XC7.LL
                    val wrappedListener: View.OnClickListener =
                        if (ClickWrapperConfig.enabled) ClickListenerWrapper(listener) else listener
                    val trackingListener = TrackingClickListener(wrappedListener)
                    // Listener injection runs only when the click monitor config reports offline.
                    if (ClickMonitor.config.isOffline()) {
                        ViewListenerInjector.injectViewListener(it)
                    }
                    it.setOnClickListener(trackingListener)
                }
            }

            // This branch changes only visibility, so the alpha and interception left by an
            // earlier GRAY call stay until a VISIBLE call.
            AVPublishExtensionVisible.GONE -> {
                settingItem?.let {
                    val visibility = it.visibility
                    it.visibility = View.GONE
                    VisibilityMonitor.onVisibilityChanged(visibility, View.GONE, it)
                }
            }
        }
    }

    /**
     * A list that was never set becomes an empty list, so the model never gets null.
     */
    override fun provideExtensionData(): Any {
        return MultiAnchorEditModel(anchorListLiveData.value.orEmpty())
    }

    /**
     * Works on a fresh copy of the current list. When a router exists and replaceNewsTransData
     * returns true, the copy is returned without appending item. Otherwise item is appended, and
     * each entry is kept only if no earlier entry has the same title and extra. Example: with
     * [A(t1,e1)] and an item (t1,e1), the result is [A], so the first one wins.
     */
    fun mergeAnchor(item: AnchorTransData): List<AnchorTransData> {
        // The second toMutableList gives a mutable list even when the value is null.
        val previous = anchorListLiveData.value?.toMutableList().orEmpty().toMutableList()
        AnchorRouterProvider.get()?.let {
            if (it.getRouter() != null && AnchorTransDataHelper.replaceNewsTransData(item, previous)) {
                return previous
            }
        }
        previous.add(item)
        // Drop later entries that repeat an earlier title and extra
        return previous.filterIndexed { index, anchorTransData ->
            previous.take(index).none {
                it != null && it.title == anchorTransData.title && it.extra == anchorTransData.extra
            }
        }
    }

    /**
     * Opens the anchor panel unless a check stops it first. Each stop shows a toast and returns
     * before any dialog is built.
     */
    fun showAddAnchorDialog(view: View) {
        clickLiveData.value = LiveEvent(Unit)
        val items = AnchorListManager.getAnchorList().takeIf { CollectionUtils.isNotEmpty(it) }
        val addedAnchorItems = items?.filter { it.type == AnchorBusinessType.NEWS.getTYPE() } ?: emptyList()
        val anchorCount = anchorListLiveData.value
        val anchorListSize = anchorCount?.size ?: 0
        val refactorService = refactorServiceLiveData.value
        // Without the refactored add-link option, there is a cap of 10 anchors. With 10 or more,
        // the R.string.dak toast is shown, centered when enableToastCenter is true, and the method
        // returns.
        if (refactorService == null || !refactorService.isRefactorPublishAddLinkOption()) {
            if (anchorListSize >= 10) {
                val enableToastCenter =
                    pluggableSpi(IAVPublishPageUIRefactorService::class.java)?.enableToastCenter() ?: false
                if (enableToastCenter) {
                    CenterToastBuilder(view).apply {
                        setMessage(R.string.dak)
                        show()
                    }
                    return
                }
                ToastBuilder(view).apply {
                    setMessage(R.string.dak)
                    show()
                }
                return
            }
            view.context
            // An exception from the network check counts as no network.
            val isNetworkAvailable = try {
                NetworkChecker.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            if (!isNetworkAvailable) {
                ToastBuilder(view).apply {
                    setMessage(R.string.foz)
                    show()
                }
                return
            }
        } else {
            view.context
            val isNetworkAvailable = try {
                NetworkChecker.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            // On the refactored path there is no count cap. Missing network, or the debug mock,
            // stops the flow only when settingItem exists and has no added anchors. If settingItem
            // is null, the flow goes on.
            if (!isNetworkAvailable ||
                refactorServiceLiveData.value?.debugAddLinkOptionService()?.mockNetworkNotAvailable() == true
            ) {
                if (settingItem?.getAddedAnchorList()?.isEmpty() == true) {
                    ToastBuilder(view).apply {
                        setMessage(R.string.foz)
                        returnPopUpFail(true)
                        show()
                    }
                    return
                }
            }
        }

        // A dialog that is still clean is reused. If lifecycleOwner is null the dialog stays null,
        // and the later calls on it do nothing.
        if (anchorPanelDialog == null || anchorPanelDialog?.isDirty == true) {
            val service = pluggableSpi(IExternalService::class.java)
            service?.publishService()
            anchorPanelDialog = lifecycleOwner?.let { lifecycleOwner ->
                AnchorPanelDialog(view.context, lifecycleOwner, addedAnchorItems)
            }

            // Every NEWS item in the panel is enabled and gets the extension misc and a click
            // action built from the view, this extension, the item and the whole list.
            addedAnchorItems.forEach {
                it.enable = true
                extensionMisc?.let { misc ->
                    it.setExtensionMisc(misc)
                }
                it.setOnClickAction(AwS136S0400000_15(view, this, it, addedAnchorItems, 5))
            }
        }
        // Copies the anchors already added in settingItem into the dialog and its adapter on every
        // call, including for a reused dialog, so the panel matches the setting item.
        settingItem?.getAddedAnchorList()?.let { items ->
            anchorPanelDialog?.let {
                it.addedAnchors.clear()
                it.addedAnchors.addAll(items)
                it.addedAnchorAdapterView?.run {
                    this.items.clear()
                    this.items.addAll(items)
                    notifyDataSetChanged()
                }
            }
        }
        val dialog = anchorPanelDialog
        // The cancel listener is set again on each call, before show.
        dialog?.setOnCancelListener(_0Y5M(this, 3))
        anchorPanelDialog?.run {
            PopupTagHelper.setTag(this, "edit_postpage_add_anchors_link_nscreen")
            show()
            DialogShowTracker.onShow(this)
            PopupMonitorServiceImpl.monitorPopup(this)
            PopupReporter.report(this)
        }
    }

    /**
     * Redraws settingItem from anchorList. With the refactored option, the old rows are cleared
     * only when isAnchorListChanged reports a change; without it, they are always cleared.
     */
    fun bindAnchorList(
        widgetList: List<AnchorPublishStruct>?,
        anchorList: List<AnchorTransData>
    ) {
        val canAdd = refactorServiceLiveData.value?.isRefactorPublishAddLinkOption() ?: false
        if (canAdd) {
            if (settingItem?.isAnchorListChanged(anchorList) == true) {
                settingItem?.clearAnchors()
            }
        } else {
            settingItem?.clearAnchors()
        }
        for (item in anchorList) {
            // Only NEWS anchors marked canDelete get a remove callback; every other anchor gets
            // null.
            val canRemove =
                item.canDelete && item.businessType == AnchorBusinessType.NEWS.getTYPE()
            val onRemoveAnchorCallback =
                if (canRemove) AwS226S0300000_15(
                    this,
                    item,
                    widgetList,
                    18
                ) else null
            // Icon: matching widget (type and subtype, then type only), then the anchor's own icon, then the default
            val icon: UrlModel? = run {
                // Example: for widgets [(type 5, subtype 1, iconA), (type 5, subtype 2, iconB)]
                // and an item of type 5, subtype 3, there is no exact match, so the first widget
                // of the same type gives iconA, even if that widget's addedIcon is null.
                if (widgetList != null) {
                    widgetList.firstOrNull {
                        it.type == item.businessType && it.subtype == item.subtype
                    }?.addedIcon?.let { return@run it }
                    val sameType = widgetList.firstOrNull { it.type == item.businessType }
                    if (sameType != null) {
                        return@run sameType.addedIcon
                    }
                }
                val urlList = item.anchorIcon?.urlList
                // The anchor's own icon is used only when its first URL is non-empty; otherwise
                // the default for its business type is used.
                if (urlList != null && !ListProtector.get(urlList, 0).isNullOrEmpty()) {
                    item.anchorIcon
                } else {
                    val businessType = item.businessType
                    item.subtype
                    AnchorIconProvider.getDefaultIcon(businessType)
                }
            }
            // Anchors with display false are not added as rows, but the shop-window check below
            // still applies to them.
            if (item.display) {
                settingItem?.addAnchor(
                    item,
                    icon,
                    item.title.orEmpty(),
                    item.businessType == AnchorBusinessType.ANCHOR_SHOP_WINDOW.getTYPE(),
                    null,
                    null,
                    onRemoveAnchorCallback,
                    null,
                    isImageMode,
                    item.businessType != AnchorBusinessType.NEWS.getTYPE() && visible != AVPublishExtensionVisible.GRAY,
                    AwS136S0400000_15(
                        this,
                        icon,
                        item,
                        widgetList,
                        6
                    )
                )
            }

            // Runs once for each shop-window anchor in the list, each time with the same
            // one-element collection.
            if (item.businessType == AnchorBusinessType.ANCHOR_SHOP_WINDOW.getTYPE()) {
                pluggableSpi(AnchorLock.IAnchorOperationService::class.java)
                    ?.updateLockedTypes(ArrayConverter.toCollection(arrayOf(3)))
            }
        }
        if (settingItem != null) {
            anchorList.size
        }
        // Called once, after every anchor has been handled.
        settingItem?.postAnchorListReady(AwS577S0100000_15(this, 324))
    }

    /**
     * Makes the EventBus call only behind the same check used in onBindOptionView, so calling it
     * again, as onDestroy does after an unbind, repeats no work.
     */
    override fun onUnbindOptionView() {
        EventBus.getDefault().run {
            if (LJIIJ(this@MultiAnchorPublishEditPostExtension)) {
                LJJI(this@MultiAnchorPublishEditPostExtension)
            }
        }
    }
    /**
     * Runs on the main thread, so it is safe to write to the LiveData with value. A non-null
     * anchor gets the current elapsedRealtime as addTime before it is merged. The dialog is
     * dismissed even when the event or its data is null.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onAsyncAnchor(eventPoster: AnchorEventPoster?) {
        eventPoster
            ?.data
            ?.let {
                it.addTime = SystemClock.elapsedRealtime()
                anchorListLiveData.value = mergeAnchor(it)
            }
        anchorPanelDialog?.run {
            dismiss()
            DialogShowTracker.onDismiss(this)
        }
    }

}
