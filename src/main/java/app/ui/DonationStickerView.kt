/*
 * Displays a donation sticker. The same layout is inflated into the view by whichever constructor
 * is used. bindStruct then fills in the icon, the organisation line and a match text read from
 * key-value storage. Child views are looked up lazily, so they are resolved only after the layout
 * exists.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS535S0100000_8

class DonationStickerView : StickerView<DonationStickerModel> {
    private var donationStateContainer: ObservableState3<DonationStickerModel>? = null
    private var lifecycleOwner: LifecycleOwner? = null
    
    /**
     * Each child view is resolved on first read, which comes after a constructor has inflated the
     * layout into this view.
     */
    private val iconLazy = LazyFactory2.lazyValue(AwS532S0100000_5(this, 769))
    val iconImageView: AvatarImageView4 get() = iconLazy.value as AvatarImageView4
    
    private val supportOrgLazy = LazyFactory2.lazyValue(AwS535S0100000_8(this, 1015))
    val supportOrgText: TextView get() = supportOrgLazy.value as TextView
    
    private val matchTextLazy = LazyFactory2.lazyValue(AwS535S0100000_8(this, 1014))
    private val matchText: TextView get() = matchTextLazy.value as TextView

    constructor(c: HostActivity, koc: StickerLayerConfig) : super(0, c, null, koc) {
        val from = ViewUtils5.from(c)
        // Passing true attaches the inflated layout directly to this view, and the second
        // constructor does the same.
        ViewUtils5.inflate(from, R.layout.boh, this, true)
    }

    constructor(context: Context) : super(0, 14, context, null) {
        val from = ViewUtils5.from(context)
        ViewUtils5.inflate(from, R.layout.boh, this, true)
    }

    /**
     * The repository is read again on every call, so the text shows the latest stored value. If
     * the key is absent, the given default is shown. View cdr is made non-clickable each time this
     * runs.
     */
    fun refreshDonationText() {
        val kevaData = Keva.getRepo("donation_sticker")
        val matchSponsorText = kevaData.getString("donation_match_text", "")
        matchText.text = matchSponsorText
        findViewById<View>(R.id.cdr).isClickable = false
    }

    override fun bindStruct(interactStickerStruct: InteractStickerStruct, stickerModel: StickerModel) {
        // The struct is always stored, but the text and icon are filled in only when the model is
        // a DonationStickerModel.
        this.struct = interactStickerStruct
        
        if (stickerModel is DonationStickerModel) {
            refreshDonationText()
            val model = stickerModel
            ImageLoader7.loadImage(iconImageView, model.iconUri, -1, -1)
            // The organisation line is a string resource formatted with the model's name as its
            // single argument.
            supportOrgText.text = ViewUtils5.format(context.getString(R.string.he0), *arrayOf(model.name))
        }
    }
}
