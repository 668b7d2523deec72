/*
 * Routes native calls, keyed by a numeric id, to handlers. Two ids return an encoded value; each
 * of the others decodes a message from the native buffer in data through its ADAPTER, frees that
 * buffer, then passes the decoded fields to one handler. The LinkMicEventSink members forward to
 * the layer given to the constructor. Caught exceptions are logged and answered with
 * EmptyResults.empty(); successes return the encoded buffer or LinkMicTaskResult(null).
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

//集中调用入口
class NativeCallDispatcher (layer: LinkLayer) : LinkMicEventSink by layer, FrameCallback7 {

    override fun handleCall(id: Long, data: ByteBuffer?): LinkMicTaskResult {
        when {
            id == 8254945816693533831L -> {
                return try {
                    // The adapter reports the encoded size first, so allocateBuffer gets the
                    // length before the message is written into it.
                    val proto = FuncReturn(getStartTime())
                    val encodeSize = FuncReturn.ADAPTER.encodedSize(proto)
                    val buffer = allocateBuffer(encodeSize) {
                        FuncReturn.ADAPTER.encode(it, proto)
                    }
                    LinkMicTaskResult(buffer)
                } catch (e: Exception) {
                    // Any failure in sizing, allocating or encoding gives the empty result instead
                    // of a partial buffer.
                    e.logError()
                    EmptyResults.empty()
                }
            }

            id == -7381483861826428853L -> {
                return try {
                    // Same encoding path as the start-time id, carrying the end time.
                    val proto = FuncReturn(getEndTime())
                    val encodeSize = FuncReturn.ADAPTER.encodedSize(proto)
                    val buffer = allocateBuffer(encodeSize) {
                        FuncReturn.ADAPTER.encode(it, proto)
                    }
                    LinkMicTaskResult(buffer)
                } catch (e: Exception) {
                    e.logError()
                    EmptyResults.empty()
                }
            }

            id == -2442551419145261748L -> {
                val proto = try {
                    // A null buffer is decoded from an empty stream rather than rejected up front.
                    val stream = data?.let {
                        NativeInputStream(data)
                    } ?: ByteArrayInputStream(ByteArray(0))
                    ContainerSourceMessage.ADAPTER.decode(stream).apply {
                        // Freed only after decode has returned, because the stream reads from this
                        // native buffer until then.
                        data?.let {
                            MoltenFfiLinkMicSdk.freeNativeMemory(it)
                        }
                    }
                } catch (e: Exception) {
                    // The failure path frees the buffer as well, so a decode that throws still
                    // releases it.
                    data?.let {
                        MoltenFfiLinkMicSdk.freeNativeMemory(it)
                    }
                    e.logError()
                    return EmptyResults.empty()
                }
                // Handler errors are caught separately; the buffer is already freed here, so only
                // logging and the empty result remain.
                try {
                    updateName(proto.container, proto.source)
                } catch (e: Exception) {
                    e.logError()
                    return EmptyResults.empty()
                }
                // A handled call returns a result with no buffer.
                return LinkMicTaskResult(null)
            }

            id == -4947805153343938294L -> {
                val proto = try {
                    val stream = data?.let {
                        NativeInputStream(data)
                    } ?: ByteArrayInputStream(ByteArray(0))
                    // Same decode-then-free sequence as above, here for a container list.
                    ContainerListMessage.ADAPTER.decode(stream).apply {
                        data?.let {
                            MoltenFfiLinkMicSdk.freeNativeMemory(it)
                        }
                    }
                } catch (e: Exception) {
                    data?.let {
                        MoltenFfiLinkMicSdk.freeNativeMemory(it)
                    }
                    e.logError()
                    return EmptyResults.empty()
                }
                try {
                    val list = proto.containers
                    // The whole decoded container list goes to updateList together with the
                    // message's source.
                    updateList(proto.source, list)
                } catch (e: Exception) {
                    e.logError()
                    return EmptyResults.empty()
                }
                return LinkMicTaskResult(null)
            }

            id == 5457220172601765197L -> {
                val proto = try {
                    val stream = data?.let {
                        NativeInputStream(data)
                    } ?: ByteArrayInputStream(ByteArray(0))
                    WindowPlacement.ADAPTER.decode(stream).apply {
                        data?.let {
                            MoltenFfiLinkMicSdk.freeNativeMemory(it)
                        }
                    }
                } catch (e: Exception) {
                    data?.let {
                        MoltenFfiLinkMicSdk.freeNativeMemory(it)
                    }
                    e.logError()
                    return EmptyResults.empty()
                }
                try {
                    // The frame message is converted with toFrame before being dispatched with its
                    // container and z-order.
                    dispatchEvent(proto.container, proto.frame.toFrame(), proto.z_order)
                } catch (e: Exception) {
                    e.logError()
                    return EmptyResults.empty()
                }
                return LinkMicTaskResult(null)
            }

            id == 5198776329942930685L -> {
                val proto = try {
                    val stream = data?.let {
                        NativeInputStream(data)
                    } ?: ByteArrayInputStream(ByteArray(0))
                    ParentChildZOrder.ADAPTER.decode(stream).apply {
                        data?.let {
                            MoltenFfiLinkMicSdk.freeNativeMemory(it)
                        }
                    }
                } catch (e: Exception) {
                    data?.let {
                        MoltenFfiLinkMicSdk.freeNativeMemory(it)
                    }
                    e.logError()
                    return EmptyResults.empty()
                }

                try {
                    // Parent, child and z-order from the message go to updateDuration in that
                    // order.
                    updateDuration(proto.parent, proto.child, proto.z_order)
                } catch (e: Exception) {
                    e.logError()
                    return EmptyResults.empty()
                }

                return LinkMicTaskResult(null)
            }

            id == 8654053758303335296L -> {
                val proto = try {
                    val stream = data?.let {
                        NativeInputStream(data)
                    } ?: ByteArrayInputStream(ByteArray(0))
                    ParentChildPair.ADAPTER.decode(stream).apply {
                        data?.let {
                            MoltenFfiLinkMicSdk.freeNativeMemory(it)
                        }
                    }
                } catch (e: Exception) {
                    data?.let {
                        MoltenFfiLinkMicSdk.freeNativeMemory(it)
                    }
                    e.logError()
                    return EmptyResults.empty()
                }
                try {
                    // Same decode, free and handle sequence, with parent and child passed to
                    // updateRange.
                    updateRange(proto.parent, proto.child)
                } catch (e: Exception) {
                    e.logError()
                    return EmptyResults.empty()
                }
                return LinkMicTaskResult(null)
            }

        }
        // Ids matched by no branch end here without reading data.
        return LinkMicTaskResult(null)
    }
}
