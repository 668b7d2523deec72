/*
 * Card inputs read by LynxCardView.setData for preloading and timing parameters.
 */
package app.ui

data class LynxCardData(val roomId: String?, val cardType: Int, val popCardId:Long?,val schema: String,val requestTime:Long?)
