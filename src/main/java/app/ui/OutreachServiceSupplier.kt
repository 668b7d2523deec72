/*
 * Function object that resolves IOutreachFrequency through pluggableSpi; it is given to lazy so
 * the lookup waits until first use.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency

class OutreachServiceSupplier : () -> IOutreachFrequency? {

    override fun invoke(): IOutreachFrequency? {
        return pluggableSpi(IOutreachFrequency::class.java)
    }
}
