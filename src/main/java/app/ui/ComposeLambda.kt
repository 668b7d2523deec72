/*
 * Implements one four-argument callback that can render any of seven list rows or screen parts,
 * chosen by an integer tag fixed at construction. Each public constructor stores three captured
 * values plus the tag, and invoke sends every call to the matching body. Most bodies read p2 as an
 * item index, p3 as the Composer and p4 as a flags integer. They turn those flags into change
 * bits, skip the work when the inputs are reported unchanged, and otherwise fetch the indexed item
 * from a captured list and emit its content. Callbacks built from the captures are kept through
 * rememberedValue so they are rebuilt only when their inputs change.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.layout.c
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.compose.Column
import app.compose2.DrawHost
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarAddFlashToCreationExperiment
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory
import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistoryListAssem
import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistoryViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS247S0300000_1
import kotlin.jvm.internal.AwS300S0300000_23
import kotlin.jvm.internal.AwS417S0200000_23
import kotlin.jvm.internal.AwS431S0200000_2
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS618S0100000_22

/**
 * Every instance carries a tag and three untyped captures. Each body casts the captures to the
 * types it expects, so the tag must match the constructor that filled them; otherwise the first
 * cast throws ClassCastException. The captures are public vars, so anything that reassigns them
 * changes what later invocations render.
 */
class ComposeLambda private constructor(
    @JvmField val tag: Int,
    @JvmField var capture0: Any?,
    @JvmField var capture1: Any?,
    @JvmField var capture2: Any?
) : LambdaBase(4), FourArgCallback {

    /**
     * body2 reads these captures: the bucket state as capture0, the selection function as capture1
     * and the picker view model as capture2.
     */
    constructor(
        bucketState: MediaBucketSelectorState,
        onSelect: Function1<*, *>,
        viewModel: SocialMediaPickerViewModel,
        tag: Int
    ) : this(tag, bucketState, onSelect, viewModel)

    /**
     * body1 reads these captures. It uses the scene as capture0 and reads capture1 as LiveData. It
     * casts capture2 to ValueHolder and unwraps a SocialAvatarCameraViewState from it.
     */
    constructor(
        scene: SocialAvatarCameraSceneV2,
        data: MutableLiveData<*>,
        state: StatusViewModel,
        tag: Int
    ) : this(tag, scene, data, state)

    /**
     * body0 reads these captures. It needs the creator list first, then the
     * FollowCreatorsViewModel and then the PopupController.
     */
    constructor(
        list: List<*>,
        viewModel: FollowCreatorsViewModel,
        popup: PopupController,
        tag: Int
    ) : this(tag, list, viewModel, popup)

    /**
     * body3 reads these captures, which include the preview UI state. The same list and view model
     * types with an edit-cover state belong to the next constructor instead.
     */
    constructor(
        list: List<*>,
        viewModel: StoryHighlightsCreationVM,
        uiState: StoryHighlightsPreviewUIState,
        tag: Int
    ) : this(tag, list, viewModel, uiState)

    /**
     * body4 reads these captures, which include the edit-cover UI state.
     */
    constructor(
        list: List<*>,
        viewModel: StoryHighlightsCreationVM,
        uiState: StoryHighlightsEditCoverUIState,
        tag: Int
    ) : this(tag, list, viewModel, uiState)

    /**
     * body6 reads these captures: the history list, then the assem, then the view model.
     */
    constructor(
        list: List<*>,
        assem: ProfileSearchHistoryListAssem,
        viewModel: ProfileSearchHistoryViewModel,
        tag: Int
    ) : this(tag, list, assem, viewModel)

    /**
     * body5 reads these captures. The list holds OptionItem values, and body5 casts the functions
     * to Function1<Boolean?, Unit> and Function0<Unit>.
     */
    constructor(
        list: List<*>,
        onToggle: Function1<*, *>,
        onDismiss: Function0<*>,
        tag: Int
    ) : this(tag, list, onToggle, onDismiss)

    // [tag] selects which captured composable body runs.
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // Any tag outside 0 through 6 does no work and returns null instead of Unit.
        return when (tag) {
            0 -> body0(p1, p2, p3, p4)
            1 -> body1(p1, p2, p3, p4)
            2 -> body2(p1, p2, p3, p4)
            3 -> body3(p1, p2, p3, p4)
            4 -> body4(p1, p2, p3, p4)
            5 -> body5(p1, p2, p3, p4)
            6 -> body6(p1, p2, p3, p4)
            else -> null
        }
    }

    /**
     * Renders one creator row from the captured list at index p2. The click callback closes over
     * the view model, the creator and the popup controller.
     */
    fun body0(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Unit {
        // Here p1 is the item handed in by the caller; the row itself is read from capture0, not
        // from p1.
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        var dirty: Int
        // When the caller has not judged p1 (flags bits 1–2 are zero), p1 gets its own change
        // bits. A change gives 4 and no change gives 2. For example, flags 0 with an unchanged p1
        // yields dirty 2.
        if (flags and 6 == 0) {
            dirty = (if (composer.changed(p1)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        // Same idea for the index in bits 4–6: 32 if changed, 16 if not. With flags 0 and nothing
        // changed, dirty becomes 2 | 16 = 18.
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is 128 + 16 + 2. The second argument is
        // false only when both inputs are unchanged, bit 0 is clear and the caller set bit 7. For
        // example, flags 128 with nothing changed gives dirty 146. Bit 7 comes only from flags,
        // because this method never sets it.
        if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            // The item is looked up by position each time, so a list that shrank between
            // composition and invocation reaches ListProtector.get with a stale index.
            val item = ListProtector.get(capture0 as List<*>, index)
            val itemFlags = dirty and 0xe
            val creator = item as CreatorData
            composer.startReplaceGroup(-1034876547)
            composer.startReplaceGroup(-1746271574)
            // The three checks are combined with a non-short-circuit or, so every changedInstance
            // call runs on each pass. A new view model, creator or popup controller rebuilds the
            // callback.
            val invalid = composer.changedInstance(capture1 as FollowCreatorsViewModel) or
                composer.changedInstance(creator) or
                composer.changedInstance(capture2 as PopupController)
            var onClick = composer.rememberedValue()
            // The callback is also built on the first pass, when nothing has been remembered yet
            // and the slot holds Composer.Companion.Empty.
            if (invalid || onClick === Composer.Companion.Empty) {
                onClick = AwS247S0300000_1(
                    capture1 as FollowCreatorsViewModel,
                    creator,
                    capture2 as PopupController,
                    8
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            TextLabel2.ContactItem(creator, onClick as Function0<Unit>, composer, itemFlags shr 3 and 0xe)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * Renders the avatar capture screen. p1 is the avatar state and p2 is the capture status. The
     * body picks a tip string, starts two keyed effects and passes three scene callbacks to the
     * screen content.
     */
    fun body1(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Unit {
        val avatarState = p1 as AvatarState
        val status = p2 as CaptureState
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        var dirty: Int
        if (flags and 6 == 0) {
            // Flags bit 3 (value 8) makes the comparison use changedInstance instead of changed.
            // Bit 6 (0x40) does the same for the status below.
            val changed = if (flags and 8 == 0) composer.changed(avatarState) else composer.changedInstance(avatarState)
            dirty = (if (changed) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if (flags and 0x30 == 0) {
            val changed = if (flags and 0x40 == 0) composer.changed(status) else composer.changedInstance(status)
            dirty = dirty or (if (changed) 32 else 16)
        }
        // The body is skipped only while the composer is skipping and both inputs are reported
        // unchanged with bit 7 set, for example dirty 146.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1849434622)
            // The store is remembered with no key, so it is created once, seeded with
            // R.string.d4p, and then reused on every recomposition.
            var rememberedStore = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            var tipRes = R.string.d4p
            if (rememberedStore === empty) {
                rememberedStore = IndexStoreFactory.create(R.string.d4p)
                composer.updateRememberedValue(rememberedStore)
            }
            val store = rememberedStore as IndexStore
            composer.endReplaceGroup()
            // The checks run in order, so the flash case wins over the plain MUGSHOT_SUCCEED case.
            // PHOTO_UPLOADING and ALL_DONE both pick yeg. Any other status keeps d4p, unless the
            // state's data has no mirror source (d4o) or has an empty draft outside edit mode
            // (d4n).
            if (SocialAvatarAddFlashToCreationExperiment.isAddFlashEnabled() &&
                ((capture2 as ValueHolder).value as SocialAvatarCameraViewState).header.flashEnabled &&
                status == CaptureStatus.MUGSHOT_SUCCEED
            ) {
                tipRes = R.string.c80
            } else if (status == CaptureStatus.MUGSHOT_SUCCEED) {
                tipRes = R.string.d48
            } else if (status == CaptureStatus.MUGSHOT_TAKEN) {
                tipRes = R.string.d47
            } else if (status != CaptureStatus.PHOTO_UPLOADING && status != CaptureStatus.ALL_DONE) {
                val data = avatarState.data
                if (!data.hasMirrorSource) {
                    tipRes = R.string.d4o
                } else if (data.draftContent.length == 0 && !data.isEditMode) {
                    tipRes = R.string.d4n
                }
            } else {
                tipRes = R.string.yeg
            }
            // The chosen id is written into the remembered store on every pass, then read straight
            // back as the key for the first effect.
            store.setIntValue(tipRes)
            val tip = store.getIntValue()

            composer.startReplaceGroup(-1633490746)
            // The tip coroutine is rebuilt only when the scene instance changes. It gets the store
            // itself, not the current id, so it can read later values.
            val sceneChanged = composer.changedInstance(capture0 as SocialAvatarCameraSceneV2)
            val tipScene = capture0 as SocialAvatarCameraSceneV2
            var tipEffect = composer.rememberedValue()
            if (sceneChanged || tipEffect === empty) {
                tipEffect = FaceTipCountCoroutine(tipScene, store, null)
                composer.updateRememberedValue(tipEffect)
            }
            composer.endReplaceGroup()
            // tip is the first argument, so each change of the chosen string id is passed to
            // LaunchedEffect as a new key.
            EffectHandler3.LaunchedEffect(tip, tipEffect as Function2<Any?, Any?, Any?>, composer)

            composer.startReplaceGroup(-1633490746)
            // Here dirty and 0x70 == 32 means the status slot was marked as changed. When flags
            // bit 6 was set, the check falls back to changedInstance. Either way, the coroutine is
            // also rebuilt for a new scene.
            val statusChanged = (dirty and 0x70 == 32 || dirty and 0x40 != 0 && composer.changedInstance(status)) or
                composer.changedInstance(capture0 as SocialAvatarCameraSceneV2)
            val statusScene = capture0 as SocialAvatarCameraSceneV2
            var statusEffect = composer.rememberedValue()
            if (statusChanged || statusEffect === empty) {
                statusEffect = MugshotTakenCoroutine(status, statusScene, null)
                composer.updateRememberedValue(statusEffect)
            }
            composer.endReplaceGroup()
            EffectHandler3.LaunchedEffect(status, statusEffect as Function2<Any?, Any?, Any?>, composer)

            val active = ((capture2 as ValueHolder).value as SocialAvatarCameraViewState).active
            val liveData = capture1 as LiveData<*>
            val creationViewModel: SocialAvatarCreationViewModelV2 =
                (capture0 as SocialAvatarCameraSceneV2).creationViewModel
            val tipValue = store.getIntValue()
            val header = ((capture2 as ValueHolder).value as SocialAvatarCameraViewState).header
            val view: View = (capture0 as SocialAvatarCameraSceneV2).mView

            // The three callbacks below use the same group key and differ only by the number
            // passed (286, 287, 288). Their remembered slots line up by call order, so keep the
            // three blocks in this order.
            composer.startReplaceGroup(5004770)
            val firstChanged = composer.changedInstance(capture0 as SocialAvatarCameraSceneV2)
            val firstScene = capture0 as SocialAvatarCameraSceneV2
            var firstSceneCallback = composer.rememberedValue()
            if (firstChanged || firstSceneCallback === empty) {
                firstSceneCallback = AwS550S0100000_23(firstScene, 286)
                composer.updateRememberedValue(firstSceneCallback)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val secondChanged = composer.changedInstance(capture0 as SocialAvatarCameraSceneV2)
            val secondScene = capture0 as SocialAvatarCameraSceneV2
            var secondSceneCallback = composer.rememberedValue()
            if (secondChanged || secondSceneCallback === empty) {
                secondSceneCallback = AwS550S0100000_23(secondScene, 287)
                composer.updateRememberedValue(secondSceneCallback)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val thirdChanged = composer.changedInstance(capture0 as SocialAvatarCameraSceneV2)
            val thirdScene = capture0 as SocialAvatarCameraSceneV2
            var thirdSceneCallback = composer.rememberedValue()
            if (thirdChanged || thirdSceneCallback === empty) {
                thirdSceneCallback = AwS550S0100000_23(thirdScene, 288)
                composer.updateRememberedValue(thirdSceneCallback)
            }
            composer.endReplaceGroup()

            // dirty shl 6 and 0x1c00 moves the status change bits from bits 4–6 to bits 10–12, the
            // slot of the fourth argument, status. For example, dirty 32 becomes 2048.
            SocialAvatarCaptureScreen.CaptureScreenContent(
                active,
                liveData,
                creationViewModel,
                status,
                tipValue,
                header,
                view,
                firstSceneCallback as Function0<Unit>,
                secondSceneCallback as Function0<Unit>,
                thirdSceneCallback as Function0<Unit>,
                composer,
                dirty shl 6 and 0x1c00
            )
        }

        return Unit
    }

    /**
     * Renders one media bucket row. A clickable, padded row holds a rounded thumbnail box followed
     * by a column with the bucket name and its item count.
     */
    fun body2(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Unit {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        // Only the index gets change bits here; p1 is never read or compared.
        val dirty = if (flags and 0x30 == 0) flags or (if (composer.changed(index)) 32 else 16) else flags
        // The mask 0x91 leaves out bit 1, so only the index bits (16), bit 7 and bit 0 decide the
        // skip. For example, flags 128 with an unchanged index gives 144.
        if (dirty and 0x91 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The row reads its bucket from capture0's mediaBuckets at position p2.
            val bucket = ListProtector.get((capture0 as MediaBucketSelectorState).mediaBuckets, index)
            val rowVertical = Alignment2.rowVertical
            val modifier = Modifier.Companion
            val background = BackgroundModifierKt.backgroundWithDefaults(
                c.LJ(modifier, 1.0f),
                SpacingKt.getStartSpacing(composer),
                BackgroundBrush.INSTANCE
            )
            val horizontalPadding = 16f
            val verticalPadding = 8f
            val padded = PaddingModifier.paddingValues(
                background,
                horizontalPadding,
                verticalPadding,
                0.0f,
                verticalPadding,
                4
            )
            composer.startReplaceGroup(-1633490746)
            // A new selection function or a different bucket rebuilds the click callback that
            // passes both to AwS417S0200000_23.
            val invalid = composer.changed(capture1 as Function1<*, *>) or composer.changed(bucket)
            val onSelect = capture1 as Function1<*, *>
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Companion.Empty) {
                onClick = AwS417S0200000_23(onSelect, bucket, 97)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            val clickableRow = Clickable.clickable(padded, false, null, onClick as Function0<Unit>, 7)
            val viewModel = capture2 as SocialMediaPickerViewModel

            // Row: thumbnail box followed by the name and count column.
            val rowPolicy = SocialAvatarTemplatePanelKt.measurePolicy(Arrangement.start, rowVertical, composer, 48)
            val rowKeyHash = CompositeKeyHash.current(composer)
            val rowLocals = composer.currentCompositionLocalMap()
            val rowModifier = ComposedModifier.resolve(composer, clickableRow)
            val nodeFactory = DrawHost.Constants.nodeFactory
            // Each node emission below follows the same steps. It checks the applier type, then
            // starts a node, creating one while inserting or reusing the current one otherwise. It
            // then sets the measure policy, locals, key hash and modifier.
            if (composer.applier !is ApplierMarker) {
                CompositeKeyHash.invalidApplier()
                throw null as Throwable
            }
            // This node is the row; it stays open until the last endNode, so the box and column
            // below become its children.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = DrawHost.Constants.setMeasurePolicy
            ComposerSetter.set(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = DrawHost.Constants.setLocalMap
            ComposerSetter.set(composer, rowLocals, setLocalMap)
            val setKeyHash = DrawHost.Constants.setKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.updateNode(rowKeyHash, setKeyHash)
            }
            val setModifier = DrawHost.Constants.setModifier
            ComposerSetter.set(composer, rowModifier, setModifier)
            val rowScope = BoxWithConstraints.INSTANCE

            // Thumbnail box.
            val boxPadded = PaddingModifier.paddingValues(
                c.LJIIL(modifier, 88.0f),
                horizontalPadding,
                verticalPadding,
                0.0f,
                verticalPadding,
                4
            )
            val cornerRadius = 4f
            // The box is padded first and then clipped to a shape with 4-unit rounded corners, so
            // the clip follows the padded bounds.
            val clipped = Clip.clip(boxPadded, ButtonShape.rounded(cornerRadius))
            val boxPolicy = Column.measurePolicy(Alignment2.boxContent, false)
            val boxKeyHash = CompositeKeyHash.current(composer)
            val boxLocals = composer.currentCompositionLocalMap()
            val boxModifier = ComposedModifier.resolve(composer, clipped)
            if (composer.applier !is ApplierMarker) {
                CompositeKeyHash.invalidApplier()
                throw null as Throwable
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, boxPolicy, setMeasurePolicy)
            ComposerSetter.set(composer, boxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.updateNode(boxKeyHash, setKeyHash)
            }
            ComposerSetter.set(composer, boxModifier, setModifier)
            // Only the bucket's first media item is shown. An empty bucket leaves the box with no
            // child.
            val resource: SocMediaResource? = ListUtils17.firstOrNull(bucket.media)
            // The replace group wraps the conditional, so the thumbnail's presence can change
            // between passes without disturbing the groups that follow.
            composer.startReplaceGroup(-888270090)
            if (resource != null) {
                viewModel.mediaViewStoreOwner.renderThumbnail(resource, false, 0, false, null, composer, 28080)
            }
            composer.endReplaceGroup()
            // This closes the thumbnail box; the row node is still open.
            composer.endNode()

            // Name and item count column.
            val columnAligned = rowScope.align(
                PaddingModifier.paddingValues(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                rowVertical
            )
            val columnPolicy = RowMeasurePolicy.measurePolicy(Arrangement.end, Alignment2.columnHorizontal, composer, 0)
            val columnKeyHash = CompositeKeyHash.current(composer)
            val columnLocals = composer.currentCompositionLocalMap()
            val columnModifier = ComposedModifier.resolve(composer, columnAligned)
            if (composer.applier !is ApplierMarker) {
                CompositeKeyHash.invalidApplier()
                throw null as Throwable
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, columnPolicy, setMeasurePolicy)
            ComposerSetter.set(composer, columnLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.updateNode(columnKeyHash, setKeyHash)
            }
            ComposerSetter.set(composer, columnModifier, setModifier)
            TextComposable2.Text(
                bucket.name,
                null,
                ThemeProvider.colors(composer).primaryText(),
                ThemeProvider.typography(composer).titleStyle,
                0L,
                0,
                2,
                false,
                1,
                null,
                null,
                composer,
                102236160,
                0,
                1714
            )
            ComposeRender.spacer(c.LJI(modifier, cornerRadius), composer)
            // The count is the raw number of media items; for example, a bucket of 12 items shows
            // "12".
            val count = bucket.media.size.toString()
            val countStyle = ThemeProvider.typography(composer).countStyle
            TextComposable2.Text(
                count,
                null,
                ThemeProvider.colors(composer).secondaryText(),
                countStyle,
                0L,
                0,
                0,
                false,
                1,
                null,
                null,
                composer,
                100663296,
                0,
                1778
            )
            // The first endNode closes the column and the second closes the row, matching the two
            // still-open startNode calls.
            composer.endNode()
            composer.endNode()
        }

        return Unit
    }

    /**
     * Renders one story highlight preview at index p2. It wraps a remembered lambda built from the
     * view model, the preview UI state and the preview, and passes it to ThemeProvider2.provide.
     */
    fun body3(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Unit {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        var dirty: Int
        if (flags and 6 == 0) {
            dirty = (if (composer.changed(p1)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The change bits and skip test work as in body0; p1 is only compared, while the preview
        // comes from capture0.
        if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            val preview = ListProtector.get(capture0 as List<*>, index) as StoryHighlightAwemePreview
            composer.startReplaceGroup(-1876233815)
            // The lambda is remembered under a fixed key through ComposableLambda2.rememberLambda,
            // and the composer is passed so it can be stored in the current composition.
            ThemeProvider2.provide(
                ComposableLambda2.rememberLambda(
                    -1142985422,
                    AwS300S0300000_23(
                        capture1 as StoryHighlightsCreationVM,
                        capture2 as StoryHighlightsPreviewUIState,
                        preview,
                        12
                    ),
                    composer
                ),
                composer,
                6
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * Renders the creation button section for one preview in the edit-cover state. Its list lookup
     * and skip test match body3.
     */
    fun body4(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Unit {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        var dirty: Int
        if (flags and 6 == 0) {
            dirty = (if (composer.changed(p1)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            val preview = ListProtector.get(capture0 as List<*>, index) as StoryHighlightAwemePreview
            composer.startReplaceGroup(-627083164)
            // The last argument includes StoryHighlightAwemePreview.$stable shifted left by 6,
            // which places it in bits 6 and up.
            CoverEditSection.CreationButtonSection(
                capture1 as StoryHighlightsCreationVM,
                capture2 as StoryHighlightsEditCoverUIState,
                preview,
                composer,
                (dirty and 0xe) shl 3 and 0x380 or (StoryHighlightAwemePreview.`$stable` shl 6)
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * Renders one OptionItem row from capture0 at index p2, wiring in the captured toggle and
     * dismiss functions.
     */
    fun body5(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Unit {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        var dirty: Int
        if (flags and 6 == 0) {
            dirty = (if (composer.changed(p1)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            // A list element that is not an OptionItem makes this cast throw ClassCastException.
            val item = ListProtector.get(capture0 as List<*>, index) as OptionItem
            composer.startReplaceGroup(857769710)
            OptionItemRow.Content(
                item,
                capture1 as Function1<Boolean?, Unit>,
                capture2 as Function0<Unit>,
                composer,
                (dirty and 0xe) shr 3 and 0xe
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * Renders one profile search history entry. The assem draws the row and receives two
     * remembered callbacks.
     */
    fun body6(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Unit {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()
        var dirty: Int
        if (flags and 6 == 0) {
            dirty = (if (composer.changed(p1)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if (flags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
            val item = ListProtector.get(capture0 as List<*>, index)
            // itemFlags keeps the change bits of p1 (bits 1–3) and of the index (bits 4–6).
            val itemFlags = dirty and 0x70 or (dirty and 0xe)
            val history = item as ProfileSearchHistory
            composer.startReplaceGroup(1307786572)
            val assem = capture1 as ProfileSearchHistoryListAssem
            // The first callback depends only on the assem instance and is rebuilt only when that
            // instance changes.
            composer.startReplaceGroup(5004770)
            val assemChanged = composer.changedInstance(capture1 as ProfileSearchHistoryListAssem)
            var assemCallback = composer.rememberedValue()
            if (assemChanged || assemCallback === Composer.Companion.Empty) {
                assemCallback = AwS618S0100000_22(capture1 as ProfileSearchHistoryListAssem, 155)
                composer.updateRememberedValue(assemCallback)
            }
            composer.endReplaceGroup()
            // The second callback depends on both the view model and the assem; a new instance of
            // either rebuilds it.
            composer.startReplaceGroup(-1633490746)
            val invalid = composer.changedInstance(capture2 as ProfileSearchHistoryViewModel) or
                composer.changedInstance(capture1 as ProfileSearchHistoryListAssem)
            var viewModelCallback = composer.rememberedValue()
            if (invalid || viewModelCallback === Composer.Companion.Empty) {
                viewModelCallback = AwS431S0200000_2(
                    capture1 as ProfileSearchHistoryListAssem,
                    capture2 as ProfileSearchHistoryViewModel,
                    22
                )
                composer.updateRememberedValue(viewModelCallback)
            }
            composer.endReplaceGroup()
            // Shifting right by 3 moves the index bits 4–6 into bits 1–3, the slot of
            // renderHistoryItem's first argument, index. For example, itemFlags 32 gives shifted
            // 4, which then passes the and 0xe mask unchanged.
            val shifted = itemFlags shr 3
            assem.renderHistoryItem(
                index,
                history,
                assemCallback as Function2<Any?, Any?, Unit>,
                viewModelCallback as Function2<Any?, Any?, Unit>,
                composer,
                shifted and 0xe or (shifted and 0x70)
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
