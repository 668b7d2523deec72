/*
 * Abstract FrameLayout that inflates a resource panel, finds its child views on first access and
 * caches them, and adds a TabBarView to the view-pager column. attachMultiPageConfig stores the
 * config, inserts the tab bar above or below the pager, then calls loadResources. For the
 * single-page key, loadResources passes the service's effect list straight to
 * onCategoryDataLoaded, which subclasses implement. For any other key, it registers a
 * CategoryFetchCallback once and calls removeEffect with the panel key. The lookups read
 * categoryList, and selectPageIndex moves the pager and records selectIndex.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.tiktok.lite.R

/**
 * When this is the panel key, loadResources skips category fetching and shows the service's effect
 * list directly.
 */
const val effect_singlePage_noCategory = "text"

/**
 * 资源面板的多 tab 布局：tab bar 与 ViewPager 放在 viewPagerLayout 中，分类数据交由子类展示
 */
abstract class ResourceMultiTabLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    var multiPageConfig: MultiTabConfig? = null
    var onInitFinishListener: ((kotlin.Boolean, isCache: Boolean) -> Unit)? = null
    var onStartFetchCategory: (() -> kotlin.Unit)? = null
    var onFilterCategoryData: (() -> kotlin.Unit)? = null

    /**
     * 对分类数据进行处理
     */
    var onPreprocessingCategoryData: ((List<ResourceCategory>) -> List<ResourceCategory>)? = null

    /**
     * 用来标记 CategoryList 是否已经被请求
     */
    private var resourceRequested = false

    /**
     * Created in init, not inflated; attachMultiPageConfig inserts it into viewPagerLayout.
     */
    val resourceMultiTab: TabBarView

    // 以下 view 在首次访问时从布局中查找并缓存
    private var viewPagerLayout: LinearLayout? = null
    /**
     * The getter runs findViewById on first access and caches the result. The setter only replaces
     * the cached reference and does not change the layout. The other FromXml properties follow the
     * same pattern.
     */
    var viewPagerLayoutFromXml: LinearLayout
        get() = viewPagerLayout ?: findViewById<LinearLayout>(R.id.viewPagerLayout).also { viewPagerLayout = it }
        set(value) {
            viewPagerLayout = value
        }

    private var resourceViewPager: NoScrollViewPager2? = null
    var resourceViewPagerFromXml: NoScrollViewPager2
        get() = resourceViewPager ?: findViewById<NoScrollViewPager2>(R.id.so9).also { resourceViewPager = it }
        set(value) {
            resourceViewPager = value
        }

    private var loadingLayout: LinearLayout? = null
    var loadingLayoutFromXml: LinearLayout
        get() = loadingLayout ?: findViewById<LinearLayout>(R.id.n1d).also { loadingLayout = it }
        set(value) {
            loadingLayout = value
        }

    private var errorOrEmptyLayout: LinearLayout? = null
    var errorOrEmptyLayoutFromXml: LinearLayout
        get() = errorOrEmptyLayout ?: findViewById<LinearLayout>(R.id.gwr).also { errorOrEmptyLayout = it }
        set(value) {
            errorOrEmptyLayout = value
        }

    private var lottieLoadingView: LottieLoadingView? = null
    var lottieLoadingViewFromXml: LottieLoadingView
        get() = lottieLoadingView ?: findViewById<LottieLoadingView>(R.id.n77).also { lottieLoadingView = it }
        set(value) {
            lottieLoadingView = value
        }

    val viewPager: ViewPager
        get() = resourceViewPagerFromXml

    var selectIndex: Int = 0

    private val resourceProvider by lazy {
        get<EffectResourceService>()
    }

    val categoryList = arrayListOf<ResourceCategory>()

    init {
        // The FromXml getters search the children added here, so this inflation must come first.
        inflateView(LayoutInflater.from(context), R.layout.c07, this, true)
        resourceMultiTab = TabBarView(context)
    }

    /**
     * Returns without doing anything when there is no config or service, or when the panel key is
     * blank. retry is only passed on to CategoryFetchCallback.
     */
    fun loadResources(retry: Boolean) {
        multiPageConfig?.let {
            resourceProvider?.let { service ->
                val panel = it.panelKey
                if (panel.isBlank()) return
                if (panel == effect_singlePage_noCategory) {
                    val resourceList: List<ResourceCategory> = service.effectList
                    showContent()
                    onCategoryDataLoaded(resourceList)
                    return
                }
                // resourceRequested is private and is never cleared in this class, so after the
                // first fetch every later call returns here, whatever retry is.
                if (resourceRequested) return
                service.setCategoryListener(
                    CategoryFetchCallback(
                        this,
                        it,
                        retry
                    )
                )
                resourceRequested = true
                service.removeEffect(panel)
            }
        }
    }

    abstract fun onCategoryDataLoaded(categories: List<ResourceCategory>)

    /**
     * Returns null for any out-of-range index, negative included, instead of throwing.
     */
    fun getCategoryId(index: Int): String? {
        return categoryList.getOrNull(index)?.categoryId
    }

    /**
     * Linear scan that returns the first matching position, or -1. For example, ids [a, b, c] and
     * "c" give 2.
     */
    fun indexOfCategory(categoryId: String): Int {
        val iter = categoryList.iterator()
        var index = 0
        while (iter.hasNext()) {
            val category = iter.next()
            if (category.categoryId == categoryId) {
                return index
            }
            index++
        }
        return -1
    }

    fun showContent() {
        val config = multiPageConfig
        // With no config, or with custom loading and error views, visibility is left untouched.
        if (config == null || config.customLoadingAndErrorView) return
        loadingLayoutFromXml.visibility = View.GONE
        lottieLoadingViewFromXml.visibility = View.GONE
        errorOrEmptyLayoutFromXml.visibility = View.GONE
        viewPagerLayoutFromXml.visibility = View.VISIBLE
        resourceMultiTab.visibility = View.VISIBLE
    }

    companion object {
        /**
         * vpLayout index: 0 -> top, 1 -> bottom
         */
        const val VP_IDX_TOP = 0
        const val VP_IDX_BOTTOM = 1

        /**
         * Animates the pager to selectIdx and then records it. The index is not range-checked
         * here.
         */
        @JvmStatic
        fun selectPageIndex(layout: ResourceMultiTabLayout, selectIdx: Int) {
            layout.resourceViewPagerFromXml?.setCurrentItem(selectIdx, true)
            layout.selectIndex = selectIdx
        }
    }

    fun attachMultiPageConfig(config: MultiTabConfig) {
        multiPageConfig = config
        /**
         * 根据 multiTabPosition 决定 tab bar 在 viewPagerLayout 中的索引
         */
        if (config.multiTabPosition == ScrollDirection.UP) {
            // Call this once per layout: resourceMultiTab can have only one parent, so a second
            // attach makes addView throw.
            viewPagerLayoutFromXml.addView(resourceMultiTab, VP_IDX_TOP)
        } else {
            viewPagerLayoutFromXml.addView(resourceMultiTab, VP_IDX_BOTTOM)
        }

        // Loading starts only here, because loadResources returns early while multiPageConfig is
        // null.
        loadResources(false)
    }
}
