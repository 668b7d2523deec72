/*
 * Binds one row of a reaction list from a ReactionSheetData item. It resolves the row's views
 * lazily and puts one click listener on several of them. bindItem looks up the user in the local
 * contact store to set the masked name and the avatar. It marks the current user's own row with a
 * status label and view tags. It shows the reaction either as a loaded image or as emoji text. The
 * avatar loader is built around the same SmartImageView that shows image reactions.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import clickwrap.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

class ContactViewHolder3(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val avatarFrame: DeferredValue2<View> = LazyFactory2.create { view.findViewById<View>(R.id.ge3) }

    @JvmField
    val nameText: DeferredValue2<TuxTextView> = LazyFactory2.create { view.findViewById<TuxTextView>(R.id.n5y) }

    /**
     * Looks up the same view id as nameText, but typed as a plain TextView, so both handles point
     * to one view.
     */
    @JvmField
    val displayName: DeferredValue2<TextView> = LazyFactory2.create { view.findViewById<TextView>(R.id.n5y) }

    @JvmField
    val statusText: DeferredValue2<TuxTextView> = LazyFactory2.create { view.findViewById<TuxTextView>(R.id.i0d) }

    @JvmField
    val container: DeferredValue2<LinearLayout> = LazyFactory2.create { view.findViewById<LinearLayout>(R.id.daf) }

    @JvmField
    val avatarImage: DeferredValue2<SmartImageView> = LazyFactory2.create { view.findViewById<SmartImageView>(R.id.n5x) }

    @JvmField
    val avatarLoader: DeferredValue2<IDMAvatarLoader> = LazyFactory2.create { IDMAvatarLoader.Companion.create(getAvatarImage()) }

    fun bindItem(itemData: ReactionSheetData, excludedUidPrefix: String, onClickListener: View.OnClickListener) {
        // The same listener goes on the container, the name, the avatar image and the row itself,
        // so a tap on any of them reaches onClickListener.
        ViewUtils5.setClickListener(container.value, onClickListener)
        ViewUtils5.setTextClickListener(getNameText(), onClickListener)
        ViewUtils5.setImageClickListener(getAvatarImage(), onClickListener)
        ViewUtils5.attachListener(onClickListener, this.itemView)
        // The tag marks which views belong to the current user's own entry
        if (itemData.isSelf) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the label shows only on the
            // user's own row.
            ViewUtils5.setVisibility(statusText.value, 0)
            val statusTextView: TextView = statusText.value
            val view = this.itemView
            statusTextView.setText(view.context.getString(R.string.gwb))
            getNameText().setTag(1)
            getAvatarImage().setTag(1)
            container.value.setTag(1)
            // For self, the sub-view tags are 1 and the row tag is null; otherwise the sub-views
            // get null and the row gets 0.
            this.itemView.setTag(null)
        } else {
            ViewUtils5.setVisibility(statusText.value, 8)
            getNameText().setTag(null)
            getAvatarImage().setTag(null)
            container.value.setTag(null)
            this.itemView.setTag(0)
        }

        val avatarFrameView = avatarFrame.value
        // The avatar frame gets its own chain: the flag adds ClickListenerWrapper, then
        // TrackingClickListener wraps whichever listener results.
        val wrappedListener: View.OnClickListener = if (FeatureFlags134.enabled) ClickListenerWrapper(onClickListener) else onClickListener
        val clickListener = TrackingClickListener(wrappedListener)
        if (OfflineModeState.current.isOffline()) {
            // Injection happens only while offline and runs before setOnClickListener below.
            ViewListenerInjector.instance.injectViewListener(avatarFrameView)
        }
        avatarFrameView.setOnClickListener(clickListener)

        // Reads only the local database; if no user is found, the name is set to null and the
        // loader gets a null uid and avatar.
        val queryUser: IMUser? = IMContactServiceProvider.get().getUserStore().queryUser(itemData.uid, "", "im_local_db")

        val displayNameView: TextView = displayName.value
        displayNameView.setText(if (queryUser != null) DisplayNameUtils.getMaskedDisplayName(queryUser, excludedUidPrefix) else null)

        val reaction = itemData.reaction
        // AiMojiKey shows an image and hides the text, EmojiReaction does the reverse, NoReaction
        // changes neither view, and any other subtype throws.
        if (reaction is AiMojiKey) {
            ViewUtils5.setViewVisibility(0, getAvatarImage())
            val urlStruct = UrlStructFactory.toUrlStruct(reaction.urlData)
            val imageRequest = ImageRequestFactory4.create(ModelExt.toImageUrlModel(UrlListHelper.toUrlList(urlStruct)))
            imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
            imageRequest.target = getAvatarImage()
            ViewUtils5.loadImage(imageRequest)
            ViewUtils5.setViewVisibility(8, getNameText())
        } else if (reaction is EmojiReaction) {
            // This writes to the same view as displayName, so the emoji replaces the name set
            // above.
            getNameText().setText(reaction.emoji)
            ViewUtils5.setViewVisibility(0, getNameText())
            ViewUtils5.setViewVisibility(8, getAvatarImage())
        } else if (reaction !is NoReaction) {
            throw NoWhenBranchException()
        }

        val loader: IDMAvatarLoader = avatarLoader.value
        val uid = if (queryUser != null) queryUser.uid else null
        loader.loadAvatar(uid, if (queryUser != null) queryUser.displayAvatar else null, DMAvatarLoaderParams())
    }

    fun getAvatarImage(): SmartImageView {
        return avatarImage.value
    }

    fun getNameText(): TuxTextView {
        return nameText.value
    }
}
