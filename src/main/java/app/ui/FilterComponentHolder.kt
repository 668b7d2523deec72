/*
 * Lazily creates and caches shared editor components, one instance per holder. Each getter first
 * reads its volatile field without locking and takes the holder's monitor only on a miss. Inside
 * the lock it checks again, so concurrent first calls still build just one instance. The filter
 * component is built on top of the common component, so asking for it first also creates the
 * common one.
 */
package app.ui

internal class FilterComponentHolder(private val componentFactory: CommonDeps) {
    @Volatile private var filterComponent: FilterComponent? = null
    @Volatile private var toolbarComponent: EditToolsAssembler? = null
    @Volatile private var exitComponent: ExitAndSendComponent? = null
    @Volatile private var gestureComponent: GestureComponent? = null
    @Volatile private var visibilityComponent: VisibilityCommComponent? = null
    @Volatile private var commonComponent: ScreenStateSource? = null
    @Volatile private var editorComponent: EditorComponent? = null

    private val commonKnitFactory by lazy { componentFactory.createCommonKnitFactory() }
    private val editorKnitFactory by lazy { componentFactory.createEditorKnitFactory() }
    private val filterKnitFactory by lazy { componentFactory.createFilterKnitFactory() }
    private val toolbarKnitFactory by lazy { componentFactory.createToolbarKnitFactory() }
    private val visibilityCommKnitFactory by lazy { componentFactory.createVisibilityCommKnitFactory() }
    private val gestureKnitFactory by lazy { componentFactory.createGestureKnitFactory() }

    fun getCommonComponent(): ScreenStateSource =
        commonComponent ?: synchronized(this) {
            commonComponent ?: ScreenStateSource(componentFactory).also { commonComponent = it }
        }

    fun getFilterComponent(): FilterComponent =
        filterComponent ?: synchronized(this) {
            // getCommonComponent locks the same monitor again; Kotlin's synchronized is reentrant,
            // so this nested call cannot deadlock.
            filterComponent ?: FilterComponent(getCommonComponent()).also { filterComponent = it }
        }

    fun getVisibilityComponent(): VisibilityCommComponent =
        visibilityComponent ?: synchronized(this) {
            visibilityComponent ?: VisibilityCommComponent().also { visibilityComponent = it }
        }
}
