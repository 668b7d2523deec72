/*
 * Draws the media picker screen body as a composable lambda, made of a title bar, the media grid,
 * an optional story bar, an optional album preview and an optional resource card. The invoke
 * method takes the title, content and story bar refs from the holder's geometry first, then places
 * each part against its ref in that order. Every callback and constraint block is cached through
 * the composer's remembered values. Callbacks that capture the view model are rebuilt only when
 * that instance changes. Grid, story and preview events write back into the view model or into the
 * mutable state holders passed to the constructor, and those holders drive the next recomposition.
 */
package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R
import app.compose.j
import app.compose2.g

//  invoke() — 标题栏 + 列表 + 底部栏 + 预览/资源浮层
class MediaPickerContent(
    val state: PickerStateHolder,
    flags: Int,
    val onBack: Function0<Unit>,
    val viewModel: SocialMediaPickerViewModel,
    val onClose: Function0<Unit>,
    val contentPadding: Float,
    val showAlbumPreview: Boolean,
    val paddingDp: StateValue<DpValue>,
    val albumState: MutableStateValue<Boolean>,
    val selectedResource: MutableStateValue<SocMediaResource?>,
    val showPreviewState: StateValue<Boolean>,
    val pendingItem: MutableStateValue<Boolean>,
    val fallbackState: MutableStateValue<MediaSelectionEvent?>,
) : LambdaBase(2), Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        // Skips only when (changed and 0xb) equals 2 and the composer allows skipping. For
        // example, changed = 2 gives 2 xor 2 = 0 and may skip, while changed = 3 keeps bit 1 and
        // always recomposes.
        if (((changed and 0xb) xor 2) == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        state.sync()
        val holder = state
        composer.lambdaSlot(1665935113)
        val geometry = holder.viewGeometry()
        val titleRef = geometry.first()
        val contentRef = geometry.second()
        val storyBarRef = geometry.third()
        geometry.scope.nextRef()
        val titleAreaUIConfig: SocialMediaPickerConfig.TitleAreaUIConfig? = this.viewModel.config.titleAreaUIConfig
        // The plain title is used only when a title config exists without a selector. A null
        // config and a config with a selector both take the selector branch.
        if (titleAreaUIConfig != null && !titleAreaUIConfig.hasSelector) {
            composer.lambdaSlot(1665950054)
            val titleBase = UiModifier.empty
            composer.lambdaSlot(1849434622)
            // Reading EMPTY means this slot has never stored a value, so the constant block is
            // stored once. No key is checked, so later passes reuse that same instance.
            var titleConstraints = composer.rememberedValue()
            if (titleConstraints === ComposerSlots.EMPTY) {
                titleConstraints = ConstraintBlocks.titleArea
                composer.updateRememberedValue(titleConstraints)
            }
            val titleBlock = titleConstraints as Function1<*, *>
            composer.endNode()
            val titleModifier = PickerStateHolder.withSlot(titleBase, titleRef, titleBlock)
            val titleConfig: SocialMediaPickerConfig.TitleAreaUIConfig? = this.viewModel.config.titleAreaUIConfig
            val title: String? = titleConfig?.title
            composer.lambdaSlot(-223345997)
            // When the config gives no title, the string resource is used as the text.
            val text = title ?: PickerStrings.get(R.string.sb9, composer)
            composer.endNode()
            PickerTitleBar.plainTitle(titleModifier, text, this.onClose, this.viewModel, composer, 0)
            composer.endNode()
        } else {
            composer.lambdaSlot(1666434212)
            val model = this.viewModel
            val titleBase = UiModifier.empty
            composer.lambdaSlot(1849434622)
            var titleConstraints = composer.rememberedValue()
            if (titleConstraints === ComposerSlots.EMPTY) {
                titleConstraints = ConstraintBlocks.selectorTitleArea
                composer.updateRememberedValue(titleConstraints)
            }
            val titleBlock = titleConstraints as Function1<*, *>
            composer.endNode()
            PickerTitleBar.selectorTitle(model, PickerStateHolder.withSlot(titleBase, titleRef, titleBlock), this.contentPadding, this.viewModel, this.onClose, composer, 0)
            composer.endNode()
        }
        val modifierBase = UiModifier.empty
        composer.lambdaSlot(1849434622)
        var listConstraints = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        if (listConstraints === empty) {
            listConstraints = ConstraintBlocks.mediaList
            composer.updateRememberedValue(listConstraints)
        }
        val listBlock = listConstraints as Function1<*, *>
        composer.endNode()
        // The list's modifier is built from the content ref and its cached constraint block, then
        // passed with the padding values; the trailing 13 goes through unchanged.
        val modifier = MediaBottomBar.paddingSymmetric(c.LJ(PickerStateHolder.withSlot(modifierBase, contentRef, listBlock), 1.0f), 0.0f, 48.0f, 0.0f, 0.0f, 13)
        val measurePolicy = j.LIZLLL(LayoutAlignments.topStart, false)
        val compositeHash = CompositeKeyHash.current(composer)
        val locals = composer.currentLocals()
        val mods = ModifierMaterializer.materialize(composer, modifier)
        val nodeFactory = g.a.LIZIZ
        // A layout node can only be emitted through a NodeApplier. Any other applier calls
        // invalidApplier and then throws, which stops this composition.
        if (composer.applier() !is NodeApplier) {
            CompositeKeyHash.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first insertion a node is built from the factory. On later passes the node already at
        // this position is reused, and only the setters below update it.
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, g.a.LJFF)
        NodeUpdater.set(composer, locals, g.a.LJ)
        val setCompositeHash = g.a.LJI
        // The composite hash is applied only on insertion or when it differs from the remembered
        // value, which keeps identical values from being pushed on every pass.
        if (composer.isInserting() || composer.rememberedValue() != compositeHash) {
            composer.updateRememberedValue(compositeHash)
            composer.applyValue(compositeHash, setCompositeHash)
        }
        NodeUpdater.set(composer, mods, g.a.LIZLLL)
        val model = this.viewModel
        val padding = this.paddingDp.value.value
        composer.lambdaSlot(-1746271574)
        val gridModelChanged = composer.changedInstance(this.viewModel)
        var gridCallback = composer.rememberedValue()
        // The grid callback captures albumState and selectedResource, so grid events can update
        // them. It is rebuilt when the view model instance differs or on first use.
        if (gridModelChanged || gridCallback === empty) {
            gridCallback = MediaListCallbacks.gridEvents(this.viewModel, this.albumState, this.selectedResource)
            composer.updateRememberedValue(gridCallback)
        }
        val onGridEvent = gridCallback as Function2<*, *, *>
        composer.endNode()
        SocialMediaPickerScreen.content(model, null, padding, onGridEvent, composer, 0, 2)
        // This closes the node opened by startReusableNode. The content call above must stay
        // between the two.
        composer.closeNode()
        composer.lambdaSlot(-223291947)
        // The story bar appears only while the preview state is true. STORY_STYLE draws it,
        // GENERAL_STYLE draws nothing, and any other style throws NoWhenBranchException.
        if (this.showPreviewState.value) {
            val pageUiStyle = this.viewModel.config.pageUIConfig.pageUIStyle
            if (pageUiStyle == PageUIStyle.STORY_STYLE) {
                composer.lambdaSlot(1849434622)
                var storyConstraints = composer.rememberedValue()
                if (storyConstraints === empty) {
                    storyConstraints = ConstraintBlocks.storyBar
                    composer.updateRememberedValue(storyConstraints)
                }
                val storyBlock = storyConstraints as Function1<*, *>
                composer.endNode()
                val storyModifier = PickerStateHolder.withSlot(modifierBase, storyBarRef, storyBlock)
                composer.lambdaSlot(5004770)
                var placementTracker = composer.rememberedValue()
                if (placementTracker === empty) {
                    // The placement tracker is remembered with no key check, so it keeps the
                    // pendingItem holder captured on the first pass for as long as this slot
                    // lives.
                    placementTracker = StoryBarCallbacks.trackPlacement(this.pendingItem)
                    composer.updateRememberedValue(placementTracker)
                }
                val onPlaced = placementTracker as Function1<*, *>
                composer.endNode()
                val barModifier = PositionModifiers.onPlaced(storyModifier, onPlaced)
                // The selection id is read on every pass and passed by value. The bar therefore
                // sees the view model's current selection state at the time of each recomposition.
                val selectionId = this.viewModel.getSelectionState().id
                val storyModel = this.viewModel
                composer.lambdaSlot(5004770)
                val storyModelChanged = composer.changedInstance(this.viewModel)
                var storyAction = composer.rememberedValue()
                if (storyModelChanged || storyAction === empty) {
                    storyAction = StoryBarCallbacks.onStoryAction(this.viewModel)
                    composer.updateRememberedValue(storyAction)
                }
                val onStoryAction = storyAction as Function1<*, *>
                composer.endNode()
                composer.lambdaSlot(5004770)
                var selectionSetter = composer.rememberedValue()
                if (selectionSetter === empty) {
                    // The selection setter writes into fallbackState. That value then feeds the
                    // album preview's choice of selection below.
                    selectionSetter = SelectionCallbacks.storeSelection(this.fallbackState)
                    composer.updateRememberedValue(selectionSetter)
                }
                val onSelection = selectionSetter as Function1<*, *>
                composer.endNode()
                MediaPickerComposables.autocutEntry(storyModel, true, barModifier, selectionId, null, null, onStoryAction, onSelection, composer, 12582960, 48)
            } else if (pageUiStyle != PageUIStyle.GENERAL_STYLE) {
                throw NoWhenBranchException()
            }
        }
        composer.endNode()
        composer.lambdaSlot(-223249563)
        // The album preview needs both conditions: the view model must be in preview mode and the
        // constructor must pass showAlbumPreview as true.
        if (this.viewModel.isPreviewMode() && this.showAlbumPreview) {
            var selection = (this.viewModel.previewSelection as ObservableValue<*>).value as MediaSelectionEvent?
            if (selection == null || this.fallbackState.value != MediaSelectionEvent.DEFAULT) {
                selection = this.fallbackState.value
            }
            val previewModel = this.viewModel
            val selectionId = previewModel.getSelectionState().id
            composer.lambdaSlot(5004770)
            val previewModelChanged = composer.changedInstance(this.viewModel)
            var previewAction = composer.rememberedValue()
            if (previewModelChanged || previewAction === empty) {
                previewAction = SelectionCallbacks.onPreviewSelection(this.viewModel)
                composer.updateRememberedValue(previewAction)
            }
            val onPreview = previewAction as Function1<*, *>
            composer.endNode()
            PreviewActions.albumPreview(previewModel, selectionId, selection, onPreview, composer, 0)
        }
        composer.endNode()
        // The resource is read before its group opens. A non-null value shows a filling card over
        // the screen, and a null value emits only the empty group.
        val resource = this.selectedResource.value
        composer.lambdaSlot(-223232093)
        if (resource != null) {
            val fill: FillElement = c.LIZJ
            val cardModel = this.viewModel
            composer.lambdaSlot(-1633490746)
            val cardModelChanged = composer.changedInstance(this.viewModel)
            var dismissAction = composer.rememberedValue()
            if (cardModelChanged || dismissAction === empty) {
                // The dismiss callback captures selectedResource together with the view model.
                // Closing the card can then change that holder, which removes the card on the next
                // pass.
                dismissAction = PreviewCallbacks.dismiss(this.viewModel, this.selectedResource)
                composer.updateRememberedValue(dismissAction)
            }
            val onDismiss = dismissAction as Function0<*>
            composer.endNode()
            MediaResourceItem.showMediaResourceCard(fill, cardModel, resource, onDismiss, composer, 6)
        }
        composer.endNode()
        // This closes the group opened right after sync. Each lambdaSlot here has a matching
        // endNode, so any new branch must keep the pairs balanced or composition groups will
        // misalign.
        composer.endNode()
    }
}
