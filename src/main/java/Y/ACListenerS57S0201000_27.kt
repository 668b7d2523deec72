/*
 * Dispatches a click on `$r8$id` across seven cases. `$fancyCheck` holds the owner object,
 * `$index` holds a position and `$backupStrategy` holds a payload, and each is cast differently
 * per case. Cases 0–2 forward an orientation choice to the adapter callbacks. Case 3 selects a
 * chat bubble in the view model, logs a click event and redraws the list decorations. Case 4
 * restyles a button once and records the choice, while cases 5 and 6 pass a selected hashtag item
 * to a callback.
 */
package Y

import X.ChatCustomizeDecoration
import X.ChatCustomizeResourceProvider
import X.ChatPageType
import X.EventTracker43
import X.HashtagItem2
import X.HashtagViewHolder2
import X.ListUtils17
import X.OrientationAdapter
import X.RecyclerAdapterHolder
import X.ServiceLocator15
import X.TextViewHolder8
import X.TuxButton
import X.ValueBox
import X.mapOfPairs
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.model.OrientationInfo
import com.ss.android.ugc.aweme.compliance.business.agegate.coarsetonarrow.AgeGateCTNViewModel
import com.ss.android.ugc.aweme.models.MessageBubbleStyle
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtag
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS128S0101000_27

/**
 * `$index` is a list position in every case. In case 3 it is also the basis for the reported rank.
 */
class ACListenerS57S0201000_27(
    var `$fancyCheck`: Any?,
    var `$index`: Int,
    var `$backupStrategy`: Any?,
    val `$r8$id`: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ids 0, 1 and 2 run identical code, and an id above 6 does nothing.
        when (this.`$r8$id`) {
            // The orientation info cast allows null, so a null payload is passed on as is.
            0 -> {
                (`$fancyCheck` as OrientationAdapter).callbacks.selectOrientation(
                    this.`$index`,
                    `$backupStrategy` as OrientationInfo?,
                )
            }
            1 -> {
                (`$fancyCheck` as OrientationAdapter).callbacks.selectOrientation(
                    this.`$index`,
                    `$backupStrategy` as OrientationInfo?,
                )
            }
            2 -> {
                (`$fancyCheck` as OrientationAdapter).callbacks.selectOrientation(
                    this.`$index`,
                    `$backupStrategy` as OrientationInfo?,
                )
            }
            3 -> {
                val chatCustomizeViewModel = (`$fancyCheck` as ChatCustomizeDecoration).chatCustomizeViewModel
                var position = this.`$index`
                val chatCustomizeResourceHelper = ChatCustomizeResourceProvider.getHelper()
                // Without a resource helper there is no state update and no event, but the
                // decorations are still invalidated.
                if (chatCustomizeResourceHelper != null) {
                    // The index is shifted down by one, so index 1 reads the first entry of
                    // bubbleIds.
                    val bubbleId = ListUtils17.getItemAt(position - 1, chatCustomizeViewModel.bubbleIds)
                    val bubbleInfo = ValueBox<MessageBubbleStyle?>()
                    // When no bubble id was found, the style stays null.
                    bubbleInfo.element = if (bubbleId != null) chatCustomizeResourceHelper.getBubbleStyles().get(bubbleId) else null
                    // The state is updated before the tracking values are read, so the event
                    // describes the new selection.
                    chatCustomizeViewModel.setState(AwS128S0101000_27(position, bubbleInfo, 2))
                    val conversationId = chatCustomizeViewModel.conversationId
                    val isGroupChat = chatCustomizeViewModel.isGroupChat
                    val fromLongPress = chatCustomizeViewModel.fromLongPress
                    val bubbleStyle = bubbleInfo.element
                    // Rank is the index plus one, so index 3 is reported as rank "4".
                    position++
                    ServiceLocator15.INSTANCE.refresh()
                    val pairs = arrayOf(
                        Pair("enter_from", ChatPageType.getEnterFrom(isGroupChat, fromLongPress)),
                        Pair("enter_method", if (fromLongPress) "long_press_chat_bubble" else "setting_chat_bubble"),
                        Pair("chat_type", if (isGroupChat) "group" else "private"),
                        Pair("conversation_id", conversationId),
                        Pair("rank", position.toString()),
                        Pair(
                            "is_bubble_label",
                            if (bubbleStyle != null &&
                                (bubbleStyle.data.startDate != null && bubbleStyle.data.endDate != null || bubbleStyle.label.length > 0)
                            ) "1" else "0",
                        ),
                        Pair("bubble_id", bubbleStyle?.resourceId ?: "default"),
                    )
                    EventTracker43.trackEventAll("ttsocial_chat_bubble_click", mapOfPairs(*pairs))
                }
                (`$backupStrategy` as RecyclerView).invalidateItemDecorations()
            }
            4 -> {
                val textViewHolder8 = `$fancyCheck` as TextViewHolder8
                // Only the first click restyles the button, tracks and sets the stage. Later
                // clicks do nothing because isClickInit stays true.
                if (!textViewHolder8.isClickInit) {
                    textViewHolder8.isClickInit = true
                    (`$backupStrategy` as TuxButton).setTuxFont(42)
                    (`$backupStrategy` as TuxButton).setBackground(textViewHolder8.context.getDrawable(R.drawable.bav))
                    (`$backupStrategy` as TuxButton).setTextColor(R.attr.bw)
                    // The tracked value is the backup strategy at `$index`, read through
                    // ListProtector.
                    textViewHolder8.eventTracker.trackClick(ListProtector.get(textViewHolder8.backupStrategies, this.`$index`))
                    (textViewHolder8.ageGateCTNViewModel.value as AgeGateCTNViewModel).setLastOptionStage(1)
                }
            }
            5 -> {
                val recyclerAdapterHolder = `$fancyCheck` as RecyclerAdapterHolder
                val selectItem = ListProtector.get(`$backupStrategy` as List<*>, this.`$index`) as HashtagItem2
                // The whole list is refreshed before the selected item is handed to the callback.
                recyclerAdapterHolder.notifyDataSetChanged()
                recyclerAdapterHolder.selectBtnCallback.onItemSelected(selectItem)
            }
            6 -> {
                // An adapter position of -1 is RecyclerView.NO_POSITION, meaning the holder is not
                // bound to an item, so the click is ignored.
                if ((`$fancyCheck` as HashtagViewHolder2).adapterPosition != -1) {
                    val hashtagViewHolder2 = `$fancyCheck` as HashtagViewHolder2
                    val recommendHashtag = `$backupStrategy` as RecommendHashtag
                    // Both the holder's current adapter position and the stored `$index` are
                    // passed, along with the hashtag.
                    hashtagViewHolder2.onHashtagSelected.invoke(hashtagViewHolder2.adapterPosition, this.`$index`, recommendHashtag)
                }
            }
        }
    }
}
