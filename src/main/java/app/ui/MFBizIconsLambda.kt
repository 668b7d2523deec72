/*
 * Looks up ITakoFeedIconService and launches work on the assem with its feed icon reference.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFBizIconsAssem
import com.ss.android.ugc.aweme.tako.ITakoFeedIconService
import kotlin.jvm.internal.AwS361S0200000_2

class MFBizIconsLambda(private val assem: MFBizIconsAssem) : Function0<Unit> {
    override fun invoke() {
        // Nothing is launched if the service or feedIconRef() returns null.
        pluggableSpi(ITakoFeedIconService::class.java)?.feedIconRef()?.let {
            assem.launch(AwS361S0200000_2(assem, it, 72))
        }
    }
}
