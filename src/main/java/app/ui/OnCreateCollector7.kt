/*
 * Asks the assem's session info holder for an asynchronous refresh, between trace begin and end
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoAssem

suspend fun OnCreateCollector7(cell: AvatarDuoAssem) {
    TraceLogger.begin("AvatarDuoAssem@83b3.onCreate\$7")
    cell.sessionInfoHolder.refreshAsync()
    TraceLogger.end("AvatarDuoAssem@83b3.onCreate\$7")
}
