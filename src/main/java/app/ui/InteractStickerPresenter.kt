/*
 * Decides whether touches on the location sticker are accepted and what a click does. Touches are
 * refused until the POI service reports ready. An unthrottled click broadcasts a dismiss event and
 * then opens the POI sticker. It also lazily builds a LocationPresenter whose events are relayed
 * to ModelUtils.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp

/**
 * 定位贴纸交互逻辑
 * @see StickerUtils2
 */
class InteractStickerPresenter(
    context: Context,
    container: InteractStickerContainer,
    struct: InteractStickerStruct,
    stickerContext: StickerContext2,
    callback: InteractStickerCallback
) : InteractStickerBase(context, container, struct, stickerContext) {

    val callback: InteractStickerCallback = callback
    val delegate = LazyFactory2.create {
        LocationPresenter(context, MyLocationImpl(), MomentLocationView2(context)) { event ->
            event?.let {
                // Null events are dropped, DISMISS is turned into CANCEL, and every other action
                // passes through unchanged.
                it.action = if (EventType.DISMISS == it.action) EventType.CANCEL else it.action
                ModelUtils.handle(this@InteractStickerPresenter, it)
            }
        }
    }

    override fun getTimeStamps(
        time: Long,
        verticalItem: InteractStickerStruct
    ): MutableList<NormalTrackTimeStamp?>? {
        return StickerAttrHelper.getTimeStamps(time, verticalItem)
    }

    override fun canHandleTouch(x: Float, y: Float, pointerId: Int, timeItem: Long): Boolean {
        // This check runs before super, so the base hit-testing is skipped entirely while the
        // service is not ready.
        if (!PoiServiceHolder.getService().isReady()) return false
        return super.canHandleTouch(x, y, pointerId, timeItem)
    }

    override fun onStickerClick(x: Float, y: Float, visibilityCallback: VisibilityCallback5?) {
        // A throttled click returns here, before any event is sent or anything is opened.
        if (ViewClickThrottle2.isThrottled(container.view)) return
        // The event names this container by its hash code and is sent before the POI sticker
        // opens.
        EventBus2.send(StickerDismissEvent(container.hashCode()))
        StickerUtils2.openPoiSticker(context, struct, stickerContext)
    }
}
