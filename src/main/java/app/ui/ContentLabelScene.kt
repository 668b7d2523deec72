/*
 * Exposes an add-content-label option cell: it mirrors three groups of label cells from the
 * options manager, derives the cell's summary text from the edit model, and opens a bottom sheet
 * listing those groups. initialize fills the group lists, so showLabelSheet shows nothing until
 * those subscriptions have emitted. Both subscribeLabelState and the sheet's dismissal lead into
 * requestLabelUpdate, which pushes a new cell state. The host reads actions, option type, policy
 * and content text through the overridden getters.
 */
package app.ui

import X._03s5
import X._0SmB
import X._0sld
import X._0spi
import X._0srB
import android.animation.Animator
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class ContentLabelScene(container: DiContainer, private val scene: Scene) :
    PublishComponent(container), ContentLabelHost {

    val fragmentActivity: FragmentActivity by DiInjection.inject(diContainer, FragmentActivity::class.java, null)
    private val publishOptionsManagerApi: PublishOptionsManagerApiComponent by DiInjection.inject(
        diContainer,
        PublishOptionsManagerApiComponent::class.java,
        null
    )
    private val model: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)

    val holder: ContentLabelHolder by lazy { ContentLabelHolder() }

    private var publishDisposable: _03s5? = null
    private var animator: Animator? = null
    private val firstGroupItems : MutableList<CellConfig3> = mutableListOf()
    private val secondGroupItems : MutableList<CellConfig3> = mutableListOf()
    private val thirdGroupItems : MutableList<CellConfig3> = mutableListOf()
    private val addLabelType: CellKey = AnchorTypes2.ADD_CONTENT_LABEL
    private val stateProvider: PublishPolicy = DefaultStateProvider
    /**
     * Invoked by the host each time it needs content, so the label text is recomputed from the
     * current model on every call.
     */
    private val contentProvider: Function0<DisclosureCellPublishOptionStates> =
        { DisclosureCellPublishOptionStates(buildLabelPayload()) }
    /**
     * Concatenates keys in group order, iterating a toList copy of each group; for example, groups
     * of 2, 0 and 1 items give 3 keys.
     */
    private fun collectItems(): List<CellKey> = mutableListOf<CellKey>().also { result ->
        firstGroupItems.toList().mapTo(result) { it.key }
        secondGroupItems.toList().mapTo(result) { it.key }
        thirdGroupItems.toList().mapTo(result) { it.key }
    }
    fun subscribeLabelState() {
        // Any earlier subscription is disposed before the new one is stored, so repeated calls
        // keep a single active subscription.
        publishDisposable?.dispose()
        // Starts from buildLabelPayload, and the chain's result callback calls requestLabelUpdate.
        publishDisposable = _0sld.LJJJIL { buildLabelPayload() }
            .LJJZZI(_0spi.LIZ())
            .LJJJLIIL(_0srB.LIZIZ())
            .LJJLJ({ requestLabelUpdate() }, _0SmB.LL)
    }

    /**
     * Sets labelCount to the number of collected keys and flips requestUpdate, so the new state
     * differs from the old one even when the count is unchanged.
     */
    fun requestLabelUpdate() {
        updateState(
            action = { old ->
                old.copy(
                    labelCount = collectItems().size,
                    requestUpdate = !old.requestUpdate
                )
            }
        )
    }
    /**
     * The first action opens the label sheet and the second re-subscribes to label state; the same
     * object is returned by both getStateHolder and getStateContainer.
     */
    private val stateContainer: DisclosureCellPublishOptionActions =
        DisclosureCellPublishOptionActions(
            { showLabelSheet() },
            { subscribeLabelState() }
        )

    override fun getStateHolder(): DisclosureCellPublishOptionActions = stateContainer

    override fun getStateContainer(): Any {
        return stateContainer
    }

    override fun getOptionType(): CellKey {
        return addLabelType
    }

    override fun getStateProvider(): PublishPolicy {
        return stateProvider
    }
    override fun onDestroy() {
        // Disposing here stops the subscription from calling requestLabelUpdate after the
        // component is destroyed.
        publishDisposable?.dispose()
        animator?.cancel()
        super.onDestroy()
    }

    override fun getContentProvider(): Function0<DisclosureCellPublishOptionStates> {
        return contentProvider
    }
    /**
     * Collects up to three label kinds from the model and picks one string: a kind-specific string
     * for exactly one kind, lx_ for two or more, and a lookup based on the collected cell keys
     * when there are none.
     */
    fun buildLabelPayload(): CollabTip {
        val types = mutableListOf<AnchorTypes2>()
        // Any AIGC label type above zero counts, so a value of 0 or below adds nothing.
        if (model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType > 0) types += AnchorTypes2.AIGC
        if (VideoCountUtils.hasMatureTheme(model)) {
            types += AnchorTypes2.MATURE_THEME
        }
        // Date and location counts when the declaration payload has a time or a non-empty poiId.
        val declurationPayload = model?.let { DeclarationHelper.getDeclarationPayload(it) }
        if (declurationPayload != null &&
            (DeclarationHelper.hasTime(declurationPayload) || StringUtils.isNotEmpty(declurationPayload.poiId))
        ) {
            types += AnchorTypes2.DATE_AND_LOCATION
        }
        val text = when {
            types.isNotEmpty() -> {
                if (types.size == 1) {
                    when (types.singleOrNull()) {
                        AnchorTypes2.AIGC -> fragmentActivity.getString(R.string.lx5)
                        AnchorTypes2.DATE_AND_LOCATION -> {
                            // The payload is read again so that a null payload gives false for
                            // both showTime and hasLocation; for example, a time without a
                            // location gives lx7, and a location without a time gives lx9.
                            val declurationPayload = DeclarationHelper.getDeclarationPayload(model)
                            val showTime = declurationPayload?.let { DeclarationHelper.hasTime(it) } ?: false
                            val hasLocation = declurationPayload?.let { StringUtils.isNotEmpty(it.poiId) } ?: false

                            if (showTime) {
                                if (hasLocation) fragmentActivity.getString(R.string.lx8)
                                else fragmentActivity.getString(R.string.lx7)
                            } else {
                                if (hasLocation) fragmentActivity.getString(R.string.lx9)
                                else fragmentActivity.getString(R.string.lx8)
                            }
                        }
                        AnchorTypes2.MATURE_THEME -> fragmentActivity.getString(R.string.lx6)
                        else -> fragmentActivity.getString(R.string.lx_)
                    }
                } else {
                    // For example, AIGC together with mature theme gives two kinds and therefore
                    // lx_.
                    fragmentActivity.getString(R.string.lx_)
                }
            }
            else -> {
                val items = collectItems()
                when {
                    // Both pairs need exactly two collected keys; keys [AIGC, MATURE_THEME] give
                    // lxb, and any other set gives lx4.
                    items.size == 2 && items.containsAll(listOf(AnchorTypes2.AIGC, AnchorTypes2.MATURE_THEME)) -> 
                        fragmentActivity.getString(R.string.lxb)
                    items.size == 2 && items.containsAll(listOf(AnchorTypes2.AIGC, AnchorTypes2.DATE_AND_LOCATION)) -> 
                        fragmentActivity.getString(R.string.lxa)
                    else -> fragmentActivity.getString(R.string.lx4)
                }
            }
        }
        return LabelPayload2(text)
    }
    override fun initialize() {
        // Each emission replaces a group's contents and re-tags its items by position, so an
        // opened sheet reflects the latest emission for each group.
        publishOptionsManagerApi.getCellList(FirstLabelGroup)
            .subscribe(this, { items ->
                firstGroupItems.clear()
                firstGroupItems.addAll(items.markPositions())
            })
        publishOptionsManagerApi.getCellList(SecondLabelGroup)
            .subscribe(this, { items ->
                secondGroupItems.clear()
                secondGroupItems.addAll(items.markPositions())
            })
        publishOptionsManagerApi.getCellList(ThirdLabelGroup)
            .subscribe(this, { items ->
                thirdGroupItems.clear()
                thirdGroupItems.addAll(items.markPositions())
            })
    }
    fun showLabelSheet() {
        val context = fragmentActivity
        val builder = ContentLabelSheetBuilder(context, scene, publishOptionsManagerApi).apply {
            // The list is cleared first so that repeated openings do not append the groups again;
            // for example, groups of 2, 0 and 1 items produce 5 entries: a header, 2 items, a
            // header and 1 item.
            labelItems.clear()
            // Each non-empty group is preceded by a section title item.
            if (firstGroupItems.isNotEmpty()) {
                labelItems += CellConfig3(
                    type = 1000,
                    title = context.getString(R.string.lxt),
                    height = 60
                )
                labelItems += firstGroupItems
            }

            if (secondGroupItems.isNotEmpty()) {
                labelItems += CellConfig3(
                    type = 1000,
                    title = context.getString(R.string.lxv),
                    height = 60
                )
                labelItems += secondGroupItems
            }

            if (thirdGroupItems.isNotEmpty()) {
                labelItems += CellConfig3(
                    type = 1000,
                    title = context.getString(R.string.ly4),
                    height = 60
                )
                labelItems += thirdGroupItems
            }
        }

        // Closing the sheet refreshes the cell state through the same path as the subscription.
        val onDismiss: () -> Unit = { requestLabelUpdate() }
        val contentView: View = ContentLabelSheetView(SceneContexts.themed(context, scene))
        val items = builder.labelItems
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.fjf)
        if (recyclerView != null) {
            // Orientation 1 makes the list vertical, and reverse layout is off.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 1, false)
            val owner: LifecycleOwner? = LifecycleOwners.find(recyclerView.context)
            // Without a lifecycle owner found from the view's context, no adapter is set and the
            // list stays empty.
            recyclerView.adapter = if (owner != null) ContentLabelAdapter(owner, items, publishOptionsManagerApi) else null
            // The decoration gets the same list as the adapter, so headers and items line up with
            // their positions.
            recyclerView.addItemDecoration(ContentLabelItemDecoration(recyclerView.context, items))
        }
        val sheetBuilder = SheetBuilder(false, 0)
        val sheet = sheetBuilder.sheet
        sheet.LLJILJIL = contentView
        sheet.LLJJJIL = false
        sheetBuilder.sheet.LLIZLLLIL = ThemeAttrs.getColor(R.attr.a0l, context)
        sheetBuilder.setHeightMode(0)
        val listener = SheetDismissListener(onDismiss, 9)
        val shownSheet = sheetBuilder.sheet
        shownSheet.LLILL = listener
        // The sheet is shown through the scene's fragment manager under the tag
        // "AddContentLabelComponent".
        shownSheet.show(SceneFragmentManagers.get(context, scene), "AddContentLabelComponent")
    }
    // Tags items by position: "3" for a single item, "1" for the first, "2" for the last.
    fun List<CellConfig3>.markPositions(): List<CellConfig3> = apply {
        // Items in the middle keep whatever tag they already had; the receiver's items are changed
        // in place and the same list is returned, and an empty list is left untouched.
        forEachIndexed { i, item ->
            when {
                size == 1 -> item.tag = "3"
                i == 0 -> item.tag = "1"
                i == lastIndex -> item.tag = "2"
            }
        }
    }
}
