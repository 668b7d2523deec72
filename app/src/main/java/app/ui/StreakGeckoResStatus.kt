/*
 * Records a channel's resource path, which may be null, and its status.
 */
package app.ui

data class StreakGeckoResStatus(val channel:String,val path:String?,val status:Int){
    companion object {
        const val DEFAULT_STATUS = 0
    }
}
