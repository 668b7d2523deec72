/*
 * Binds nullable Emoji items to ImageItemViewHolder rows, loading each emoji's animateUrl into the
 * row image and giving every bound holder the adapter's current invokeLambda.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.emoji.model.Emoji
import kotlin.jvm.internal.AwS606S0100000_10

class AnimatedEmojiAdapter : BaseListAdapter<ImageItemViewHolder, Emoji?>(null) {

    var invokeLambda : AwS606S0100000_10? = null

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageItemViewHolder(parent)
    }

    override fun onBindBasicViewHolder(basicHolder: RecyclerView.ViewHolder, realPosition: Int) {
        val holder = basicHolder as ImageItemViewHolder
        val emoji = getItemAt(realPosition)
        // A null item is skipped, so a recycled row keeps its previous image and invokeLambda.
        if (emoji != null) {
            ImImageLoader.loadAnimatedUrl(holder.image, emoji.animateUrl)
            holder.invokeLambda = invokeLambda
        }
    }
}
