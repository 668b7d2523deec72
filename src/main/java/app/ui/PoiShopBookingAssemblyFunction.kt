/*
 * Supplies an assembler callback that passes the given UI assem to two assembler calls: the first
 * with an object built from the booking info and mob data, the second with one built from the item
 * index and height.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS3S0002000_2

/**
 * Registers the shop booking parts of [assem] on the assembler.
 */
class PoiShopBookingAssemblyFunction(
    private val assem: UIAssem,
    private val bookingInfo: PoiShopBookingInfo,
    private val mobData: MobData,
    private val itemIndex: Int,
    private val height: Int
) : Function1<Assembler, Unit> {

    /**
     * Keeps no state between calls; each invocation builds new argument objects from the
     * constructor values.
     */
    override fun invoke(receiver: Assembler) {
        receiver.aG2<PoiShopBookingInfo>(assem, AwS360S0200000_1(bookingInfo, mobData, 66))
        receiver.nG2(assem, AwS3S0002000_2(itemIndex, height, 2))
    }
}
