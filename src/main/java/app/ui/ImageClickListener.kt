/*
 * Handles a debounced tap on a search banner's image. It logs a click tagged click_area "image",
 * then hands the tap to the callback, or runs fallback when the callback is null or throws.
 */
package app.ui

import android.view.View

class ImageClickListener(
    val holder: InspirationBannerViewHolder,
    val item: SearchCSIBannerItemModel,
    val callback: SearchCSIBannerCallback?,
    val fallback: () -> Unit,
) : DebouncedClickListener15(1000, true) {

    override fun onClick(v: View) {
        holder.reportEvent(
            item,
            LogEvent.CLICK,
            mMapOf(
                Pair("click_area", "image")
            ),
        )
        // Any Throwable from handleClick also runs fallback, so fallback can run twice if the
        // callback called it before failing.
        try {
            if (callback != null) {
                callback.handleClick(holder.itemView.context, item, fallback)
            } else {
                fallback()
            }
        } catch (e: Throwable) {
            fallback()
        }
    }
}
