/*
 * Bridges native link-mic layout host requests to a LinkMicLayoutHost. handleCall switches on a
 * method id. Two branches take no input and encode a getter's value (the canvas resolution or
 * isEnabled) into a response buffer. The third decodes LinkMicLayoutParams, frees the native
 * buffer and passes the mapped layout to updateLayout. The overrides forward to delegate, and any
 * exception ends in a reported failure result.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Serves as both the FrameCallback7 target and a LinkMicLayoutHost, with no state besides
 * delegate.
 */
class LayoutMessageDispatcher(host: LinkMicLayoutHostImpl) : LinkMicLayoutHost, FrameCallback7 {
    val delegate: LinkMicLayoutHost = host

    // Routes a native call, identified by its method id, to the matching method. Request
    // buffers are released once decoded; the failure path only releases them if that has not happened.
    override fun handleCall(methodId: Long, ptr: ByteBuffer?): LinkMicTaskResult {
        when (methodId) {
            -8319564202206627915 -> {
                // Takes no request payload; ptr is not read or released in this branch.
                try {
                    return getCanvasResolution().let {
                        // The host's resolution is copied field by field into the wire type. Its
                        // encoded size is then handed to writeBuffer, whose lambda encodes it, and
                        // the returned buffer is the payload.
                        CanvasResolutionResult(
                            LinkMicCanvasSize(
                                it.ratio,
                                it.width,
                                it.height
                            )
                        )
                    }.let { result ->
                        LinkerMapper.writeBuffer(CanvasResolutionResult.ADAPTER.encodedSize(result)) {
                            CanvasResolutionResult.ADAPTER.encode(it, result)
                        }.let { LinkMicTaskResult(it) }
                    }
                } catch (e: Exception) {
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            5573789617587916258 -> {
                try {
                    return isEnabled().let {
                        // The Boolean is wrapped in a ResultBody so it can be encoded like any
                        // other response.
                        ResultBody(it)
                    }.let { body ->
                        LinkerMapper.writeBuffer(ResultBody.ADAPTER.encodedSize(body)) {
                            ResultBody.ADAPTER.encode(it, body)
                        }.let { LinkMicTaskResult(it) }
                    }
                } catch (e: Exception) {
                    ViewUtils.reportError(e)
                    return LinkMicTaskResults.failure()
                }
            }

            -4566522204001415022 -> {
                // Set after the request buffer is released, so that a later exception, for example
                // from updateLayout, does not free it again in the catch block.
                var freed = false
                try {
                    // A null ptr is decoded as zero bytes, so the adapter works on an empty
                    // message.
                    val inputStream: InputStream = if (ptr == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        NativeInputStream(ptr)
                    }
                    val c = LinkMicLayoutParams.ADAPTER.decode(
                        inputStream
                    )
                    if (ptr != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(ptr)
                    }
                    freed = true
                    // Each nested message is converted separately: canvas regions and spots item
                    // by item via LinkerMapper, canvas size and SEI container info by direct
                    // construction, and layout_extra through toLayoutExtra.
                    updateLayout(
                        LinkerMapper.toEnumFromSwitchA(c.arch_type),
                        c.canvas_regions.map {
                            LinkerMapper.toSpotInfo(
                                it
                            )
                        },
                        c.canvas_size.let {
                            LinkMicLayoutCanvasResolution(
                                it.ratio,
                                it.width,
                                it.height
                            )
                        },
                        c.sei_container_info.let {
                            // custom_insets is optional; when it is absent the SEI info gets null
                            // insets in place of mapped ones.
                            LinkMicLayoutSeiContainerInfo(
                                it.layout_id,
                                it.layout_key,
                                it.ratio,
                                it.mode,
                                it.has_split_line,
                                it.custom_insets?.let { LinkerMapper.toInsets(it) },
                                it.dsl_version
                            )
                        },
                        c.spot_list.map { LinkerMapper.toSpotIdentity(it) },
                        LinkerMapper.toLayoutExtra(c.layout_extra)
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
        // Unknown ids are answered with an empty result, and ptr is left untouched.
        return LinkMicTaskResult(null)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun getCanvasResolution(): LinkMicLayoutCanvasResolution {
        return delegate.getCanvasResolution()
    }

    override fun updateLayout(
        archType: GuestInfo,
        spotList: List<LayoutRegionInfo>,
        canvasSize: LinkMicLayoutCanvasResolution,
        seiInfo: LinkMicLayoutSeiContainerInfo,
        memberList: List<LayoutSpot>,
        layoutExtra: LayoutExtraHolder?
    ) {
       // Forwards all six arguments to the host unchanged, in the same order.
       return delegate.updateLayout(
            archType,
            spotList,
            canvasSize,
            seiInfo,
            memberList,
            layoutExtra
        )
    }
}
