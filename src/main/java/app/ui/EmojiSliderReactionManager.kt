/*
 * Builds a bottom sheet that shows an emoji slider sticker's average vote and answer count above a
 * list of reactions, and serves as the PollListener3 that opens it. The constructor does all setup
 * in order: it inflates the layout, builds the nav bar with a close icon, sets up a fixed-height
 * sheet, fills the slider header when the sticker has emoji slider data, attaches a paging loader
 * to the list, and observes the view model's reactionItems. showReactions opens the sheet,
 * submitReaction starts a vote coroutine, and bindAweme passes the video to the view model.
 */
package app.ui

import app.callbacks.DispatchingObserver
import app.callbacks.DispatchingRunnable

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.emojisticker.api.model.StickerInteractionDetailsInsertion
import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.component.EmojiSliderStickerReactionCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS549S0100000_22

class EmojiSliderReactionManager(
    val context: Context,
    struct: InteractStickerStruct?,
    val eventLogParams: EventLogParams
) : PollListener3 {
    /**
     * Last list passed to showReactions; empty until then.
     */
    var insertions = emptyList<StickerInteractionDetailsInsertion>()
    val viewModelLazy = LazyFactory2.create(AwS549S0100000_22(this, 2662))
    
    val fragmentManagerLazy = LazyFactory2.create(AwS549S0100000_22(this, 2661))
    
    /**
     * Both lateinit fields are assigned at the very start of init, before anything reads them.
     */
    lateinit var cellList: CellListView
    lateinit var rootView: View
    /**
     * Set once in init; showReactions reaches it through a safe call.
     */
    var sheet: TuxSheet? = null

    init {
        rootView = ViewUtils5.inflate(R.layout.c5x, ViewUtils5.layoutInflater(context), null)
        cellList = rootView.findViewById(R.id.gm2)
        ViewUtils5.setVisibility(8, cellList)
        
        val nav = ModelBuilder().apply {
            this.navTitle = NavTitle().apply { this.title = context.getString(R.string.ifr) }
            this.setActions(arrayOf<NavAction>(TuxIconConfig().apply {
                this.setup()
                this.iconResId = R.raw.icon_x_mark_small
                this.onClick(AwS549S0100000_22(this@EmojiSliderReactionManager, 2663))
            }))
            this.showDivider = false
        }
        
        sheet = SheetConfig7(false, 0).apply {
            this.sheet.navActions = nav
            this.sheet.alignment = null 
            this.sheet.contentView = rootView
            this.setState(1)
            // The sheet height is fixed: 616 dp converted to pixels through the two helpers.
            this.sheet.fixedHeightPx = DimensionUtils2.toPx(DpConverter2.dpToPx(616))
            this.sheet.useAltSheetLayout = false
        }.sheet

        // The header is filled only when the sticker has emoji slider data; otherwise the emoji,
        // bar and vote text keep their layout defaults.
        if (struct != null && struct.getEmojiSliderStickerStruct() != null) {
            val emojiView: ImageView = rootView.findViewById(R.id.lbp)
            val bar: SeekBar = rootView.findViewById(R.id.tb6)
            val votes: TextView = rootView.findViewById(R.id.yie)
            
            val content = struct.getEmojiSliderStickerStruct().getEmojiContent()
            emojiView.setImageBitmap(BadgeBitmapFactory.createBadgeBitmap(DimensionUtils2.toPx(DpConverter2.dpToPx(32)), content))
            
            val average = struct.getEmojiSliderStickerStruct().getVoteAverage()
            val count = struct.getEmojiSliderStickerStruct().getAnswerCount()
            
            // A fractional average is cut toward zero by toInt (72.9 gives 72), and a null average
            // gives 0; the disabled bar only displays the value.
            bar.progress = average?.toInt() ?: 0
            bar.isEnabled = false
            // The thumb and the vote text use the same check on count; when it fails, the thumb is
            // removed and a fixed string replaces the formatted count.
            bar.thumb = if (LongValueChecker.isValid(count)) context.getDrawable(R.drawable.brp) else null
            HandlerHook.viewPost(bar, DispatchingRunnable(bar, this, emojiView, 11))
            
            votes.text = if (LongValueChecker.isValid(count)) 
                ViewUtils5.formatText(context.getString(R.string.ifv), *arrayOf(count)) 
            else context.getString(R.string.ifw)
        }

        cellList.registerCellTypes(EmojiSliderStickerReactionCell::class.java)
        
        // The loader adds a footer with span 3 using the loading footer cell and becomes the
        // list's data source.
        val loader = EmojiSliderPowerListLoader(this, ListConfig3().apply {
            this.hasFooter = true
            this.footerSpan = 3
            this.footerCell = LoadingFooterCell::class.java
        })
        cellList.setData(loader)

        // The owner comes from the detail feed service for the current page when that returns one,
        // else from the context; with neither, reactionItems is never observed.
        val lifecycleOwner = pluggableSpi(IDetailFeedSafService::class.java)?.getLifecycleOwner(ActivityStack2.currentPage()?.getFragment()) 
            ?: ActivityResolver2.findLifecycleOwner(context)
            
        if (lifecycleOwner != null) {
            (viewModelLazy.getValue() as PollViewModel).reactionItems.observe(lifecycleOwner, DispatchingObserver(this, 35))
        }
    }

    override fun showReactions(emojis: List<StickerInteractionDetailsInsertion>) {
        (fragmentManagerLazy.getValue() as FragmentManager?)?.let { sheet?.show(it, "EmojiSliderReactionMgr") }
        insertions = emojis
    }

    override fun submitReaction(index: Int, emoji: String, text: String) {
        // The coroutine runs in a newly created scope on the default dispatcher, so no lifecycle
        // in this class cancels it.
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.Default),
            null, null,
            EmojiSliderVoteCoroutine(this, emoji, text, index, null),
            3
        )
    }

    override fun bindAweme(aweme: Aweme?) {
        (viewModelLazy.getValue() as PollViewModel).updateAweme(aweme)
    }
}
