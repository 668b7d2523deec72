package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.BillboardShowRunnable
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells.ECBillboardProductCell
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells.ECBillboardTextCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AwS247S0300000_1
import kotlin.math.abs
import runnable.ItemsPostRunnable
import runnable.ViewCellRunnable
import java.util.concurrent.CancellationException

class BillboardView(
    context: Context,
    @JvmField val pageType: Int,
    @JvmField val pageConfig: PageConfig3
) : FrameLayout(context), BulletinLifecycleListener {

    @JvmField
    var initialMotionX: Float = 0f

    @JvmField
    var isHandledByMove: Boolean = false

    @JvmField
    var pendingJob: Deferred4? = null

    @JvmField
    var isScrolling: Boolean = false

    @JvmField
    var billboardId: String? = null

    @JvmField
    var currentBillboards: List<ECBillboard>? = null

    @JvmField
    var currentDaInfo: Map<String, Any>? = null

    @JvmField
    var showTime: Long = 0

    @JvmField
    var lastScrollForward: Boolean? = null

    @JvmField
    var lastClickTime: Long = 0

    @JvmField
    val activityScope: ScopeHolder = CoroutineScopeFactory2.create(IoDispatcher.instance)

    @JvmField
    val loopInterval = LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(176))

    @JvmField
    val pageChangeListener = BillboardPageChangeCallback(this, 0)

    @JvmField
    val tabViewPager: PagerView?

    @JvmField
    val containerTop: ViewGroup?

    @JvmField
    val containerBottom: ViewGroup?

    @JvmField
    val bigSaleImage: SmartImageView?

    init {
        val wrapper = ContextThemeWrapper(context, R.style.aax)
        ViewUtils2.inflate(
            R.layout.byi,
            ViewUtils2.layoutInflater(context).cloneInContext(wrapper),
            this
        )
        tabViewPager = findViewById<PagerView?>(R.id.bqi)
        val instance = pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
        if (instance != null && instance.a6() != null) {
            val creativeTool: IHostCreativeTool? = ActivityUtils4.creativeTool
            if (creativeTool != null && creativeTool.Xy0()) {
                val lifecycleOwner: LifecycleOwner? = ActivityScopeResolver.currentScope()?.lifecycleOwner()
                if (lifecycleOwner != null) {
                    tabViewPager?.viewItemOperator?.setLifecycleOwner(lifecycleOwner)
                }
            }
        }
        containerTop = findViewById<ViewGroup?>(R.id.r40)
        containerBottom = findViewById<ViewGroup?>(R.id.bqd)
        bigSaleImage = findViewById<SmartImageView?>(R.id.jyq)
        id = R.id.bq7
    }

    @JvmName("getPageType")
    fun getPageType(): Int {
        return pageType
    }

    @JvmName("getLoopInterval")
    fun getLoopInterval(): Long {
        return (loopInterval.value as Number).toLong()
    }

    @JvmName("getCurrentBillboards")
    fun getCurrentBillboards(): List<ECBillboard>? {
        return currentBillboards
    }

    @JvmName("getCurrentDaInfo")
    fun getCurrentDaInfo(): Map<String, Any>? {
        return currentDaInfo
    }

    @JvmName("getShowTime")
    fun getShowTime(): Long {
        return showTime
    }

    @JvmName("setShowTime")
    fun setShowTime(showTime: Long) {
        this.showTime = showTime
    }

    fun bindBillboards(
        billboards: List<ECBillboard>,
        resultCallback: BillboardResultCallback,
        mapOf: Map<String, Any>
    ) {
        val oldBillboards = currentBillboards
        val oldUiType = oldBillboards?.let {
            ListUtils17.firstItem(it)
        }?.uiType
        val newUiType = ListUtils17.firstItem(billboards)?.uiType

        // When the template type stays the same, the previous show time is kept
        var isSameType = false
        if (!oldBillboards.isNullOrEmpty()) {
            isSameType = if (oldUiType == 1 || oldUiType == 2) {
                newUiType == 1 || newUiType == 2
            } else {
                newUiType == oldUiType
            }
        }

        bigSaleImage?.let {
            ViewVisibilityUtils3.hideView(it)
        }
        billboardId = null
        try {
            tabViewPager?.viewItemOperator?.state?.update(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
        containerBottom?.let {
            ViewVisibilityUtils3.hideView(it)
        }
        currentDaInfo = null
        currentBillboards = null

        val list = billboards.map { billboard ->
            when (billboard.uiType) {
                1, 2 -> BillboardItemFactory.create(
                    billboard,
                    AwS247S0300000_1(this, billboards, mapOf, 16),
                    billboards.size
                )
                3 -> {
                    if (billboards.size > 1) {
                        resultCallback.onError(
                            "billboardType: ${billboard.billboardType} can not have more than one"
                        )
                        return
                    } else {
                        currentBillboards = listOf(billboard)
                        currentDaInfo = mapOf

                        showBillboard(billboard)

                        resultCallback.onSuccess()
                        if (!isSameType)
                            showTime = System.currentTimeMillis()
                        return
                    }
                }
                else -> {
                    null
                }
            }
        }

        val cells = list.filterIsInstance<DiffItem2>()
        if (cells.size != billboards.size) {
            resultCallback.onError("some templates are invalid")
            return
        }
        currentBillboards = billboards
        currentDaInfo = mapOf
        updateCells(cells)

        if (!cells.isEmpty()) {
            if (!isSameType)
                showTime = System.currentTimeMillis()
        } else {
            EcCommerceBillboardLogger.report(
                "billboard_empty",
                "empty list",
                billboardId = ""
            )
        }
        resultCallback.onSuccess()
    }

    fun showBillboard(billboard: ECBillboard) {
        bigSaleImage?.let {
            ViewVisibilityUtils3.showView(it)
        }
        currentBillboards?.let {
            pageConfig.onBillboardsShown(it, currentDaInfo)
        }
        billboard.bigSaleConfig?.imageUrl?.let { imageUrl ->
            ImageLoader11.load(imageUrl).fetch(BigSaleImageListener(this, imageUrl))
        }
        billboardId = billboard.billboardId
        bigSaleImage?.let {
            ViewUtils2.setClickListener(BillboardShowRunnable(billboard, this, 0), it)
        }
    }

    fun updateCells(items: List<DiffItem2>) {
        containerBottom?.let {
            ViewVisibilityUtils3.hideView(it)
        }
        lastScrollForward = null
        tabViewPager?.viewItemOperator?.let { operator ->
            operator.applyConfig(LayoutConfig9().apply { size = ViewGroup.LayoutParams.MATCH_PARENT })
        }
        if (items.isEmpty()) {
            tabViewPager?.viewItemOperator?.state?.update(null)
            EcCommerceBillboardLogger.report(
                "billboard_empty",
                "empty list",
                billboardId = ""
            )
            return
        }

        containerBottom?.let {
            ViewVisibilityUtils3.showView(it)
        }
        currentBillboards?.let {
            pageConfig.onBillboardsShown(it, currentDaInfo)
        }

        try {
            tabViewPager?.let { pagerView ->
                HandlerHook.viewPost(pagerView, ItemsPostRunnable(this, items, 14))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    fun findItemView(index: Int): View? {
        val pagerChild = tabViewPager?.let { ListUtils17.firstChild(ViewChildren(it, 21)) as View? }

        val pager2View = (pagerChild as? ViewGroup)?.let {
            ListUtils17.firstChild(ViewChildren(it, 22)) as View?
        } as? ViewGroup

        val recyclerView = pager2View as? RecyclerView

        val itemView = recyclerView?.findViewHolderForAdapterPosition(index)?.itemView as? ViewGroup

        return itemView?.let { ListUtils17.firstChild(ViewChildren(it, 23)) as View? }
    }

    fun scrollBetween(from: Int, to: Int) {
        val toView = findItemView(to)
        val fromView = findItemView(from)

        fromView?.let {
            HandlerHook.viewPost(it, ViewCellRunnable(toView, it, this, 2))
        }
    }

    fun addTemplateData(schema: String, billboardView: BillboardPowerItem) {
        LynxViewFactoryHolder(context, SparkContext().apply {
            LJJLIIIJL(schema)
            try {
                attachPairs(
                    "billboards" to currentBillboards?.toJson()
                )
            } catch (e: Exception) {
                EcCommerceBillboardLogger.report(
                    "template_data_exception",
                    "add template data fail",
                    billboardId = billboardView.billboard().billboardId ?: ""
                )
            }

        }).launch()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tabViewPager?.viewItemOperator?.registerCells(
            ECBillboardProductCell::class.java,
            ECBillboardTextCell::class.java
        )

        if (pageType == 0) {
            containerTop?.let { ScreenUtils10.setVisibility(4, it) }
        } else {
            containerTop?.let { ViewVisibilityUtils3.hideView(it) }
        }

        tabViewPager?.addOnItemTouchListener(BillboardItemTouchListener())
        tabViewPager?.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoroutineScopeFactory2.cancel(activityScope, null)
        tabViewPager?.viewItemOperator?.state?.update(null)
        tabViewPager?.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val hasBillboard = (containerBottom?.visibility == View.VISIBLE
                || bigSaleImage?.visibility == View.VISIBLE)
        if (!hasBillboard) {
            return super.onInterceptTouchEvent(ev)
        }
        val isTouchOnBillboard = isTouchOnBillboard(ev)

        if (ev?.action == MotionEvent.ACTION_DOWN && isTouchOnBillboard) {
            return true
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onStart() {
        isScrolling = true
    }

    override fun onStop() {
        isScrolling = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val isTouchOnBillboard = isTouchOnBillboard(event)

        val hasBillboard = (containerBottom?.visibility == View.VISIBLE
                || bigSaleImage?.visibility == View.VISIBLE)

        if (!hasBillboard) {
            return super.onTouchEvent(event)
        }

        if (event == null) {
            return super.onTouchEvent(event)
        }

        if (!isTouchOnBillboard) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialMotionX = event.x

                isHandledByMove = false

                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x

                val diffX = currentX - initialMotionX

                val currentItem = tabViewPager?.currentItem ?: 0
                val currentSize = tabViewPager?.viewItemOperator?.items()?.size ?: 0

                if (!isScrolling && currentSize > 0) {
                    try {
                        val scroller: BaseSmoothScroller = BillboardSmoothScroller(context, this)
                        when {
                            diffX < -60f && currentItem < currentSize - 1 -> {
                                pendingJob?.cancel(null)
                                val target = currentItem + 1
                                scroller.targetIndex = target
                                lastScrollForward = true
                                isHandledByMove = true
                                tabViewPager?.layoutManager?.startSmoothScroll(scroller)

                                scrollBetween(currentItem, target)
                                return true
                            }

                            diffX > 60f && currentItem > 0 -> {
                                pendingJob?.cancel(null)
                                val target = currentItem - 1
                                scroller.targetIndex = target
                                lastScrollForward = false
                                isHandledByMove = true
                                tabViewPager?.layoutManager?.startSmoothScroll(scroller)
                                scrollBetween(currentItem, target)
                                return true
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (abs(event.x - initialMotionX) < 60f) {
                    performClick()
                }

                return true
            }

            MotionEvent.ACTION_CANCEL -> {

                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return false
        }

        if (isHandledByMove) {
            return super.performClick()
        }
        if (containerBottom?.visibility == View.VISIBLE) {
            try {
                val currentItem = tabViewPager?.currentItem ?: -1
                if (currentItem >= 0) {
                    val item = tabViewPager?.viewItemOperator?.items()?.let {
                        ListUtils17.itemAt(currentItem, it) as DiffItem2?
                    }
                    if (item is BillboardPowerItem) {
                        if (SchemaUtils.isValidSchema(item.billboard().schema)) {
                            item.billboard().schema?.let {
                                addTemplateData(it, item)
                            }
                            item.clickAction().invoke()
                            lastClickTime = System.currentTimeMillis()
                            return true
                        } else {
                            EcCommerceBillboardLogger.report(
                                "no_schema_when_click",
                                "no schema. ",
                                billboardId = item.billboard().billboardId ?: ""
                            )
                        }
                    } else {
                        EcCommerceBillboardLogger.report(
                            "no_schema_when_click",
                            "no curItem. ",
                            billboardId = ""
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
            }
        }
        if (bigSaleImage?.visibility == View.VISIBLE) {
            lastClickTime = System.currentTimeMillis()
            return bigSaleImage?.performClick() == true
        }
        return super.performClick()
    }

    @JvmName("setCurrentDaInfo")
    fun setCurrentDaInfo(mapOf: Map<String, Any>) {
        this.currentDaInfo = mapOf
    }

    @JvmName("setCurrentBillboards")
    fun setCurrentBillboards(list: List<ECBillboard>) {
        this.currentBillboards = list
    }

    fun isTouchOnBillboard(ev: MotionEvent?): Boolean {
        if (pageType == 0 || pageType == 1) {
            val currentIndex = (tabViewPager?.currentItem ?: 0)

            if (ev != null) {
                val visibleCheckView = findItemView(currentIndex)
                //hit check
                if (visibleCheckView != null && isPointInView(ev, visibleCheckView)) {
                    return true
                }
                if (bigSaleImage != null && isPointInView(ev, bigSaleImage)) {
                    return true
                }
            }
            return false
        } else {
            return true
        }
    }

    companion object {

        @JvmStatic
        fun measureHeight(view: View?): Int {
            if (view == null) {
                return 0
            }
            // Building the debug message measures the view once before the result is measured
            val debugMessage = "view: $view, height: ${view.height}, measuredHeight: ${view.measuredHeight}" +
                    ", measureWithParentConstraint: ${measureWithParentConstraint(view)}"
            return measureWithParentConstraint(view)
        }

        @JvmStatic
        fun isPointInView(ev: MotionEvent, view: View): Boolean {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val viewX = location[0]
            val viewY = location[1]
            val width = view.width
            val height = view.height
            val touchX = ev.rawX
            val touchY = ev.rawY
            return touchX >= viewX && touchX <= viewX + width && touchY >= viewY && touchY <= viewY + height
        }

        @JvmStatic
        fun measureWithParentConstraint(view: View): Int {
            val parent: ViewParent? = view.parent
            if (parent is View) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        parent.width - parent.paddingLeft - parent.paddingRight,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
                )
                return view.measuredHeight
            }
            return 0
        }
    }
}
