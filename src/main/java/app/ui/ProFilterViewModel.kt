/*
 * Backs a filter resource panel: it keeps LiveData for a category, a title and a map from category
 * name to resource items, plus events for item selection and retry. After undo or redo it parses
 * the editor's latest commit as an ActionMsg to find a filter node id. From that node it restores
 * the category, the slot selection and the title. setCategories and updateItems replace the map
 * with an updated copy, so observers receive a new value.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.ss.ugc.android.editor.base.resource.ResourceItem

class ProFilterViewModel(
    private val container: DiContainer
) : BaseComponent2(), ResourcePanelViewModel, DiContainerOwner {

    private val errorMessageData = MutableLiveData<String>()
    private val categoryTitleData = MutableLiveData<String>()
    private val resourceItemEvent = MutableEvent<ResourceItem>()
    private val retryEvent = MutableEvent<Unit>()
    /**
     * A linked map keeps categories in insertion order, which getSelectedCategory relies on when
     * it picks the first key.
     */
    private val resourceMap =
        MutableLiveData<Map<String, List<ResourceItem>>>(linkedMapOf())

    /**
     * Both lookups resolve from the container on first access and may yield null.
     */
    private val filterApiLazy = lazy<FilterPanelViewModel2?> { get<FilterPanelViewModel2>(container) }
    private val editorApiLazy = lazy<EditorContext2?> { get<EditorContext2>(container) }

    private val filterApi get() = filterApiLazy.value

    private fun getEditorApi(): EditorContext2? {
        return editorApiLazy.value
    }

    // 记录当前撤销前重做的节点id
    private var selectedUuid = ""

    /**
     * When the commit does not parse to an ActionMsg, selectedUuid keeps its previous value;
     * otherwise UNDO takes undoId and every other target takes redoId.
     */
    private fun syncSelectionFromCommit(anim: AnimTarget) {
        val commitId = getEditorApi()?.editorHolder?.editor?.LJII()?.LIZ()?.LIZ()
        GsonUtils5.fromJson(commitId, ActionMsg::class.java)?.let { actionMsg ->
            selectedUuid =
                if (anim == AnimTarget.UNDO) actionMsg.undoId else actionMsg.redoId
        }
    }

    /**
     * Only UNDO syncs here; REDO syncs in setLoadStateListener, which then uses the id for either
     * target.
     */
    override fun setPageChangeListener(anim: AnimTarget) {
        if (anim == AnimTarget.UNDO) {
            syncSelectionFromCommit(anim)
        }
    }

    override fun setLoadStateListener(anim: AnimTarget) {
        if (anim == AnimTarget.REDO) {
            syncSelectionFromCommit(anim)
        }

        // 根据 selectedUuid 找到滤镜节点
        val segmentFilter = getEditorApi()?.model?.allComposerFilters?.find {
            it.uuid == selectedUuid
        } as NLESegment?

        if (selectedUuid.isNotEmpty()) {
            // A missing node gives a null category.
            val filterCategory = segmentFilter?.getExtra("filter_category")
            setCategory(filterCategory)

            // The slot is looked up twice: once to check that it is valid and once to build the
            // event.
            if (getEditorApi()?.model?.findSlotByUuidInFilters(selectedUuid).isValidSlot()) {
                getEditorApi()?.eventChannel?.dispatch(
                    SelectSlotEvent(getEditorApi()?.model?.findSlotByUuidInFilters(selectedUuid)),
                    "select_slot_event",
                    false
                )
            }
        }

        // Runs whether or not selectedUuid is set, so with no matching node the title becomes
        // null.
        setSearchKeyword(segmentFilter?.LIZIZ()?.LIZLLL())
    }

    /**
     * Without a slot category, this falls back to the first map key. With a blank category, it
     * searches for an item whose resourceId equals the current title and sets that item's
     * category. When nothing matches it falls through and sets the blank value. For example, with
     * title "f1" inside category "warm", the category becomes "warm".
     */
    private fun selectCategoryForSlot(categories: List<ResourceCategory>) {
        var selectedCategory = getEditorApi()?.selectedSlot?.getFilterCategory()
        if (selectedCategory == null) {
            selectedCategory = getSelectedCategory()
        } else if (selectedCategory.isBlank()) {
            // 滑块未记录分类时，按当前选中的资源查找所属分类
            val resourceName = categoryTitleData.value
            if (resourceName != null && resourceName.isNotBlank()) {
                categories.forEach { category ->
                    category.items?.forEach { item ->
                        if (item.resourceId == categoryTitleData.value) {
                            setCategory(category.categoryName)
                            return
                        }
                    }
                }
            }
        }
        setCategory(selectedCategory)
    }

    override fun getErrorMessage(): LiveData<String> = errorMessageData

    override fun getItemSelectedEvent(): LiveEvent<ResourceItem> = resourceItemEvent

    override fun getRetryEvent(): LiveEvent<Unit> = retryEvent

    override fun getResourceMap(): LiveData<Map<String, List<ResourceItem>>> = resourceMap

    override fun setCategories(categories: List<ResourceCategory>) {
        // When the map value is null the result is null too.
        val updated = resourceMap.value?.let { previous ->
            LinkedHashMap(previous).apply {
                categories.forEach { category ->
                    category.categoryName?.let { categoryName ->
                        getOrPut(categoryName) { emptyList() }
                        ToolsLog.info(LogTag2.TAG, "EditorProFilter onResourceCategoriesLoaded $categoryName")
                    }
                }
            }
        }

        resourceMap.value = updated
        selectCategoryForSlot(categories)
    }

    override fun updateItems(category: String, items: List<ResourceItem>) {
        ToolsLog.info(LogTag2.TAG, "EditorProFilter onResourceItemsLoaded $category resources ${items.size}")
        val updated = resourceMap.value?.let { previous ->
            LinkedHashMap(previous).apply {
                // A new category name is appended at the end, and an existing one has its list
                // replaced.
                put(category, items)
            }
        }
        resourceMap.value = updated
    }

    override fun setCategory(category: String?) {
        errorMessageData.value = category
    }

    override fun getCategoryTitle(): LiveData<String> = categoryTitleData

    override fun setSearchKeyword(title: String?) {
        categoryTitleData.value = title
    }

    override fun postResourceItem(item: ResourceItem) {
        resourceItemEvent.post(item)
    }

    override fun getSelectedCategory(): String? {
        val categories = resourceMap.value?.keys?.toList() ?: return null
        // Returns the first key, or null when there are none. For keys [a, b, c] it
        // returns a.
        return categories.getOrNull(0)
    }

    fun getResourcePanelApi(): ResourcePanelViewModel = this

    override fun getApiComponent(): ComponentMarker {
        getResourcePanelApi()
        return this
    }

    override fun getDiContainer(): DiContainer = container

    /**
     * Clears the title and the map, then clears the title again whenever the filter API reports a
     * selection.
     */
    override fun onCreate() {
        super.onCreate()
        setSearchKeyword(null)
        resourceMap.value = linkedMapOf()
        filterApi?.selectedEvent?.LIZ(this) { _ ->
            setSearchKeyword(null)
        }
        filterApi?.playStateEvent?.LIZ(this) {
        }
    }

    override fun refresh() {
        // Observers of getRetryEvent receive this signal.
        retryEvent.post(Unit)
    }
}
