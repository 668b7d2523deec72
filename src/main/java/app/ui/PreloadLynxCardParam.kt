package app.ui

import android.content.Context

/**
 * Inputs for preloading one card, with optional listener and track params.
 */
data class PreloadLynxCardParam(val context : Context,val roomId:String, val scheme:String, val cardType:Int, val popCardId:Long?, val cardLoadListener:CardLoadListener?, val dataProvider: BaseTrackParams?)
