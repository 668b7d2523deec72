package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10

class PanelTitleViewHolder(parent: ViewGroup, val fragment: Fragment) :
        RecyclerView.ViewHolder(
            ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.context), R.layout.bdk, parent, false)
        ) {

    val playerView: TuxPlayerView = itemView.findViewById(R.id.ppo)
    val titleText: TuxTextView = itemView.findViewById(R.id.ppp)
    val titleLazy = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(74))
    val presenter: FeedPlayerController

    init {
        ViewUtils5.setGoneVisibility(View.GONE, playerView.findViewById<ImageView>(R.id.i9t))
        ViewUtils5.setVisibilityGone(playerView.findViewById<SeekBarView>(R.id.q2b), View.GONE)
        // Shared player manager is created on first use
        if (PlayerManagerHolder.instance == null) {
            PlayerManagerHolder.instance = PlayerManager()
        }
        val playerManager = PlayerManagerHolder.instance
        presenter = FeedPlayerController(this, playerView, playerManager)
        itemView.tag = this
    }


    fun setTitle(title: String) {
        if (title.isEmpty()) {
            ViewUtils5.setVisibilityInvisible(titleText, View.GONE)
        } else {
            if (titleText.visibility != View.VISIBLE) {
                ViewUtils5.setVisibilityInvisible(titleText, View.VISIBLE)
            }
            titleText.text = title
        }
    }
}
