/*
 * Bundles a log tag, a message of any type and a nullable realSendTime, marked as ExtraMarker2.
 */
package app.ui

data class LogData4( val tag:String, val msg:Any,val realSendTime:Long?) :
    ExtraMarker2
