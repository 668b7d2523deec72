package app.ui

import lambdas.ActionClickListener
import lambdas.ActionRunnable
import lambdas.ActionRunnable2
import lambdas.ActionTouchListener
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.base.AnchorListManager
import com.ss.android.ugc.aweme.commercialize.anchor.AnchorPanelNoScrollLayoutManager
import com.ss.android.ugc.aweme.commercialize.anchor.service.GetLeadsAnchorService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS242S0000000_15

class AnchorPanelDialog(
    context: Context,
    val lifecycleOwner: LifecycleOwner,
    val anchors: List<AnchorPublishStruct>
) : SharePanelController5(context, R.style.aab) {

    var anchorRecyclerView: RecyclerView? = null
    var anchorAdapter: AnchorAdapter? = null
    var dismissView: View? = null
    var touchOutsideView: View? = null
    var searchContainer: LinearLayout? = null
    var searchFrame: FrameLayout? = null
    var searchInput: EditText? = null
    var clearSearchIcon: TuxIconView? = null
    var cancelSearchText: TuxTextView? = null
    var emptyStateView: View? = null
    var emptyTitleText: TuxTextView? = null
    var emptySubtitleText: TuxTextView? = null
    var addedAnchorsRecyclerView: RecyclerView? = null
    var addedAnchorAdapterView: AnchorListAdapter? = null
    var hasAddedAnchorsCount = false
    val internalAddedAnchors = mutableListOf<AnchorItemData>()
    var anchorStructByKey = hashMapOf<String, AnchorPublishStruct>()

    fun isAnchorLimitReached(): Boolean {
        if (internalAddedAnchors.size >= 10) return true
        return (pluggableSpi(IAVPublishPageUIRefactorService::class.java) as IAVPublishPageUIRefactorService?)
            ?.debugAddLinkOptionService()
            ?.mockAddedMoreThanLimitAnchors()
            ?: false
    }

    fun resetSearch() {
        searchInput?.let {
            EditTextHook.getText(
                it,
                CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMuW/7mDiSX+QwHCV+hWP1sLl6", null)
            )?.clear()
        }
        val adapter = anchorAdapter
        if (adapter != null) {
            adapter.data = anchors
            adapter.notifyDataSetChanged()
        }
        clearSearchIcon?.setIconVisibility(8)
        emptyStateView?.let { setVisibilityReversed(8, it) }
        updateEmptyState(false)
    }

    fun updateEmptyState(isSearching: Boolean) {
        when {
            isSearching -> {
                emptyTitleText?.setTextVisibility(8)
                emptySubtitleText?.setTextVisibility(8)
                addedAnchorsRecyclerView?.setRecyclerVisibility(8)
                anchorRecyclerView?.setPaddingValues(
                    null, resolveDimension(resolveUnit(16.0f)), null, null, false, 29
                )
            }

            internalAddedAnchors.isNotEmpty() -> {
                emptyTitleText?.setTextVisibility(0)
                emptySubtitleText?.setTextVisibility(0)
                addedAnchorsRecyclerView?.setRecyclerVisibility(0)
                addedAnchorsRecyclerView?.invalidateItemDecorations()
                anchorRecyclerView?.setPaddingValues(null, 0, null, null, false, 29)
            }

            else -> {
                emptyTitleText?.setTextVisibility(8)
                addedAnchorsRecyclerView?.setRecyclerVisibility(8)
                if (hasAddedAnchorsCount) {
                    emptySubtitleText?.setTextVisibility(0)
                    anchorRecyclerView?.setPaddingValues(null, 0, null, null, false, 29)
                } else {
                    emptySubtitleText?.setTextVisibility(8)
                    anchorRecyclerView?.setPaddingValues(
                        null, resolveDimension(resolveUnit(16.0f)), null, null, false, 29
                    )
                }
            }
        }

        if (anchors.isEmpty()) {
            emptySubtitleText?.setTextVisibility(8)
            anchorRecyclerView?.setRecyclerVisibility(8)
        }
    }

    fun cancelSearch() {
        val input = searchInput
        input?.clearFocus()
        input?.isCursorVisible = false
        cancelSearchText?.setTextVisibility(8)
        resetSearch()
        updateEmptyState(false)
        KeyboardUtils4.hideKeyboard(context, touchOutsideView)
    }

    fun notifyAdapterChanged() {
        anchorAdapter?.notifyDataSetChanged()
    }

    fun syncAddedAnchors() {
        val latest = addedAnchorAdapterView?.items
        if (latest != null && latest.size != internalAddedAnchors.size) {
            internalAddedAnchors.clear()
            internalAddedAnchors.addAll(latest)
        }
        updateEmptyState(false)
        touchOutsideView?.let { HandlerHook.viewPost(it, ActionRunnable(this, 247)) }
    }

    fun refreshGetLeadsState() {
        for (it in anchors) {
            if (it.type == AnchorType4.GET_LEADS.type) {
                it.getLeadsAnchorState =
                    GetLeadsAnchorService.getInstance().getState()
                it.enable = it.getLeadsAnchorState == 0
            }
        }
        val adapter = anchorAdapter ?: return
        adapter.data = anchors
        adapter.notifyDataSetChanged()
    }

    override fun dismiss() {
        val layoutManager = anchorRecyclerView?.layoutManager as LinearLayoutManager
        val newAnchors = anchors.subList(0, layoutManager.findLastVisibleItemPosition() + 1)
            .filterTo(ArrayList()) { it.isNew }
        if (newAnchors.isNotEmpty()) {
            val status = AnchorImpressionType.TitleSeen
            val impressions = ArrayList<AnchorListManager.AnchorAddLinkImpression>()
            for (anchor in newAnchors) {
                if (anchor.isNew) {
                    impressions.add(
                        AnchorListManager.AnchorAddLinkImpression(status.value, anchor.type, anchor.subtype)
                    )
                }
            }
            val json = toJsonString(impressions)
            AnchorListManager.apiClient.create(AnchorImpressionApi::class.java).reportImpressions(json)
        }

        val eventParams = EventParamsBuilder()
        val curUserId = (AccountServices.userService() as CurrentUserProvider).curUserId
        eventParams.appendParam("author_id", curUserId ?: "")
        val originKeys = AnchorListManager.getAnchorMap()?.values?.let {
            joinValues(it, ",", null, null, AFwS242S0000000_15.`get$arr$`(367), 30)
        }
        eventParams.appendParam("origin_keys", originKeys)
        // The event is only reported when none of the panel's anchors is an ecommerce anchor
        // but one of the original anchors is.
        if (anchors.none {
                ServiceManager.get()
                    .getService(IECommerceAnchorService::class.java)
                    .getAnchorTypes()
                    .contains(it.type)
            }
        ) {
            val originAnchors = AnchorListManager.getAnchorMap()?.values
            if (originAnchors != null && originAnchors.any {
                    ServiceManager.get()
                        .getService(IECommerceAnchorService::class.java)
                        .getAnchorTypes()
                        .contains(it.type)
                }
            ) {
                ServiceManager.get()
                    .getService(IECommerceAnchorService::class.java)
                    .reportAnchorEvent(2001, LinkedHashMap(eventParams.paramMap))
            }
        }
        cancelSearch()
        resetSearch()
        super.dismiss()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(if (isRefactorEnabled()) R.layout.d65 else R.layout.d64)
        dismissView = findViewById(R.id.kwu)
        anchorRecyclerView = findViewById<RecyclerView>(R.id.at0)
        touchOutsideView = findViewById(R.id.t2f)
        searchContainer = findViewById<LinearLayout>(R.id.at6)
        searchFrame = findViewById<FrameLayout>(R.id.at7)
        searchInput = findViewById<EditText>(R.id.gzb)
        clearSearchIcon = findViewById(R.id.cd0)
        cancelSearchText = findViewById(R.id.yh4)
        searchInput?.hint =
            resourcesOf(context).getString(R.string.rp7)
        emptyStateView = findViewById(R.id.oq2)
        emptyTitleText = findViewById(R.id.yg4)
        emptySubtitleText = findViewById(R.id.yfy)
        addedAnchorsRecyclerView = findViewById<RecyclerView>(R.id.a8w)
        val ANCHOR_SEARCH_MIN_SIZE = 6
        val SEARCH_FRAME_TOP_OFFSET_DP = 4
        val SEARCH_FRAME_BOTTOM_OFFSET_DP = 4
        val SEARCH_CONTAINER_START_OFFSET_DP = 8
        val ANCHOR_LIST_BOTTOM_MARGIN_DP = 96f
        val ADDED_ANCHORS_HORIZONTAL_MARGIN_DP = 12
        if (anchors.size < ANCHOR_SEARCH_MIN_SIZE) {
            searchContainer?.let { setLayoutVisibilityReversed(8, it) }
        } else if (isRefactorEnabled()) {
            findViewById<View>(R.id.pfx)?.setPaddingValues(
                null,
                resolveDimension(resolveUnit(ANCHOR_LIST_BOTTOM_MARGIN_DP)),
                null,
                null,
                false,
                29
            )
            searchContainer?.setPaddingValues(
                resolveDimension(resolveUnit(ADDED_ANCHORS_HORIZONTAL_MARGIN_DP)),
                resolveDimension(resolveUnit(SEARCH_FRAME_TOP_OFFSET_DP)),
                resolveDimension(resolveUnit(ADDED_ANCHORS_HORIZONTAL_MARGIN_DP)),
                resolveDimension(resolveUnit(SEARCH_FRAME_BOTTOM_OFFSET_DP)),
                false,
                16
            )
            searchFrame?.background = DrawableUtils3.getDrawable(context, R.drawable.aj2)
            findViewById<TuxIconView>(R.id.at5)?.apply {
                setPaddingValues(
                    resolveDimension(resolveUnit(SEARCH_CONTAINER_START_OFFSET_DP)),
                    null,
                    null,
                    null,
                    false,
                    30
                )
                setTintColorRes(R.attr.a0u)
            }
            (searchInput as? SearchEditText)?.apply {
                layoutParams?.height = -2
                val hintColorValue =
                    ThemeAttrResolver2.resolveColor(R.attr.a0z, context)
                setHintTextColor(hintColorValue ?: 0)
                val textColorValue = ThemeAttrResolver2.resolveColor(R.attr.tj, context)
                setTextColor(textColorValue ?: 0)
                setTuxFont(101)
            }
        }
        anchorStructByKey = hashMapOf()
        anchors.forEach {
            anchorStructByKey.put(anchorKey(it), it)
        }
        searchInput?.setOnTouchListener(ActionTouchListener(this, 11))
        touchOutsideView?.setOnTouchListener(ActionTouchListener(this, 12))
        clearSearchIcon?.setClickListener(ActionClickListener(this, 124))
        cancelSearchText?.setTextClickListener(ActionClickListener(this, 125))
        val searchTaskRef = ValueBox<SearchTask>()
        searchTaskRef.element = SearchTask()
        searchInput?.addTextChangedListener(EditTextWatcher3(searchTaskRef, this, 1))
        when {
            isRefactorEnabled() -> {
                touchOutsideView?.apply {
                    background = GradientDrawable().apply {
                        val colorValue =
                            ThemeAttrResolver2.resolveColor(R.attr.a0o, context)
                        setColor(colorValue ?: 0)
                        val radius = resolveUnit(14)
                        cornerRadii = floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val MIN_HEIGHT_DP = 230f
                    minimumHeight = resolveDimension(resolveUnit(MIN_HEIGHT_DP))
                }
                dismissView?.let { setClickListenerReversed(ActionClickListener(this, 122), it) }
                setCanceledOnTouchOutside(true)
                val adapter = AnchorAdapter(lifecycleOwner, anchors)
                    .also { anchorAdapter = it }
                anchorRecyclerView?.adapter = adapter
                anchorRecyclerView?.apply {
                    layoutParams.height = -2
                    layoutManager = AnchorPanelNoScrollLayoutManager(this@AnchorPanelDialog.context)
                    isNestedScrollingEnabled = false
                    addItemDecoration(DividerItemDecoration4(context))
                }
                addedAnchorsRecyclerView?.let { view ->
                    val listener = AnchorListCallback(this)
                    val adapter =
                        AnchorListAdapter(view, listener).also { addedAnchorAdapterView = it }
                    val items = internalAddedAnchors
                    adapter.items?.clear()
                    adapter.items?.addAll(items)
                    adapter.notifyDataSetChanged()
                    view.adapter = addedAnchorAdapterView
                    view.layoutManager = AnchorPanelNoScrollLayoutManager(context)
                    view.isNestedScrollingEnabled = false
                    view.addItemDecoration(DividerItemDecoration4(view.context))
                }
                if (internalAddedAnchors.isEmpty()) {
                    emptyTitleText?.setTextVisibility(8)
                    emptySubtitleText?.setTextVisibility(8)
                    addedAnchorsRecyclerView?.setRecyclerVisibility(8)
                    anchorRecyclerView?.setPaddingValues(
                        null, resolveDimension(resolveUnit(16.0f)), null, null, false, 29
                    )
                }
                this.window?.apply {
                    val colorValue =
                        ThemeAttrResolver2.resolveColor(R.attr.a0o, context)
                    navigationBarColor = colorValue ?: 0
                    statusBarColor = 0
                    clearFlags(1024)
                }
                return
            }
            else -> {
                anchorRecyclerView?.apply { refreshLayoutParams(this.layoutParams) }
                val screenHeight = context.getScreenHeight() - context.getStatusBarHeight()
                this.window?.apply {
                    setLayout(-1, if (screenHeight == 0) -1 else screenHeight)
                    setGravity(80)
                    val lp = getWindow()!!.attributes
                    lp.gravity = 80
                    getWindow()!!.attributes = lp
                    setCanceledOnTouchOutside(true)
                }
                anchorRecyclerView?.let { HandlerHook.viewPost(it, ActionRunnable2(screenHeight, this, 5)) }
                anchorRecyclerView?.let {
                    it.layoutManager = LinearLayoutManager(context)
                }
                AnchorAdapter(lifecycleOwner, anchors).also {
                    anchorAdapter = it
                    anchorRecyclerView?.adapter = it
                }
                dismissView?.let { setClickListenerReversed(ActionClickListener(this, 123), it) }
                val typedArray = context.obtainStyledAttributes(
                    null,
                    styleable.TuxSheet,
                    R.attr.y0,
                    0
                )
                val defaultColor = typedArray.getColor(styleable.TuxSheet__tux_sheetBackgroundColor, 1)
                typedArray.recycle()
                window?.setNavigationBarColor(defaultColor)
                val refactorService = IAVPublishPageUIRefactorService::class.java
                if ((pluggableSpi(refactorService) as IAVPublishPageUIRefactorService?)?.fixPublishPageSheetColor() == true) {
                    val drawable = ThemedDrawableLoader.getDrawable(context.resources, R.drawable.a45, context.theme)
                    if (drawable != null) {
                        touchOutsideView?.background = drawable
                    }
                    this.window?.apply {
                        val colorValue =
                            ThemeAttrResolver2.resolveColor(R.attr.a0o, this@AnchorPanelDialog.context)
                        setNavigationBarColor(colorValue ?: 0)
                    }
                    val bgColorValue =
                        ThemeAttrResolver2.resolveColor(R.attr.a0o, context)
                    anchorRecyclerView?.setBackgroundColor(bgColorValue ?: 0)
                }
            }
        }
    }

    override fun show() {
        if (anchors.isEmpty() && internalAddedAnchors.isEmpty()) {
            return
        }
        hasAddedAnchorsCount = internalAddedAnchors.isNotEmpty()
        setOnShowListener(AnchorShowListener2(this))
        val token = CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMuW/7mDiSX+QwHCV+hWP1sLl6", null)
        val interceptor = ApiInterceptor()
        val args = arrayOf<Any?>()
        val invokeContext = InvokeContext(false, "()V", token)
        // The interceptor may veto the call; it is told the outcome either way.
        if (interceptor.preInvoke(
                300000,
                "com/google/android/material/bottomsheet/BottomSheetDialog",
                "show",
                this,
                args,
                "void",
                invokeContext
            ).intercepted
        ) {
            interceptor.postInvoke(
                300000,
                "com/google/android/material/bottomsheet/BottomSheetDialog",
                "show",
                null,
                args,
                this,
                invokeContext,
                false
            )
            return
        }
        super.show()
        interceptor.postInvoke(
            300000,
            "com/google/android/material/bottomsheet/BottomSheetDialog",
            "show",
            null,
            args,
            this,
            invokeContext,
            true
        )
    }

    companion object {
        @JvmStatic
        fun anchorKey(anchor: AnchorPublishStruct): String {
            return buildString {
                append(anchor.type)
                append('(')
                append(anchor.subtype)
                append(')')
            }
        }

        @JvmStatic
        fun isRefactorEnabled(): Boolean {
            return (pluggableSpi(IAVPublishPageUIRefactorService::class.java)
                    as IAVPublishPageUIRefactorService?)?.isRefactorPublishAddLinkOption() == true
        }
    }
}
