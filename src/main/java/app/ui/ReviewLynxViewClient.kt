/*
 * A LynxViewClient whose `type` picks which owner it serves. Type 0 forwards fatal errors to a
 * LynxErrorHost. Type 1 updates a ReviewLynxAssem's view-model state: LJIIJ sets showRefresh, and
 * LJIILJJIL marks the first screen as shown and the page as ready. If review info has already
 * loaded, LJIILJJIL also pushes initial data built from that info into the Lynx kit. Callback and
 * type pairs without a branch go to the superclass.
 */
package app.ui

import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxViewClient
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewLynxAssem

class ReviewLynxViewClient(var owner: Any, val type: Int) : LynxViewClient() {

    override fun LJFF(error: LynxError?) {

        when (type) {
            0 -> {
                // A null error is ignored. Only errors whose LJIIIZ equals "fatal" are posted, and
                // a null LIZJ becomes "".
                val it = error ?: return
                if (it.LJIIIZ == "fatal") {
                    val host = owner as LynxErrorHost
                    host.post(LoadErrorTask(host, it.LIZIZ(), it.LIZJ() ?: ""))
                }
            }

            else -> super.LJFF(error)
        }
    }

    override fun LJIIJ() {

        when (type) {
            0 -> {
            }
            1 -> {
                (owner as ReviewLynxAssem).getViewModel().setState(object : Function1<ReviewLynxState, ReviewLynxState> {
                    override fun invoke(p1: ReviewLynxState): ReviewLynxState {
                        return p1.copy(showRefresh = true)
                    }
                })
            }
            else -> super.LJIIJ()
        }

    }

    override fun LJIILJJIL() {

        when (type) {
            0 -> {
            }
            1 -> {
                val assem = owner as ReviewLynxAssem
                DeferredTask().also { refresh ->
                    refresh.setAction(object : Function0<Unit> {
                        override fun invoke() {
                            assem.getViewModel().setState(object : Function1<ReviewLynxState, ReviewLynxState> {
                                override fun invoke(p1: ReviewLynxState): ReviewLynxState {
                                    return p1.copy(firstScreenShown = true)
                                }
                            })
                        }
                    })
                    refresh.submit(false)
                }
                (owner as ReviewLynxAssem).getViewModel().isPageReady = true
                val reviewInfo = (owner as ReviewLynxAssem).getViewModel().reviewInfo
                if (reviewInfo != null) {
                    val reviewAssem = owner as ReviewLynxAssem
                    val lynxKit = reviewAssem.getLynxKit()
                    if (lynxKit != null) {
                        lynxKit.updateData(reviewAssem.buildInitData(reviewInfo, false))
                    }
                }
            }
            else -> super.LJIILJJIL()
        }
    }
}
