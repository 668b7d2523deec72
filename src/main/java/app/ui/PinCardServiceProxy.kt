/*
 * Forwards pin card binding, position updates, presence checks and event reports to
 * IPinCardService, looked up again on every call.
 */
package app.ui

import com.bytedance.android.live.pincard.service.IPinCardService
import kotlin.jvm.internal.AwS613S0100000_17

class PinCardServiceProxy : PinCardReporter {

    override fun bindCard(cd: PinCardType, et: LeadsGenCardHolder) {
        ServiceLocator26.getService(IPinCardService::class.java).m11(
            cd,
            if (cd.type == PinCardRenderType.NATIVE) {
                NativePinCardListener(et).also { et.callback = AwS613S0100000_17(it, 13) }
            } else {
                WebPinCardListener(et)
            }
        )
    }

    override fun updateCard(cd: PinCardType, cv: PinCardPosition, map: Map<String, Any?>?) {
        ServiceLocator26.getService(IPinCardService::class.java).at(cd, cv, map)
    }

    override fun hasCard(cd: PinCardType): Boolean {
        return ServiceLocator26.getService(IPinCardService::class.java).Ni(cd)
    }

    override fun reportEvent(
        cd: PinCardType,
        ep: PinCardInfo2,
        cb: PinCardInfo,
        l: Long,
        map: Map<String, Any?>?
    ) {
        ServiceLocator26.getService(IPinCardService::class.java).YM1(cd, ep, cb, l, map)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
