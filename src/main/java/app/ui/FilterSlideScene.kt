/*
 * Turns zoom and scroll gestures into filter changes. scale and delta feed a lazily built slide
 * controller, which gets its event listener in onCreate and is destroyed in onDestroy. move blends
 * the selected filter with a neighbour by a progress value, while slide commits a neighbour or
 * reapplies the current filter through the filter component. With shootReuseMode on, each gesture
 * first cleans no-permit effects on the camera frame's effect controller.
 */
package app.ui

class FilterSlideScene(
    override val diContainer: DiContainer,
    private val shootReuseMode: Boolean,
) : BaseComponent(), ZoomScrollApi, DiContainerHolder {
    /**
     * Exposes the scene itself as its API component, which apiComponent returns.
     */
    val filterSlideApiComponent: FilterSlideScene = this
    /**
     * Resolved eagerly at construction, unlike the injected camera component, so the container
     * must already hold a HostActivity by then.
     */
    private val hostActivity: HostActivity = diContainer.get(HostActivity::class.java, null)
    private val cameraApiComponent: CameraApiComponent by diContainer.inject(CameraApiComponent::class.java, null)
    private val slideController by lazy(LazyThreadSafetyMode.NONE) { RecorderEffectController() }
    private val slideEventHandler by lazy { SlideEventHandler(this) }

    override val apiComponent: ApiComponent
        get() = filterSlideApiComponent

    override fun scale(value: Float) {
        if (shootReuseMode) {
            cameraApiComponent.cameraFrame?.effectController?.cleanNoPermitEffect()
        }
        slideController.scale(value)
    }

    override fun delta(dx: Float, dy: Float) {
        if (shootReuseMode) {
            cameraApiComponent.cameraFrame?.effectController?.cleanNoPermitEffect()
        }
        slideController.delta(dx, dy, hostActivity.window.decorView.width)
    }

    override fun onCreate() {
        super.onCreate()
        slideController.setEventListener(slideEventHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        slideController.destroy()
    }

    fun move(progress: Float, scrollDirection: ScrollDirection) {
        if (shootReuseMode) {
            cameraApiComponent.cameraFrame?.effectController?.cleanNoPermitEffect()
        }
        val filterComponent = findReadyComponent(this, FilterComponent::class.java) ?: return
        val filterDataViewModel =
            filterComponent.currentSelectedFilter?.value ?: return
        val filters = filterDataViewModel.editorConfig.filterInfo.filterListLiveData.value ?: listOf()
        if (filters.isEmpty()) {
            return
        }
        val filterList = filterComponent.filterList
        val selectedFilter = filterList?.currentValue
        // indexOf gives -1 when the selected filter is not in the list; coercion turns that into
        // 0, the same index used when nothing is selected.
        val currentSelectedFilterIndex = if (selectedFilter != null) {
            filters.indexOf(selectedFilter).coerceAtLeast(0)
        } else {
            0
        }
        // Example: with filters [A, B, C] and B selected (index 1), LEFT pairs A with B and any
        // other direction pairs B with C; with A selected and LEFT, getOrNull(-1) is null and
        // nothing moves.
        val leftFilter = when (scrollDirection) {
            ScrollDirection.LEFT -> filters.getOrNull(currentSelectedFilterIndex - 1)
            else -> selectedFilter
        }
        val rightFilter = when (scrollDirection) {
            ScrollDirection.LEFT -> selectedFilter
            else -> filters.getOrNull(currentSelectedFilterIndex + 1)
        }
        if (leftFilter != null && rightFilter != null) {
            filterComponent.move(
                leftFilter = leftFilter,
                rightFilter = rightFilter,
                progress = progress,
            )
        }
    }

    fun slide(direction: SlideDirection) {
        if (shootReuseMode) {
            cameraApiComponent.cameraFrame?.effectController?.cleanNoPermitEffect()
        }
        // Unlike move, nothing here returns early; each missing piece falls back to null or an
        // empty list, and the null check before updating skips the call.
        val filterComponent = findReadyComponent(this, FilterComponent::class.java)
        val filterDataViewModel =
            filterComponent?.currentSelectedFilter?.value
        val filters = filterDataViewModel
            ?.editorConfig
            ?.filterInfo
            ?.filterListLiveData
            ?.value
            ?: listOf()
        val filterList = filterComponent?.filterList
        val selectedFilter = filterList?.currentValue
        val currentSelectedFilterIndex = if (filterComponent != null
            && filterList != null
            && selectedFilter != null
        ) {
            filters.indexOf(selectedFilter).coerceAtLeast(0)
        } else 0
        // Example: with [A, B, C] and C selected, RIGHT asks for index 3, gets null and changes
        // nothing; LEFT picks B; NONE reapplies C.
        val newFilter = when (direction) {
            SlideDirection.LEFT -> filters.getOrNull(currentSelectedFilterIndex - 1)
            SlideDirection.RIGHT -> filters.getOrNull(currentSelectedFilterIndex + 1)
            SlideDirection.NONE -> selectedFilter
        }
        if (newFilter != null && filterComponent != null) {
            // showLoading is set only when the filter actually changes, and blockUpdateIfFailure
            // only when the same filter is reapplied.
            filterComponent.updateFilterState(
                filter = newFilter,
                updateSource = "slide",
                showLoading = newFilter != selectedFilter,
                showToast = true,
                blockUpdateIfFailure = newFilter == selectedFilter,
                updateProperty = true,
            )
        }
    }
}
