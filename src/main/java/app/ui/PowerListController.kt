/*
 * Controls a horizontal user card list made of a header, with a title and an info icon, above a
 * content PowerLayout that does the list work. Configuration arrives either through init, from a
 * builder block, or through setConfigInner. Both paths normalize it with mergeConfig and pass it
 * to bindConfig, which creates and binds the layout on its first call, styles the header and hands
 * a copy of the config to the content layout. Most renderer methods delegate to contentLayout, so
 * binding must happen before they are called. As a load listener, the controller hides the header
 * when a successful load returns nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class PowerListController : CardRenderer, LoadStateListener {
    private lateinit var beginningLayout: PowerLayout
    private lateinit var contentLayout: PowerLayout
    private lateinit var titleView: TuxTextView
    private lateinit var iconView: TuxIconView
    private lateinit var headerContainer: ViewGroup
    /**
     * Width of the list's first child, captured on the first paging event and kept afterwards.
     */
    private var firstItemWidth: Int? = null

    /**
     * This and the other delegating methods need contentLayout, so they throw
     * UninitializedPropertyAccessException until bindLayout has run.
     */
    override fun reset() {
        contentLayout.reset()
    }

    override fun onPagingEvent(event: RecyclerEvent<*>) {
        if (event !is PagingEvent) return

        if (firstItemWidth == null) {
            firstItemWidth = getPowerList().getChildAt(0).width
        }

        if (getPowerList().canScrollHorizontally(1)) {
            getPowerList().postDelayed({
            }, 600)
        }
    }

    override fun setLoadingEnabled(enabled: Boolean) {
        contentLayout.setLoadingEnabled(enabled)
    }

    override fun setEmptyEnabled(enabled: Boolean) {
        contentLayout.setEmptyEnabled(enabled)
    }

    override fun updateSelection(
        selectedPageTag: String?,
        selectedPageHashTag: String?,
        selectedUids: List<*>
    ) {
        contentLayout.updateSelection(selectedPageTag, selectedPageHashTag, selectedUids)
    }

    override fun setConfigInner(config: UserCardConfig) {
        bindConfig(config.mergeConfig())
    }

    override fun mapInnerConfig(mapper: (CardStatus2) -> CardStatus2) {
        contentLayout.mapInnerConfig(mapper)
    }

    override fun addListener(listener: LoadStateListener) {
        contentLayout.addListener(listener)
    }

    override fun removeListener(listener: LoadStateListener) {
        contentLayout.removeListener(listener)
    }

    fun bindConfig(config: UserCardConfig) {
        // Only the first call creates and binds a PowerLayoutImpl; bindLayout fills the lateinit
        // views used below, and without it the next steps would throw.
        if (!::beginningLayout.isInitialized) {
            bindLayout(PowerLayoutImpl(config = config.read(), listener = this))
        }

        with(config.uiConfig) {
            titleProps?.let { setTitle(it) }
            // Runs after bindLayout, so these padding values replace its default 16dp start and
            // end padding.
            RtlUtils.applyPadding(contentLayout.powerList, start = powerListPaddingStart, end = powerListPaddingEnd)
            RtlUtils.applyMargin(headerContainer, top = headerLayoutMarginTop)
            RtlUtils.applyMargin(contentLayout, top = userCardLayoutMarginTop)
        }
        iconView.applyTouchEffect(TouchEffectType.ALPHA, 0f)
        iconView.setDebouncedClickListener {
            config.callback?.clickFeedback()
        }
        // The content layout gets its own copy with a freshly copied uiConfig, so reassigning that
        // copy's fields leaves this config's uiConfig unchanged.
        contentLayout.setConfigInner(config.copy(
            uiConfig = config.uiConfig.copy()
        ))
        // Registers this controller so onStateChanged receives the content layout's load results.
        contentLayout.addListener(this)
    }

    private fun setTitle(titleProps: TuxTextProps) {
        with(titleView) {
            text = titleProps.title
            setTextColorRes(titleProps.colorRes)
            // With the custom info style, the icon is tinted only when infoIconTintColor is set;
            // otherwise the icon takes the title colour.
            if (titleProps.useCustomInfoStyle) {
                titleProps.infoIconTintColor?.let {
                    iconView.setTintColorRes(it)
                }
            } else {
                iconView.setTintColorRes(titleProps.colorRes)
            }
            setTuxFont(titleProps.tuxFont)
        }
    }

    override fun init(
        activity: HostActivity,
        fragment: Fragment,
        block: ProfileEventBuilder.() -> Unit
    ) {
        val builder = ProfileEventBuilder(activity, fragment)
        builder.block()
        val listConfig = builder.listConfig
        // A pageSize of -1 means unset. It is then derived as fetchCount minus 10, never below 5:
        // the default fetchCount of 30 gives 20, while a fetchCount of 12 gives 2, which is raised
        // to 5.
        if (listConfig.pageSize == -1) {
            val pageSize = builder.apiConfig.fetchCount - 10
            listConfig.pageSize = if (pageSize < 5) 5 else pageSize
        }
        // The layout class is fixed here, so refresh errors are never suppressed by this check
        val layoutClass = PowerLayoutImpl::class
        if (layoutClass != SimplePowerLayout::class && layoutClass != PowerLayoutImpl::class &&
            (layoutClass == PagePowerLayout::class || layoutClass == FeedPowerLayout::class)
        ) {
            val apiConfig = builder.apiConfig
            if (apiConfig.suppressRefreshError == null) {
                apiConfig.suppressRefreshError = true
            }
        }
        // The builder's parts are wrapped and normalized by mergeConfig before binding, the same
        // path setConfigInner takes.
        bindConfig(
            UserCardConfig(
                activity,
                fragment,
                builder.uiConfig,
                builder.listConfig,
                builder.viewConfig,
                builder.apiConfig,
                null,
                builder.callback
            ).mergeConfig()
        )
    }

    override fun bindLayout(layout: PowerLayout) {
        beginningLayout = layout

        headerContainer = layout.findViewById(R.id.j4x)
        titleView = layout.findViewById<TuxTextView>(R.id.xdg)
        iconView = layout.findViewById(R.id.k9d)
        contentLayout = layout.findViewById(R.id.sf1)
        // The list gets 16dp of start and end padding, and clipToPadding false lets items draw
        // into that padding while scrolling.
        contentLayout.powerList.run {
            RtlUtils.applyPadding(
                this,
                start = 16.dp.pixels,
                end = 16.dp.pixels
            )
            clipToPadding = false
            // The data observer is registered only if an adapter is already attached at bind time.
            adapter?.registerAdapterDataObserver(PowerListDataObserver(this, this@PowerListController))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }
            })
        }
    }

    override fun onStateChanged(result: LoadResult5) {
        val state = result.state
        // Only a success state changes the header: it is hidden for an empty result and shown
        // otherwise, while other states leave it as it was.
        if (state is Success4) {
            headerContainer.visibility = if (state.value.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onDataChanged(pageData: LoadResult6<RecUser>) {
    }

    override fun getLayout(): PowerLayout = beginningLayout

    override fun getCurrentState(): LoadResult5 = contentLayout.currentState

    override fun getPowerList(): PowerList = contentLayout.powerList

    override fun onScrolled(recyclerView: RecyclerView, dx: Int) {
    }

    override fun onResumeHint() {
    }

    override fun getStatusView(): StatusView4 {
        return contentLayout.statusView
    }

    override fun destroy() {
        // Removes every scroll listener on the list, including the one added in bindLayout, before
        // the content layout is destroyed.
        contentLayout.powerList.clearOnScrollListeners()
        contentLayout.destroy()
    }

    /**
     * Any read of itemAnimator throws an IllegalStateException.
     */
    override val itemAnimator: BaseItemAnimator2
        get() = error("Not support itemAnimator")

    companion object {
        @JvmStatic
        fun UserCardConfig.mergeConfig(): UserCardConfig {
            return this.copy(
                listConfig = ActionConfig4(
                    apiId = 400,
                    minCount = listConfig.minCount,
                    maxCount = listConfig.maxCount,
                    pageSize = listConfig.pageSize,
                    sourceType = listConfig.sourceType,
                    isCache = listConfig.isCache,
                    cache = listConfig.cache
                ),
                uiConfig = uiConfig.copy(),
                apiConfig = apiConfig.copy(
                    maxRequestCount = 1
                )
            )
        }
    }
}
