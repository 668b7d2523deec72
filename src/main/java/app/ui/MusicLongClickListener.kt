/*
 * Handles a long press by opening a sheet with the given text and two items: item 0 asks the music
 * panel service to report the holder's music with source "sound_option", and item 1 copies a link
 * for the holder's music id. Returning true consumes the press.
 */
package app.ui

import android.view.View

class MusicLongClickListener(val text: String, val holder: MusicItemViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View) : Boolean {
        val builder = TextSheetBuilder(v.context)
        builder.setMessage(text)
        setupSheetItems(builder) {
            addItem(0, MusicPanelServiceImpl.createIMusicPanelService().getReportText()){
                MusicPanelServiceImpl.createIMusicPanelService().showReport(holder.itemView, holder.musicId, holder.musicModel, "sound_option", true, MusicPanelServiceImpl.createIMusicPanelService().getReportTitle())
            }
            addItem(1, MusicPanelServiceImpl.createIMusicPanelService().getCopyText()){
                MusicPanelServiceImpl.createIMusicPanelService().copyLink(holder.itemView.context, holder.musicId)
            }
        }
        CoinTaskDialog(builder).show()
        return true
    }
}
