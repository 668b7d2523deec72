/*
 * Handles a long press by opening a sheet that shows the given text with one item; choosing it
 * asks the music panel service to report the holder's music with source "sound_option", and
 * returning true consumes the press.
 */
package app.ui

import android.view.View

class MusicCardLongClickListener(val text: String, val holder: MusicViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View) : Boolean {
        val builder = TextSheetBuilder(v.context)
        builder.setMessage(text)
        setupSheetItems(builder) {
            addItem(0, MusicPanelServiceImpl.createIMusicPanelService().getReportText()){
                MusicPanelServiceImpl.createIMusicPanelService().showReport(holder.itemView, holder.musicId, holder.musicModel, "sound_option", true, MusicPanelServiceImpl.createIMusicPanelService().getReportTitle())
            }
        }
        CoinTaskDialog(builder).show()
        return true
    }
}
