/*
 * Gives the rich ad logger one internal logic, under AdSingleLogicRegistry.AWEME, that puts the
 * held aweme, which may be null, under "aweme".
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AdAwemeLogicSet(val aweme: Aweme?) : RichAdLogger() {

    private val logics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(
            AdSingleLogicRegistry.AWEME
        ) {
            put("aweme", aweme)
        },
    )

    override fun getInternalLogics(): Array<InternalLogic<*>> = logics
}
