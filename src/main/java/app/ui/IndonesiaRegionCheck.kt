/*
 * Returns true only when the RegionProvider7 region, uppercased with Locale.ROOT, equals "ID"; a
 * null region gives false.
 */
package app.ui

import java.util.Locale

class IndonesiaRegionCheck : () -> Any? {
    override fun invoke(): Any? {
        val lang = RegionProvider7.getRegion()
        val upperCase = lang?.uppercase(Locale.ROOT)
        return upperCase == "ID"
    }
}
