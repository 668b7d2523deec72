/*
 * Receives serialized callbacks from the native link-mic SDK and turns them into calls on a layout
 * listener. handleCall picks a branch by a 64-bit method id and decodes the request buffer with
 * the matching protobuf ADAPTER. It then releases the native buffer, maps the decoded fields
 * through LinkerMapper into app-side types, and calls the same-named override on this class, which
 * forwards to delegate. Every branch except the onConfig one answers with an empty
 * LinkMicTaskResult; onConfig encodes the listener's returned model back into a buffer. Any
 * exception in a branch is reported through ViewUtils.reportError and turned into
 * LinkMicTaskResults.failure().
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import org.json.JSONException

/**
 * Acts both as the FrameCallback7 entry point and as a LayoutInfoListener, so each decoded request
 * goes through this class's own listener methods before it reaches the wrapped listener. It holds
 * no state besides delegate.
 */
class ArchLayoutMessageDispatcher(listener: LayoutInfoListenerImpl) : LayoutInfoListener,
    FrameCallback7 {
    /**
     * The wrapped listener that receives every forwarded callback; it is fixed at construction and
     * typed as the interface, so only LayoutInfoListener members are reachable through it.
     */
    val delegate: LayoutInfoListener = listener

    // Routes a native call, identified by its method id, to the matching method. Request
    // buffers are released once decoded; the failure path only releases them if that has not happened.
    override fun handleCall(methodId: Long, ptr: ByteBuffer?): LinkMicTaskResult {
        // Each branch returns from inside its own try block, so control reaches the return after
        // the when only for an id that matches no branch.
        when (methodId) {
            // Decodes an ArchTypeChange carrying old and new arch types plus a source, and reports
            // it as onSwap. The next ArchTypeChange branch has the same body but calls
            // onArchChange instead.
            4008712016968332837 -> {
                // Set once the request buffer has been released, so that an exception thrown later
                // by the mappers or the listener does not make the catch block free the same
                // native memory a second time.
                var freed = false
                try {
                    // A null ptr is decoded as zero bytes, so the adapter sees an empty message;
                    // whatever it yields or throws for that input decides whether the listener is
                    // called or the failure path runs.
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    // The stream is built over ptr, so releasing the buffer has to wait until
                    // decoding has finished; after this line c holds every value the branch needs.
                    val c = ArchTypeChange.ADAPTER.decode(
                        inputStream
                    )
                    // Freed right after decoding and before the listener runs, so the native
                    // buffer is not held for the duration of the callback.
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    // Set even when ptr was null, since in that case there is nothing to release.
                    freed = true
                    // Calls this class's own onSwap, which forwards to delegate; arch types and
                    // source are converted by LinkerMapper first, and any exception from those
                    // conversions is caught below.
                    onSwap(
                        LinkerMapper.toEnumFromSwitchA(c.old_arch_type),
                        LinkerMapper.toEnumFromSwitchA(c.new_arch_type),
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    // Success carries no payload here, since onSwap returns nothing.
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    // Releases the buffer only when the failure happened before the free above;
                    // once freed is true the memory is already gone.
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    // The exception is reported and not rethrown, so no exception propagates out
                    // of handleCall from this branch.
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            -2724612125577774393 -> {
                // Same decode, free and dispatch sequence as the previous branch with an
                // ArchTypeChange, routed to onArchChange.
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = ArchTypeChange.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    onArchChange(
                        LinkerMapper.toEnumFromSwitchA(c.old_arch_type),
                        LinkerMapper.toEnumFromSwitchA(c.new_arch_type),
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            -6845203941610945661 -> {
                // Decodes a PipelineLayoutSpec (arch type, layout key, source) for onReconnect.
                // Three further branches decode this same message and differ only in the listener
                // method: onClose, onStateChange and onError.
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = PipelineLayoutSpec.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    // layout_key is passed through unchanged; only arch_type and source go through
                    // LinkerMapper.
                    onReconnect(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        c.layout_key,
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            // PipelineLayoutSpec routed to onClose, with the same freeing rules as the other
            // branches.
            1122154571359654917 -> {
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = PipelineLayoutSpec.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    onClose(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        c.layout_key,
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            // Decodes a LayoutRenderOutcome and reports it as onMessageAck; its result field
            // becomes a LayoutPipelineResult via LinkerMapper.toLayoutChangeInfo. Another branch
            // decodes the same message for onMessage.
            669576404645314639 -> {
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = LayoutRenderOutcome.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    // onMessageAck is declared to throw JSONException; that is an Exception, so it
                    // lands in the catch below and yields a failure result with the buffer already
                    // freed.
                    onMessageAck(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        LinkerMapper.toLayoutChangeInfo(c.result),
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            // PipelineLayoutSpec routed to onStateChange.
            2028905699137021014 -> {
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = PipelineLayoutSpec.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    onStateChange(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        c.layout_key,
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            -6897554219611873465 -> {
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = PipelineLayoutSpec.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    // The layout key from the message is what onError receives as its errorMsg
                    // argument.
                    onError(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        c.layout_key,
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            // Decodes an ArchErrorSource and reports onStart; its error field is mapped to a
            // LayoutErrorInfo. The following branch decodes the same message for onStop.
            7669728532113364894 -> {
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = ArchErrorSource.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    onStart(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        LinkerMapper.toErrorCodeResult(c.error),
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            -3362123159861145506 -> {
                // ArchErrorSource routed to onStop, mapped the same way as the onStart branch.
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = ArchErrorSource.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    onStop(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        LinkerMapper.toErrorCodeResult(c.error),
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            // The only branch here whose listener call returns data: it decodes a
            // LinkMicLayoutConfig2, passes its model through LinkerMapper.toLayoutState to
            // onConfig, and sends the returned LayoutModel back to native code.
            5101914124591415915 -> {
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = LinkMicLayoutConfig2.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    // The returned model goes through toPb and is wrapped in a
                    // LayoutModelResponse. Its encoded size is passed to writeBuffer, whose lambda
                    // encodes the response into the sink it is given, and the value writeBuffer
                    // returns becomes the task result's payload.
                    return onConfig(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        LinkerMapper.toLayoutState(
                            c.model
                        ),
                        LinkerMapper.toSwitchSource(c.source)
                    )
                        .let { it.toPb() }
                        .let { LayoutModelResponse(it) }
                        .let { response ->
                            LinkerMapper.writeBuffer(LayoutModelResponse.ADAPTER.encodedSize(response)) {
                                // Encoding runs inside writeBuffer; if it throws, the catch below
                                // reports it, and because freed is already true the request buffer
                                // is not released again.
                                LayoutModelResponse.ADAPTER.encode(it, response)
                            }.let { LinkMicTaskResult(it) }
                        }
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            -248548276114349936 -> {
                // LayoutRenderOutcome routed to onMessage, mapped the same way as the onMessageAck
                // branch.
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = LayoutRenderOutcome.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    // onMessage is also declared to throw JSONException, which the catch below
                    // turns into a failure result.
                    onMessage(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        LinkerMapper.toLayoutChangeInfo(c.result),
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            -2830893251386179710 -> {
                // Decodes a LayoutRenderRequest for onMembers, where each changed window is mapped
                // individually and new_layout_extra is optional.
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = LayoutRenderRequest.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    // An absent new_layout_extra stays null because of the safe call, so the
                    // listener gets null and not a mapped empty extra; an empty
                    // changed_windows_info gives an empty list.
                    onMembers(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        c.changed_windows_info.map { LinkerMapper.toWindowInfo(it) },
                        c.new_layout_extra?.let { LinkerMapper.toLayoutExtra(it) },
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            3325334576348766705 -> {
                // Decodes a LinkMicSpotLayoutRequest for onLayoutInfo, combining the layout state
                // with the spot list.
                var freed = false
                try {
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = LinkMicSpotLayoutRequest.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    onLayoutInfo(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        c.layout_state.let {
                            // LayoutInfo2 is built field by field from layout_state and not
                            // through LinkerMapper; the layout id, key and three extras are copied
                            // unchanged.
                            LayoutInfo2(
                                it.layout_id,
                                it.layout_key,
                                it.multi_guest_layout_extra,
                                it.cohost_layout_extra,
                                it.multi_guest_layout_non_sei_extra
                            )
                        },
                        c.spot_list.map { LinkerMapper.toSpotIdentity(it) },
                        LinkerMapper.toSwitchSource(c.source)
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    if (!freed && ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }
        }
        // Reached only for an unrecognized method id: the call is answered with an empty result
        // and not a failure, and ptr is left untouched.
        return LinkMicTaskResult(null)
    }

    /**
     * From here on each override only forwards to delegate with the same arguments; handleCall
     * calls these and not delegate directly.
     */
    override fun onStateChange(
        arch: GuestInfo,
        layoutKey: String,
        layoutSource: LayoutSource
    ) {
        return delegate.onStateChange(arch, layoutKey, layoutSource)
    }

    override fun onLayoutInfo(
        arch: GuestInfo,
        layoutInfo: LayoutInfo2,
        memberList: List<LayoutSpot>,
        layoutSource: LayoutSource
    ) {
        return delegate.onLayoutInfo(arch, layoutInfo, memberList, layoutSource)
    }

    override fun onArchChange(oldArch: GuestInfo, newArch: GuestInfo, layoutSource: LayoutSource) {
        return delegate.onArchChange(oldArch, newArch, layoutSource)
    }

    /**
     * The annotation only declares JSONException for Java callers; Kotlin does not force
     * handleCall to catch it, though its catch of Exception does.
     */
    @Throws(JSONException::class)
    override fun onMessage(
        arch: GuestInfo,
        layoutChange: LayoutPipelineResult,
        layoutSource: LayoutSource
    ) {
        return delegate.onMessage(arch, layoutChange, layoutSource)
    }

    override fun onError(arch: GuestInfo, errorMsg: String, layoutSource: LayoutSource) {
        return delegate.onError(arch, errorMsg, layoutSource)
    }

    override fun onStart(
        arch: GuestInfo,
        errorCodeResult: LayoutErrorInfo,
        layoutSource: LayoutSource
    ) {
        return delegate.onStart(arch, errorCodeResult, layoutSource)
    }

    override fun onStop(
        arch: GuestInfo,
        errorCodeResult: LayoutErrorInfo,
        layoutSource: LayoutSource
    ) {
        return delegate.onStop(arch, errorCodeResult, layoutSource)
    }

    @Throws(JSONException::class)
    override fun onMessageAck(
        arch: GuestInfo,
        layoutChange: LayoutPipelineResult,
        layoutSource: LayoutSource
    ) {
        return delegate.onMessageAck(arch, layoutChange, layoutSource)
    }

    override fun onClose(arch: GuestInfo, layoutKey: String, layoutSource: LayoutSource) {
        return delegate.onClose(arch, layoutKey, layoutSource)
    }

    override fun onReconnect(arch: GuestInfo, layoutKey: String, layoutSource: LayoutSource) {
        return delegate.onReconnect(arch, layoutKey, layoutSource)
    }

    override fun onMembers(
        arch: GuestInfo,
        changedWindowInfo: List<LayoutItem2>,
        newLayoutExtra: LayoutExtraHolder?,
        layoutSource: LayoutSource
    ) {
        return delegate.onMembers(arch, changedWindowInfo, newLayoutExtra, layoutSource)
    }

    /**
     * The value returned here is what handleCall's onConfig branch encodes into a
     * LayoutModelResponse; it is the only forwarded method with a result.
     */
    override fun onConfig(
        arch: GuestInfo,
        model: LayoutModel,
        layoutSource: LayoutSource
    ): LayoutModel {
        return delegate.onConfig(arch, model, layoutSource)
    }

    override fun onSwap(oldArch: GuestInfo, newArch: GuestInfo, layoutSource: LayoutSource) {
        return delegate.onSwap(oldArch, newArch, layoutSource)
    }
}
