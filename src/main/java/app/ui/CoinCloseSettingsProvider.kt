/*
 * A function object with no arguments: each invoke asks pluggableSpi for an
 * ICoinCloseCommerceSettings implementation and returns it untyped.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.service.ICoinCloseCommerceSettings
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class CoinCloseSettingsProvider : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return pluggableSpi(ICoinCloseCommerceSettings::class.java)
    }
}
