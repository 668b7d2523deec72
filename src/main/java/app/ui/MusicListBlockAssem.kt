/*
 * Lays out a music list block and a fan-spotlight variant that feeds it. MusicListBlock packs
 * per-argument change slots into changes and resolves defaults for the arguments flagged in
 * activityLifecycleScope. It then adds an exposure element keyed by segmentDotId to the modifier
 * and hands everything to MusicListContainer.render. MusicFanSpotlightBlock runs two keyed
 * effects, obtains a list state and a scroll state, remembers a register callback, and calls
 * MusicListBlock with the modifier and padding left to their defaults. Both functions store a
 * block carrying their arguments and flag words when endRestartGroup returns non-null.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.compose.node.ComposeExposureModifierElement
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.vm.FanSpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import kotlin.jvm.internal.AwS0S1602000_23
import kotlin.jvm.internal.AwS25S0401000_23
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS619S0100000_23

fun MusicListBlock(
    blockState: ComposeScreenScope<MusicListEntry>,
    model: OriginMusicListViewModel,
    segmentDotId: String,
    modifier: Modifier?,
    scrollState: ListScrollState?,
    contentPadding: PaddingValues?,
    registerStateObserver: Function0<Unit>,
    composer: Composer?,
    eventEmitterPool: Int,
    activityLifecycleScope: Int,
) {
    var currentModifier = modifier
    var currentScrollState = scrollState
    var currentPadding = contentPadding
    val rememberData = composer!!.startRestartGroup(-1784002466)
    var changes = eventEmitterPool
    // A set bit in activityLifecycleScope marks an argument as defaulted: 1 is blockState, 2
    // model, 4 segmentDotId, 8 modifier, 0x10 scrollState, 0x20 contentPadding and 0x40
    // registerStateObserver. Each defaulted slot is filled with both of its bits, without asking
    // the composer.
    if (activityLifecycleScope and 1 != 0) {
        changes = changes or 6
    } else if (eventEmitterPool and 6 == 0) {
        changes = changes or if (rememberData.changedInstance(blockState)) 4 else 2
    }
    if (activityLifecycleScope and 2 != 0) {
        changes = changes or 0x30
    } else if (eventEmitterPool and 0x30 == 0) {
        changes = changes or if (rememberData.changed(model)) 32 else 16
    }
    if (activityLifecycleScope and 4 != 0) {
        changes = changes or 0x180
    } else if (eventEmitterPool and 0x180 == 0) {
        changes = changes or if (rememberData.changed(segmentDotId)) 256 else 128
    }
    if (activityLifecycleScope and 8 != 0) {
        changes = changes or 0xc00
    } else if (eventEmitterPool and 0xc00 == 0) {
        changes = changes or if (rememberData.changed(modifier)) 2048 else 1024
    }
    // scrollState gets no forced value. When it is defaulted (0x10), the composer is not asked and
    // 8192 is recorded.
    if (eventEmitterPool and 0x6000 == 0) {
        changes = changes or (if (activityLifecycleScope and 0x10 == 0 && rememberData.changed(scrollState)) 16384 else 8192)
    }
    if (activityLifecycleScope and 0x20 != 0) {
        changes = changes or 0x30000
    } else if (eventEmitterPool and 0x30000 == 0) {
        changes = changes or if (rememberData.changed(contentPadding)) 131072 else 65536
    }
    if (activityLifecycleScope and 0x40 != 0) {
        changes = changes or 0x180000
    } else if (eventEmitterPool and 0x180000 == 0) {
        changes = changes or if (rememberData.changedInstance(registerStateObserver)) 1048576 else 524288
    }
    // 0x92493 keeps bit 0 and the low bit of each slot. 599186 (0x92492) means bit 0 is clear and
    // every slot reads unchanged (2, 16, 128, 1024, 8192, 65536, 524288). A forced default such as
    // 6 also passes, because its masked value is 2.
    if ((changes and 0x92493) == 599186 && rememberData.isSkipping()) {
        rememberData.skipToGroupEnd()
    } else {
        rememberData.startDefaults()
        // When bit 0 of eventEmitterPool is set and the defaults are still valid, the passed
        // values are kept. The scroll slot is still cleared if scrollState is defaulted.
        if ((eventEmitterPool and 1) != 0 && !rememberData.isDefaultsInvalid()) {
            rememberData.skipToGroupEnd()
            if ((activityLifecycleScope and 0x10) != 0) {
                changes = changes and 0xe000.inv()
            }
        } else {
            if ((activityLifecycleScope and 8) != 0) {
                currentModifier = Modifier.EMPTY
            }
            if ((activityLifecycleScope and 0x10) != 0) {
                // Clearing 0xe000 afterwards removes any change bits for scrollState, so the
                // forwarded flags say nothing about the newly remembered scroll state.
                currentScrollState = ScrollState10Factory.rememberScrollState(0, rememberData, 0, 3)
                changes = changes and 0xe000.inv()
            }
            if ((activityLifecycleScope and 0x20) != 0) {
                currentPadding = PaddingValues2(16f, 8f, 16f, 8f)
            }
        }
        rememberData.endDefaults()
        val updatedObserver = StateFactory3.rememberUpdatedState(registerStateObserver, rememberData)
        rememberData.startReplaceGroup(1849434622)
        var wrappedModifier = rememberData.rememberedValue()
        val empty = ComposerEmpty.EMPTY
        // This is created only on the first pass and never rebuilt, because no key is checked.
        if (wrappedModifier == empty) {
            wrappedModifier = ExposureConfig(true, 0, false, false, 29)
            rememberData.updateRememberedValue(wrappedModifier)
        }
        val wrappedModifier2 = wrappedModifier as ExposureConfig
        rememberData.end(false)
        val zeroTimestampStart = c.LJIJ(
            c.LJ(currentModifier, 1.0f),
            null,
            3
        )
        // This config is rebuilt on every pass from segmentDotId. RetryHandler receives the holder
        // returned by rememberUpdatedState, not registerStateObserver itself.
        val contentType = ComposeExposureConfig(segmentDotId, 0.0f, 0, false, false, 62)
        val centerToCenterHorizontally = RetryHandler(updatedObserver)
        val parallelAttached = ComposeExposureModifierElement(contentType, centerToCenterHorizontally)
        val handlerName = zeroTimestampStart.then(parallelAttached)
        val stringValue = AlignmentDefaults.spacedBy(4)
        rememberData.startReplaceGroup(5004770)
        // This is true only when model was reported changed (32), and that rebuilds the
        // AwS619S0100000_23 callback.
        val invalidateOpcode = (changes and 0x70) == 32
        var declaringClass = rememberData.rememberedValue()
        if (invalidateOpcode || declaringClass == empty) {
            declaringClass = AwS619S0100000_23(model, 118)
            rememberData.updateRememberedValue(declaringClass)
        }
        val function2 = declaringClass as Function2<*, *, *>
        rememberData.end(false)
        // The forwarded flags keep the slots of blockState (0xe), scroll state (0xe000) and
        // padding (0x70000) at their bit positions and add 0xc00000. These slots line up because
        // those values are render's first, fifth and sixth arguments; for example, an unchanged
        // padding arrives as 65536.
        MusicListContainer.render(
            blockState,
            handlerName,
            wrappedModifier2,
            null,
            currentScrollState,
            currentPadding,
            false,
            stringValue,
            null,
            null,
            false,
            null,
            function2,
            rememberData,
            changes and 0xe or 0xc00000 or (changes and 0xe000) or (changes and 0x70000),
            0,
            3912
        )
    }
    // The stored block receives the resolved modifier, scroll state and padding together with the
    // original eventEmitterPool and activityLifecycleScope.
    val eventEmitter = rememberData.endRestartGroup()
    if (eventEmitter != null) {
        eventEmitter.block = AwS0S1602000_23(
            blockState,
            model,
            segmentDotId,
            currentModifier,
            currentScrollState,
            currentPadding,
            registerStateObserver,
            eventEmitterPool,
            activityLifecycleScope,
            2
        )
    }
}

fun MusicFanSpotlightBlock(
    data: FanSpotlightBlockData,
    model: OriginMusicListViewModel,
    eventEmitter: FanSpotlightProfileDetailShareVM,
    stateEventEmitter: EventStream<Unit>,
    privateEmitter: Composer?,
    flowEvents: Int,
) {
    val rememberData = privateEmitter!!.startRestartGroup(-990152812)
    var changes = flowEvents
    // The slots are data 0x6, model 0x30, eventEmitter 0x180 and stateEventEmitter 0xc00; only
    // slots the caller left unset are queried.
    if (flowEvents and 6 == 0) {
        changes = changes or if (rememberData.changedInstance(data)) 4 else 2
    }
    if (flowEvents and 0x30 == 0) {
        changes = changes or if (rememberData.changed(model)) 32 else 16
    }
    if (flowEvents and 0x180 == 0) {
        changes = changes or if (rememberData.changed(eventEmitter)) 256 else 128
    }
    if (flowEvents and 0xc00 == 0) {
        changes = changes or if (rememberData.changedInstance(stateEventEmitter)) 2048 else 1024
    }
    // 0x493 keeps bit 0 and the low bit of each slot. 1170 (0x492 = 2 + 16 + 128 + 1024) means all
    // four arguments are unchanged and bit 0 is clear.
    if ((changes and 0x493) == 1170 && rememberData.isSkipping()) {
        rememberData.skipToGroupEnd()
    } else {
        val assemParams = model.getOriginMusicArg()
        rememberData.startReplaceGroup(-1746271574)
        // (changes and 0x380) == 256 holds only when eventEmitter was reported changed. A new
        // eventEmitter, data or music argument therefore rebuilds the block that the effect keyed
        // on data runs.
        val blockState = ((changes and 0x380) == 256) or rememberData.changedInstance(data) or
            rememberData.changedInstance(assemParams)
        var declaringClass = rememberData.rememberedValue()
        val empty = ComposerEmpty.EMPTY
        if (blockState || declaringClass == empty) {
            declaringClass = FanSpotlightBlockContentContinuation(
                eventEmitter, data, assemParams,
                null
            )
            rememberData.updateRememberedValue(declaringClass)
        }
        val function3 = declaringClass as Function2<*, *, *>
        rememberData.end(false)
        EffectRunner.runEffect(data, function3, rememberData)
        // changes shr 6 and 0xe moves eventEmitter's slot down to the first-argument position: an
        // unchanged 128 becomes 2 and a changed 256 becomes 4.
        val state = MusicAssemComputedFlow.rememberListState(
            eventEmitter,
            rememberData,
            changes shr 6 and 0xe
        )
        val scrollState = ScrollState10Factory.rememberScrollState(0, rememberData, 0, 3)
        rememberData.startReplaceGroup(-1633490746)
        // LiveCenterDataManager is rebuilt when stateEventEmitter or the scroll state changes, and
        // the effect keyed on stateEventEmitter runs it.
        val lambda = rememberData.changedInstance(stateEventEmitter) or rememberData.changed(scrollState)
        var scrollState2 = rememberData.rememberedValue()
        if (lambda || scrollState2 == empty) {
            scrollState2 = LiveCenterDataManager(
                stateEventEmitter,
                scrollState, null
            )
            rememberData.updateRememberedValue(scrollState2)
        }
        val function = scrollState2 as Function2<*, *, *>
        rememberData.end(false)
        EffectRunner.runEffect(stateEventEmitter, function, rememberData)
        rememberData.startReplaceGroup(-1633490746)
        val factory = rememberData.changedInstance(assemParams) or rememberData.changedInstance(data)
        var factory2 = rememberData.rememberedValue()
        if (factory || factory2 == empty) {
            factory2 = AwS396S0200000_2(assemParams, data, 61)
            rememberData.updateRememberedValue(factory2)
        }
        @Suppress("UNCHECKED_CAST")
        val function2 = factory2 as Function0<Unit>
        rememberData.end(false)
        // changes and 0x70 passes model's slot through as it is, because model is the second
        // argument of both functions; 8 is added inside blockState's slot. 40 (8 + 0x20) marks
        // modifier and contentPadding as defaulted, so the two nulls become Modifier.EMPTY and
        // PaddingValues2(16f, 8f, 16f, 8f). The exposure key changes whenever data's hash code
        // does.
        MusicListBlock(
            state,
            model,
            "MusicFanSpotlightBlockAssem " + data.hashCode(),
            null,
            scrollState,
            null,
            function2,
            rememberData,
            changes and 0x70 or 8,
            40
        )
    }
    val eventEmitter2 = rememberData.endRestartGroup()
    if (eventEmitter2 != null) {
        // The stored block carries the original four arguments and flowEvents.
        eventEmitter2.block = AwS25S0401000_23(
            data,
            model,
            eventEmitter,
            stateEventEmitter, flowEvents, 6
        )
    }
}
