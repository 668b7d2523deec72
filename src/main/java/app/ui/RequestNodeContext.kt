/*
 * Carries the per-request inputs that every pipeline node shares, plus engineCall, a mutable field
 * set after creation and stopped by RenderRequestHelper.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room

internal data class RequestNodeContext(
    val room: Room?,
    val isAnchor: Boolean,
    val source: Int = 4,
    val videoGiftWidget: GiftEffectView,
    val renderView: RenderView2?,
    val giftMessage: GiftMessage,
    val bizMonitorExtra: GiftEffectInfo2?,
    val engineContext: RenderEngineContext,
    var engineCall: BaseMarker3? = null
) : GiftMarkerB
