/*
 * Shows one media thumbnail as an item in the choose-media list. dynamicInitView binds the views,
 * loads the thumbnail at the holder's layout size and observes view model state to reapply the
 * gray overlay and green-dot visibility. A click pushes the item into the view model as the chosen
 * list, the pick index, the current selection and the content, unless onSetGray has disabled
 * clicking. enable is true only when a context resolves and the view model matches its locale tag.
 */
package app.ui

import android.app.Activity
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R

class MediaChooseItemPresenter(
    val mediaModel: TikTokMediaModel,
    var chooseMediaViewModel: ChooseMediaViewModel,
    val lifecycleOwner: LifecycleOwner?,
    val greenDotVisible: Boolean
): MediaItemPresenter {
    var mediaChooseItemView: ThumbnailImageView?=null
    var grayView: View?=null
    var greenDot: View?=null
    /**
     * Toggled by onSetGray and onRecoverFromGray and read at click time, so the listener built
     * earlier follows the current value.
     */
    var enableClick = true


    override fun enable(): Boolean {
        val activity = ViewUtils.findContext(ServiceLocator.context) ?: return false
        return chooseMediaViewModel.matchesLocaleTag(activity)
    }

    override fun getImageView(): View? = null

    override fun getClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            if(!enableClick){
                return@OnClickListener
            }
            val mediaItem = ItemConverter.fromTikTokModel(mediaModel)

            chooseMediaViewModel.updateChooseMediaItemList(it.context,listOf(mediaItem))

            // The clicked view's tag must hold its Int position; a missing or non-Int tag throws
            // at this cast.
            val pos = it.tag as Int
            chooseMediaViewModel.updatePickIndexWithNotify(pos)
            chooseMediaViewModel.updateCurrentSelectId(mediaItem)

            // The item is first set as the chosen list, then the index and selection are updated,
            // and the content is notified last.
            chooseMediaViewModel.updateContentWithNotify(mediaItem)
        }
    }

    override fun onSetGray() {
        enableClick = false
    }

    override fun onRecoverFromGray() {
        enableClick = true
    }

    override fun needGray(): Boolean = true

    override fun setViewPosition(position: Int) {

    }
    override fun onFirstScreenLoaded(pos:Int){
    }
    override fun needFullSpan() = false

    override fun setAlbumActivity(activity: Activity) {
    }

    override fun layoutRes(): Int {
        return R.layout.bgp
    }

    override fun dynamicInitView(holder: View) {
        holder.findViewById<TextView>(R.id.x05)?.setText(R.string.cob)

        mediaChooseItemView=holder.findViewById(R.id.nkn)
        grayView = holder.findViewById(R.id.ix3)
        // 0 equals View.VISIBLE, so the gray overlay starts out shown.
        grayView?.let { ViewUtils.setVisibility(0, it) }
        greenDot = holder.findViewById(R.id.iq4)
        val lp = holder.layoutParams
        greenDot?.let { ViewUtils.setVisibility(if(greenDotVisible) View.VISIBLE else View.GONE, it) }
        // The thumbnail is decoded at the holder's layout width and height; without layout params,
        // or without an image view and context, nothing is loaded.
        lp?.run {
            val imageView = mediaChooseItemView
            val size = Size(width, height)
            val listener = ImageLoadListener()
            val uri = FileUtils3.getUri(mediaModel.path)
            val context = imageView?.context
            if (imageView != null && context != null) {
                imageView.load(context, uri, size, listener)
            }
        }
        // State is observed only when a lifecycle owner is given, and each state change resets the
        // overlay and dot visibility whatever the state holds.
        lifecycleOwner?.let {
            BaseJediViewModel.observeState(chooseMediaViewModel, it, ModelCallback.INSTANCE) { chooseMedialState ->
                grayView?.setVisibility(0)
                greenDot?.setVisibility(if(greenDotVisible) View.VISIBLE else View.GONE)
            }
        }
    }
}
