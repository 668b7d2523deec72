package app.ui

import Y.ACListenerS142S0100000_24
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS551S0100000_24

class AiLiveAnchorViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView),
    IndexedCallback2<AILiveBannerItem>, TitleProvider {

    val konwledge: ImageView? = itemView.findViewById(R.id.dpr)
    var anchorItem: AILiveBannerItem? = null
    val coverView: SmartImageView? = itemView.findViewById(R.id.etu)

    init {
        // Looked up without keeping the result.
        itemView.findViewById<View>(R.id.xvx)
    }

    val drawableLazy = LazyFactory2.create(AwS551S0100000_24(this, 2261))
    val aiLiveServiceLazy = LazyFactory2.create(AFwS202S0000000_24.`get$arr$`(378))
    val aiLiveService: IAILiveService get() = aiLiveServiceLazy.value as IAILiveService

    override val title: String
        get() = ""

    override fun onItemChanged(value: Int, value2: DiffItem2) {
        anchorItem = value2 as AILiveBannerItem
        setClickListener(konwledge, ACListenerS142S0100000_24(this, 154))
        setOnClick(ACListenerS142S0100000_24(this, 155), rootView)
        coverView?.let { svc ->
            svc.clipToOutline = true
            svc.outlineProvider = RoundedOutlineProvider3(14)
            svc.setImageRequest(LightenImageRequestBuilder(aiLiveService.getAILivePhotoEntranceDynamicCoverUrl()).apply {
                placeholderDrawable = drawableLazy.value as Drawable
                failureDrawable = drawableLazy.value as Drawable
                isAnimated = true
            }.build())
        }
    }
}
