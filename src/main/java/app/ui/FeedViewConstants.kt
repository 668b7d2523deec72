/*
 * Builds, tags and attaches the view for each feed cell component inside a container.
 * buildCellView either reuses a view found through the root ability for placeholder components, or
 * creates a layout chosen by the component's class name, then tags it with a computed position and
 * name and attaches it through applyCellLayout. Name sets in the companion object decide which
 * cells get the end spacing, which count as overlays and which view id each cell receives. Trigger
 * components are held back in pendingIndexByName until applyPendingLayout attaches them, using
 * findInsertIndex to place them among siblings ordered by their index tags.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateMarginsRelative
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem
import com.ss.android.ugc.aweme.feed.assem.tns.label.TnSWarningLabelAssem
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoInfoGenreTagContainerAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.feed.platform.cell.BaseCellPlaceHolderComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.SentinelSpaceTrigger
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.FcpAnnotationContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomDescLabelContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.titlecontainer.InteractTitleContainer
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer
import com.ss.android.ugc.tiktok.lite.R

/**
 * fillWidthEnabled gives every created cell match-parent width. bottomMarginEnabled lets the
 * default margin go to the bottom in non-horizontal containers. useMarginProvider lets
 * marginProvider replace the default spacing, but only once a provider is set.
 */
class FeedViewConstants(
    var fillWidthEnabled: Boolean,
    var bottomMarginEnabled: Boolean,
    val useMarginProvider: Boolean
) {

    /**
     * Read once at construction; used as the default margin for cells whose name is not in the
     * active end-margin name set.
     */
    val defaultMarginStart = FeedSpacingHelper.getTopSpacePx()

    /**
     * Used instead of defaultMarginStart when applyCellLayout gets bottomMarginOverride true,
     * which is when the cell's name is in musicTitleCellNames or adjustedCellNames.
     */
    val defaultMarginEnd = FeedSpacingHelper.getBottomSpacePx()

    /**
     * Keyed by the assem class's toString(). Holds a trigger component's computed index from
     * buildCellView until applyPendingLayout attaches the view and removes the entry.
     */
    val pendingIndexByName: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Each built cell stores a fresh stub here. Placeholder keys join the class text and the
     * label, so placeholders of one class with different labels get separate entries, while a
     * repeated key overwrites the earlier stub.
     */
    val placeholders: LinkedHashMap<String, PlaceholderStubC3> = LinkedHashMap()

    val reusedAssems: MutableMap<String, ReusedUIAssem<out PagingMarker>> = LinkedHashMap()

    /**
     * Only consulted when useMarginProvider is true; while it is null, cells fall back to the
     * default spacing in applyCellLayout.
     */
    var marginProvider: ViewActionRegistry? = null

    /**
     * When true, cell layout checks use adjustedCellNames instead of musicTitleCellNames to choose
     * between end and start spacing.
     */
    var adjustedSetEnabled: Boolean = false

    companion object {
        val bottomDescLabelContainerName: String = VideoBottomDescLabelContainer::class.java.canonicalName

        /**
         * Evaluated once when the class loads. With ExperimentGate9 on, the music title assem is
         * left out, so it no longer receives defaultMarginEnd.
         */
        val musicTitleCellNames: Set<String> = if (!ExperimentGate9.isEnabled) {
            setOf(
                VideoMusicTitleAssem::class.java.canonicalName,
                TnSWarningLabelAssem::class.java.canonicalName,
                "native_ad_bottom_label_view"
            )
        } else {
            setOf(
                TnSWarningLabelAssem::class.java.canonicalName,
                "native_ad_bottom_label_view"
            )
        }

        /**
         * A copy of musicTitleCellNames without the native ad label and with the bottom
         * description label container added. With the gate off this yields the music title, the
         * warning label and the bottom description label container.
         */
        val adjustedCellNames: LinkedHashSet<String> =
            LinkedHashSet<String>(musicTitleCellNames).apply {
                remove("native_ad_bottom_label_view")
                add(bottomDescLabelContainerName)
            }

        /**
         * Cells named here are attached with alternateMargin true, which stops applyCellLayout
         * from setting the default bottom margin in vertical containers. Entries may be null when
         * a looked-up service or assem type is absent.
         */
        val overlayCellNames: Set<String?>

        val bottomButtonContainerName: String = FeedBottomButtonContainer::class.java.canonicalName

        val translationContainerName: String?

        val translationSpiContainerName: String?

        val videoTagContainerName: String = VideoTagContainer::class.java.canonicalName

        val titleContainerName: String = InteractTitleContainer::class.java.canonicalName

        val authorInfoRelationName: String = VideoAuthorInfoRelationAssem::class.java.canonicalName

        val metaTagContainerName: String = FcpMetaTagContainer::class.java.canonicalName

        val genreTagContainerName: String = VideoInfoGenreTagContainerAssem::class.java.canonicalName

        val annotationContainerName: String = FcpAnnotationContainer::class.java.canonicalName

        val musicCoverName: String = VideoMusicCoverAssem::class.java.canonicalName

        /**
         * Cells named here get match-parent width even when fillWidthEnabled is false.
         */
        val wrapCellNames: List<String> = listOf(
            VideoDescAssem::class.java.canonicalName,
            bottomButtonContainerName
        )

        /**
         * Runs after the property initializers above, so overlayCellNames and the two translation
         * names are only assigned here. Service lookups that return null add a null entry instead
         * of a name.
         */
        init {
            val overlaySet: MutableSet<String?> = mutableSetOf(
                InteractBottomBannerComponent::class.java.canonicalName,
                "download_progress_view",
                "plugin_download_progress_view",
                "ad4ad_label",
                "ad_product_tile_view_stub",
                FeedBottomButtonContainer::class.java.canonicalName,
                FcpMetaTagContainer::class.java.canonicalName,
                VideoTagContainer::class.java.canonicalName,
                "intro_ll_padding",
                "ad4ad_button",
                ServiceManager.get().getService(IAdComponentService::class.java)
                    ?.overlayAssemClass()?.let { ClassResolver.resolveClass(it).canonicalName },
                "ad_bottom_area_layout",
                StoryServiceDelegate.INSTANCE.storyCameraHelper
                    .assemType()?.let { ClassResolver.resolveClass(it).canonicalName }
            ).apply {
                // The sentinel trigger only counts as an overlay while the experiment is on,
                // matching its removal from the music title set above.
                if (ExperimentGate9.isEnabled) {
                    add(SentinelSpaceTrigger::class.java.canonicalName)
                }
                // The extra and auxiliary overlay classes from the pluggable service are added
                // only when the service and the class are both present.
                pluggableSpi(IAdComponentService::class.java)
                    ?.extraOverlayAssemClass()?.let { add(ClassResolver.resolveClass(it).canonicalName) }
                pluggableSpi(IAdComponentService::class.java)
                    ?.auxiliaryOverlayAssemClass()?.let { add(ClassResolver.resolveClass(it).canonicalName) }
            }
            overlayCellNames = overlaySet

            // Null when the translation service or its slot assem is absent; the same holds for
            // the pluggable variant below.
            translationContainerName = ServiceManager.get().getService(ITranslationService::class.java)
                ?.translationSlotAssem
                ?.let { ClassResolver.resolveClass(it).canonicalName }

            translationSpiContainerName = pluggableSpi(ITranslationService::class.java)
                ?.translationSlotAssemFlow
                ?.let { ClassResolver.resolveClass(it).canonicalName }
        }
    }

    /**
     * Returns the view for the component at index. Placeholder components return their existing
     * view, or a bare unattached View when none is found. Other components get a new view, hidden
     * and tagged, that is either attached now or recorded for applyPendingLayout.
     */
    fun buildCellView(
        index: Int,
        container: ViewGroup,
        assem: ReusedUIAssem<out PagingMarker>,
        rootCommonAbility: RootCellCommonAbility?
    ): View {
        // A placeholder is named by its label; any other component is named by its canonical class
        // name. This name is stored in the R.id.eal tag.
        val cellName: String? = if (assem is BaseCellPlaceHolderComponent<*>)
            (assem as BaseCellPlaceHolderComponent<*>).label
        else
            assem.javaClass.canonicalName

        // Offsets index by the container's child count. In the R.id.kgf container with GridFlag on
        // and a tag-listed name, it offsets by the position of child R.id.kgg instead. Example:
        // index 2 with 5 children gives 7. If R.id.kgg is not a direct child, indexOfChild gives
        // -1 and the result is index - 1.
        val assembledIndex: Int =
            index + if (container.id == R.id.kgf) {
                if (GridFlag.isEnabled && TagKeyRegistry.TAG_NAMES.contains(cellName)) {
                    val childIndex = container.indexOfChild(container.findViewById(R.id.kgg))
                    childIndex
                } else {
                    container.childCount
                }
            } else {
                container.childCount
            }

        if (assem is BaseCellPlaceHolderComponent<*>) {
            val placeholderAssem = assem as BaseCellPlaceHolderComponent<*>
            // The key is the class's string form followed by the label, e.g. the class text then
            // "label".
            val placeholderKey = StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder().append(assem.javaClass).append(placeholderAssem.label)
            )
            placeholders[placeholderKey] = PlaceholderStubC3()
            // A view already registered under this label is reused instead of building a new one.
            val rootView = rootCommonAbility?.findCellView(placeholderAssem.label, false)

            if (rootView != null) {
                // These tags let findInsertIndex and applyCellLayout place the view relative to
                // its siblings.
                rootView.setTag(R.id.eau, assembledIndex)
                rootView.setTag(R.id.eal, cellName)
                val resolver = marginProvider
                // Provider margins are applied as padding here, and the view is attached with both
                // flags false. applyCellLayout then skips the default margins because a provider
                // is in use.
                if (useMarginProvider && resolver != null) {
                    val margins = resolver.resolve(placeholderAssem.label)
                    RtlUtils4.applyPadding(
                        rootView,
                        margins.startMargin,
                        margins.topMargin,
                        margins.endMargin,
                        margins.bottomMargin,
                        false,
                        16
                    )
                    applyCellLayout(this, container, rootView, -1, false, false)
                } else {
                    // Overlay placeholders are attached with alternateMargin true and never
                    // receive the end spacing.
                    if (overlayCellNames.contains(placeholderAssem.label)) {
                        applyCellLayout(this, container, rootView, -1, false, true)
                    } else {
                        applyCellLayout(
                            this,
                            container,
                            rootView,
                            -1,
                            (if (adjustedSetEnabled) adjustedCellNames else musicTitleCellNames)
                                .contains(placeholderAssem.label),
                            false
                        )
                    }
                }
                return rootView
            }

            // No registered view exists, so a bare View is returned without tags and without being
            // attached to container.
            val placeholderView = View(container.context)
            val resolver = marginProvider
            if (useMarginProvider && resolver != null) {
                val margins = resolver.resolve(placeholderAssem.label)
                RtlUtils4.applyPadding(
                    placeholderView,
                    margins.startMargin,
                    margins.topMargin,
                    margins.endMargin,
                    margins.bottomMargin,
                    false,
                    16
                )
            }
            return placeholderView
        }

        // Unlike placeholders, the key is the class text alone, so two instances of one class
        // share an entry.
        val placeholderKey = assem.javaClass.toString()
        placeholders[placeholderKey] = PlaceholderStubC3()
        val assemClassName = assem.javaClass.canonicalName ?: ""

        // The first matching branch wins. Bottom button and meta tag containers become vertical
        // rows, while the video tag container becomes a horizontal row, all at match-parent width.
        val cellView: ViewGroup = when {
            bottomButtonContainerName == assemClassName -> {
                val layout = RiskTrackedPerfLayout(container.context, null)
                layout.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also { ViewAttachTracker.track(layout) }
                layout.orientation = LinearLayout.VERTICAL
                layout.clipChildren = false
                layout.clipToPadding = false
                layout
            }

            videoTagContainerName == assemClassName -> {
                val layout = RiskTrackedPerfLayout(container.context, null)
                layout.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also { ViewAttachTracker.track(layout) }
                layout.orientation = LinearLayout.HORIZONTAL
                layout.clipChildren = false
                layout.clipToPadding = false
                layout
            }

            metaTagContainerName == assemClassName -> {
                val layout = RiskTrackedPerfLayout(container.context, null)
                layout.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also { ViewAttachTracker.track(layout) }
                layout.orientation = LinearLayout.VERTICAL
                layout.clipChildren = false
                layout.clipToPadding = false
                layout
            }

            // The title container, and the author info relation assem while ExperimentGate11 is
            // on, become a horizontal wrap-content row.
            titleContainerName == assemClassName || (authorInfoRelationName == assemClassName && ExperimentGate11.isEnabled) -> {
                val layout = RiskTrackedPerfLayout(container.context, null)
                layout.layoutParams = ViewGroup.MarginLayoutParams(-2, -2).also { ViewAttachTracker.track(layout) }
                layout.orientation = LinearLayout.HORIZONTAL
                layout.clipChildren = false
                layout.clipToPadding = false
                layout
            }

            bottomDescLabelContainerName == assemClassName -> {
                val layout = FlexCellLayout(container.context)
                layout.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also { ViewAttachTracker.track(layout) }
                layout.setFlexWrap(1)
                layout.requestDisallowInterceptTouchEvent(true)
                layout
            }

            // The music cover gets a RiskTrackedView with no layout params set in this branch.
            musicCoverName == assemClassName -> RiskTrackedView(container.context)

            else -> GroupClickableView(container.context, null)
        }

        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT in ViewGroup.LayoutParams.
        val defaultWidth = -2
        val defaultHeight = -2
        // Built for every created cell, including those given params in the branches above, and
        // handed to ViewUtils5.applyLayoutParams. Width is match-parent when fill width is on or
        // the cell is in wrapCellNames, otherwise wrap-content.
        val layoutParams = ViewGroup.MarginLayoutParams(
            if (fillWidthEnabled || wrapCellNames.contains(assemClassName)) -1 else defaultWidth,
            defaultHeight
        )

        val resolver = marginProvider
        // With a provider, margins come from it keyed by class name and become layout margins
        // rather than padding.
        if (useMarginProvider && resolver != null) {
            val margins = resolver.resolve(assemClassName)
            layoutParams.setMargins(
                margins.startMargin,
                margins.topMargin,
                margins.endMargin,
                margins.bottomMargin
            )
        }

        ViewUtils5.applyLayoutParams(layoutParams, cellView)
        // Containers map by class name to specific ids, falling back to R.id.eaw. Other components
        // map the translation and annotation names, falling back to R.id.eau. applyCellLayout
        // checks R.id.eax and R.id.eak later.
        cellView.id = when (assem) {
            is BaseContainer<*> -> {
                when (assem.javaClass.canonicalName) {
                    bottomButtonContainerName -> R.id.eav
                    bottomDescLabelContainerName -> R.id.eak
                    titleContainerName -> R.id.eax
                    metaTagContainerName -> R.id.ear
                    genreTagContainerName -> R.id.ebj
                    videoTagContainerName -> R.id.ebn
                    else -> R.id.eaw
                }
            }

            else -> {
                when (assem.javaClass.canonicalName) {
                    translationContainerName -> R.id.eat
                    translationSpiContainerName -> R.id.eaj
                    annotationContainerName -> R.id.e_h
                    else -> R.id.eau
                }
            }
        }

        val cellId = cellView.id
        // With FeedFlags2 on, only the video tag and bottom button containers get a first-paint
        // listener, and only if the view implements PerfListenerHost.
        if (FeedFlags2.isEnabled && (cellId == R.id.ebn || cellId == R.id.eav)) {
            // The tag container reports the tag event; the bottom button container reports the
            // bottom button event.
            val eventType = if (cellId == R.id.ebn) ScrollEventType.P_TAG_FCP else ScrollEventType.P_BOTTOM_BUTTON_FCP
            val labelSupplier = AwemeIdProvider(assem)
            if (cellView is PerfListenerHost) {
                cellView.setOnPerfListener(PerfListener2(cellView, eventType, labelSupplier))
            }
        }

        // Passes 8, the value of View.GONE, so the cell starts hidden.
        ViewUtils5.setVisibility(8, cellView)
        cellView.setTag(R.id.eau, assembledIndex)
        cellView.setTag(R.id.eal, cellName)

        // Trigger components are not attached yet; their index waits here for applyPendingLayout.
        if (assem is BaseCellTriggerComponent<*>) {
            pendingIndexByName[assem.javaClass.toString()] = assembledIndex
        } else {
            applyCellLayout(
                this,
                container,
                cellView,
                -1,
                (if (adjustedSetEnabled) adjustedCellNames else musicTitleCellNames)
                    .contains(assem.javaClass.canonicalName),
                overlayCellNames.contains(assem.javaClass.canonicalName)
            )
        }

        return cellView
    }

    /**
     * Does nothing unless buildCellView recorded this class as a trigger. It reads the index from
     * the R.id.eau tag of the assem's container view, using -1 when the tag is absent, and
     * attaches the view. It then removes the entry, so a second call is a no-op.
     */
    fun applyPendingLayout(parentView: View, assem: ReusedUIAssem<*>) {
        val container = parentView as ViewGroup
        val placeholderKey = assem.javaClass.toString()
        if (!pendingIndexByName.containsKey(placeholderKey)) return

        val attachedView = assem.containerView()
        val indexTag = attachedView.getTag(R.id.eau)
        val index = if (indexTag is Int) indexTag else -1
        // Index 0 is used directly as the child position, with no search among siblings.
        if (index == 0) {
            applyCellLayout(
                this,
                container,
                attachedView,
                index,
                (if (adjustedSetEnabled) adjustedCellNames else musicTitleCellNames)
                    .contains(placeholderKey),
                overlayCellNames.contains(assem.javaClass.canonicalName)
            )
        } else {
            // Example: siblings tagged 0, 3, 7 and index 5 give position 2. An index of -1 matches
            // no pair, so -1 is passed on.
            val insertIndex = findInsertIndex(index, container)
            applyCellLayout(
                this,
                container,
                attachedView,
                insertIndex,
                (if (adjustedSetEnabled) adjustedCellNames else musicTitleCellNames)
                    .contains(placeholderKey),
                overlayCellNames.contains(assem.javaClass.canonicalName)
            )
        }

        pendingIndexByName.remove(placeholderKey)
    }

    // Returns the child position right after the pair of neighbours whose index tags enclose targetIndex.
    fun findInsertIndex(targetIndex: Int, container: ViewGroup): Int {
        // Example: children tagged 0, 3, 7 and targetIndex 5. Position 0 spans 0..3 and does not
        // match; position 1 spans 3..7 and matches, so the result is 2. Gives -1 when no pair
        // matches.
        val childCount = container.childCount
        for (position in 0 until childCount) {
            val startView = container.getChildAt(position)
            // Both branches give the same defaults; the flag only switches between a null-safe
            // read and a non-null assertion on the child.
            val flagEnabled = FlagValueHolderA.flag.value
            val startIndex = if (flagEnabled) {
                val startTag = startView?.getTag(R.id.eau)
                if (startTag is Int) startTag else 0
            } else {
                if (startView!!.getTag(R.id.eau) is Int) startView.getTag(R.id.eau) as Int else 0
            }

            // The last child has no right neighbour, so its end bound is the number position + 1.
            // Example: with 3 children, the last pair spans its own tag to 3.
            val endView = if (position + 1 < childCount) container.getChildAt(position + 1) else null
            val endIndex = if (flagEnabled) {
                val endTag = endView?.getTag(R.id.eau)
                if (endTag is Int) endTag else position + 1
            } else {
                if (endView != null && endView.getTag(R.id.eau) is Int) (endView.getTag(R.id.eau) as Int)
                else position + 1
            }

            // The bounds are inclusive, so a target equal to a shared tag goes after the first
            // pair that contains it.
            if (startIndex >= 0 && endIndex >= 0 && targetIndex >= startIndex && targetIndex <= endIndex) {
                return position + 1
            }
        }
        return -1
    }

    /**
     * Attaches cellView to container and sets its spacing. Every call in this class passes this as
     * constants.
     */
    fun applyCellLayout(
        constants: FeedViewConstants,
        container: ViewGroup,
        cellView: View,
        index: Int,
        bottomMarginOverride: Boolean,
        alternateMargin: Boolean
    ) {
        // In R.id.kgf the index argument is ignored and the position is recomputed from the cell's
        // own tag. The cell must carry an Int R.id.eau tag, or the cast throws.
        if (container.id == R.id.kgf) {
            val placeholderIndex = findInsertIndex(cellView.getTag(R.id.eau) as Int, container)
            ViewAttachReporter.attachComponentView(placeholderIndex, true, cellView, container)
        } else if (container.id == R.id.eax) {
            ViewAttachReporter.attachComponentView(index, false, cellView, container)
            if (LazySetting3907.value.value) {
                val layoutParams = cellView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.updateMarginsRelative(end = ConstraintSizeVM.bottomMarginState.value.toInt())
                }
            }
            return
        } else if (cellView.id == R.id.eax) {
            ViewAttachReporter.attachComponentView(index, false, cellView, container)
            if (LazySetting3907.value.value) {
                val layoutParams = cellView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.updateMarginsRelative(end = -ConstraintSizeVM.bottomMarginState.value.toInt())
                }
            }
        } else {
            ViewAttachReporter.attachComponentView(index, false, cellView, container)
        }

        // Default spacing applies only when no provider is in use.
        if (!constants.useMarginProvider || constants.marginProvider == null) {
            val margins = cellView.layoutParams as? ViewGroup.MarginLayoutParams
            if (margins != null) {
                val isHorizontal = container is LinearLayout && container.orientation == LinearLayout.HORIZONTAL
                // Example: with bottomMarginOverride true, the value is defaultMarginEnd,
                // otherwise defaultMarginStart.
                var marginValue = if (bottomMarginOverride) constants.defaultMarginEnd else constants.defaultMarginStart
                // With the fix flag on, the bottom label container's spacing is reduced by
                // bottomMarginPx.
                if (cellView.id == R.id.eak && BottomLabelContainerMarginFix.bottomLabelContainerMarginFix) {
                    marginValue -= ConstraintSizeVM.bottomMarginPx
                }

                // Horizontal rows get the value as end margin. Vertical ones get it as bottom
                // margin only if bottom margins are enabled and the cell is not an overlay;
                // otherwise nothing is set.
                if (isHorizontal) {
                    margins.updateMarginsRelative(end = marginValue)
                } else if (constants.bottomMarginEnabled && !alternateMargin) {
                    margins.updateMarginsRelative(bottom = marginValue)
                }
            }

            // Children of the bottom label container get an end margin of 0 or 4 dp converted to
            // px, plus bottomMarginPx at the bottom. This replaces what was set just above.
            if (container.id == R.id.eak) {
                val desiredMargin = DimensionUtils2.toPx(
                    DpConverter.toDp(if (EnableBottomTagUseDotSplitHolder.value.value) 0 else 4)
                )
                val params = cellView.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    val bottomMargin = ConstraintSizeVM.bottomMarginPx
                    params.updateMarginsRelative(end = desiredMargin, bottom = bottomMargin)
                }
            }
        }
    }
}
