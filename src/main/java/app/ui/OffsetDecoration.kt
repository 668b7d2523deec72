/*
 * Sets per-item spacing for RecyclerView lists. The fixed kind picks one private routine, which
 * writes into the offset rectangle for the child being laid out. Each routine casts owner to the
 * one type it needs, so an owner of another type makes that kind throw ClassCastException on the
 * first layout pass. The horizontal routines share one scheme: a larger edge gap on the outer side
 * of the first item, half-gaps between neighbours so that adjacent halves add up, and the sides
 * swapped when right-to-left applies. The content routine reads the owner's message lists to
 * choose a top margin, and kinds outside 0–6 fall back to the base decoration.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.series.feed.profile.assme.SeriesProfileTabAssem
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.product.TakoProductListAssem
import com.ss.android.ugc.aweme.tako.botpage.components.userlist.TakoUserListAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoListAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem

/**
 * Item offsets for several lists; [kind] picks the layout and [owner] is the screen that owns the list.
 *
 * Kinds:
 *    0: SeriesProfileTabAssem — 50dp bottom under the last item unless more pages follow, else 0
 *    1: TakoUserListAssem — first: edge/half; last: half/top; middle: half/half; mirrored for RTL cards
 *    2: TakoVideoListAssem — same, RTL taken from the layout flag or from the card
 *    3: TakoContentAssem — top margin chosen by message type
 *    4: TakoProductListAssem — same as 1
 *    5: TakoImageCreateTabFragment — two-column grid, left/right by pos%2, top=8dp, extra bottom under the last row
 *    6: Context owner — 4dp between items, 12dp edges in video mode with a selected template, mirrored for RTL
 *   other: default offsets
 */
open class OffsetDecoration(var owner: Any, val kind: Int) : ItemSpacingDecoration5() {

    /**
     * Called for each child during layout; kind is a val, so the branch taken never changes for
     * one decoration instance.
     */
    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        when (kind) {
            6 -> offsetEditorTabs(outRect, view, parent, state)
            1 -> offsetUserList(outRect, view, parent, state)
            2 -> offsetVideoList(outRect, view, parent, state)
            4 -> offsetProduct(outRect, view, parent, state)
            5 -> offsetImageGrid(outRect, view, parent, state)
            3 -> offsetContent(outRect, view, parent, state)
            0 -> offsetSeriesProfile(outRect, view, parent, state)
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    // ── Kind 0: SeriesProfileTabAssem ──

    private fun offsetSeriesProfile(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        // The base offsets are applied first, so this routine changes only the bottom and the
        // other three sides keep what the base decoration set.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.getLayoutManager()
        // With no layout manager no item counts as last, so every bottom stays 0. Example: with 20
        // items, the child at adapter position 19 is the last one.
        val isLastItem = adapter != null && position == adapter.itemCount - 1
        if (isLastItem) {
            val owner = (owner as SeriesProfileTabAssem)
            val vm = owner.getViewModel()
            val response = (vm.getState() as PagingState2).response
            // hasMore is compared to true, so a null flag is treated like a null response: no
            // further pages, and the last item gets the 50dp gap.
            val hasMore = response != null && response.hasMore == true
            if (hasMore) {
                outRect.bottom = 0
            } else {
                outRect.bottom = DimensionUtils2.px(DpConverter2.dp(50))
            }
        } else {
            outRect.bottom = 0
        }
    }

    // ── Kind 1: TakoUserListAssem ──

    private fun offsetUserList(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val position = parent.getChildAdapterPosition(view)
        var edgePx: Int
        var bottomHalf: Int
        // The first-position test wins over the last-position test, so a list with one item gets
        // the edge padding on its leading side and a half-gap, not the top space, on its trailing
        // side.
        if (position == 0) {
            val chatAbility = (owner as TakoUserListAssem).userLazyOne.value as TakoChatUIAbility?
            chatAbility?.isInputVisible()
            edgePx = ViewLayoutUtils5.getEdgePaddingPx()
            bottomHalf = ViewLayoutUtils5.getBottomSpacePx() / 2
        } else if (position == state.itemCount - 1) {
            edgePx = ViewLayoutUtils5.getBottomSpacePx() / 2
            bottomHalf = ViewLayoutUtils5.getTopSpacePx()
        } else {
            edgePx = ViewLayoutUtils5.getBottomSpacePx() / 2
            // Example: if the bottom space is 16px, a middle item gets 8px on each side, so two
            // neighbours sit 16px apart; integer division drops the remainder, so 15px gives 7px
            // per side.
            bottomHalf = ViewLayoutUtils5.getBottomSpacePx() / 2
        }
        val cardAbility = (owner as TakoUserListAssem)
        val isRtl = CardRtlUtils.isRtlCard(cardAbility.userLazyTwo.value as TakoCardAbility?)
        // In right-to-left cards the two values swap sides, so the first item's edge padding lands
        // on the right.
        if (isRtl) {
            outRect.left = bottomHalf
            outRect.right = edgePx
        } else {
            outRect.left = edgePx
            outRect.right = bottomHalf
        }
    }

    // ── Kind 2: TakoVideoListAssem ──

    private fun offsetVideoList(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val position = parent.getChildAdapterPosition(view)
        var edgePx: Int
        var bottomHalf: Int
        if (position == 0) {
            val chatAbility = (owner as TakoVideoListAssem).chatAbilityLazy.value as TakoChatUIAbility?
            chatAbility?.isInputVisible()
            edgePx = ViewLayoutUtils5.getEdgePaddingPx()
            bottomHalf = ViewLayoutUtils5.getBottomSpacePx() / 2
        } else if (position == state.itemCount - 1) {
            edgePx = ViewLayoutUtils5.getBottomSpacePx() / 2
            bottomHalf = ViewLayoutUtils5.getTopSpacePx()
        } else {
            edgePx = ViewLayoutUtils5.getBottomSpacePx() / 2
            bottomHalf = ViewLayoutUtils5.getBottomSpacePx() / 2
        }
        val isRtl: Boolean
        // Unlike kinds 1 and 4, the direction comes from the global layout check while the flag is
        // on, and from the card ability only when it is off.
        if (TakoLayoutFlags.isEnabled()) {
            isRtl = RtlUtils6.isRtl()
        } else {
            isRtl = CardRtlUtils.isRtlCard((owner as TakoVideoListAssem).getCardAbility())
        }
        if (isRtl) {
            outRect.left = bottomHalf
            outRect.right = edgePx
        } else {
            outRect.left = edgePx
            outRect.right = bottomHalf
        }
    }

    // ── Kind 3: TakoContentAssem messages ──

    private fun offsetContent(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val owner = (owner as TakoContentAssem)
        val isNewList = MessageLayoutFlags.isOuterLayoutOpt()
        val position = parent.getChildAdapterPosition(view)
        // With the flag on, the top margin comes only from the item in currentMessages at this
        // position, or from the default when there is no item; lastMessages is not read.
        if (isNewList) {
            val currentMessages = owner.currentMessages
            val messageState = ListUtils17.getItemOrNull(position, currentMessages) as MessageListState?
            val topMargin = if (messageState != null) messageState.getMessageTopMargin() else BubbleMarginConfig.getDefault()
            outRect.top = topMargin
        } else {
            var topPx: Int
            val messages = owner.lastMessages
            // Positions outside lastMessages get the default top margin, and so does a missing
            // list or the negative position of a view with no adapter position.
            if (position < 0
                || messages == null
                || position >= messages.size
            ) {
                outRect.top = TakoAnswerDimens.getDefaultSizeToken()
            } else {
                var model: MessageListState? =
                    if (owner.lastMessages != null) {
                        ListProtector.get(owner.lastMessages, position) as MessageListState?
                    } else {
                        null
                    }
                if (model is ServerMessageModel) {
                    val serverMsg = model as ServerMessageModel
                    val msgType = serverMsg.messageType
                    // Types 0 and 1 get the default, and types 2 and 3 depend on the sender. Any
                    // other type leaves outRect.top as the rectangle already held it.
                    if (msgType != 0 && msgType != 1) {
                        // Other message types keep the current top offset
                        if (msgType == 2 || msgType == 3) {
                            outRect.top = if (serverMsg.message.sender.senderType == 1) {
                                (TakoAnswerDimens.sizeTokenB.value as Number).toInt()
                            } else {
                                TakoAnswerDimens.getDefaultSizeToken()
                            }
                        }
                    } else {
                        outRect.top = TakoAnswerDimens.getDefaultSizeToken()
                    }

                    // When the experiment is on, a known hasAction value overrides the top chosen
                    // above: true gives 3dp and false gives 8dp. A null value keeps the earlier
                    // choice.
                    if (DisclaimerStyleExperiment.isEnabled()) {
                        val visible = serverMsg.displayState.hasAction
                        if (visible != null) {
                            outRect.top = DimensionUtils2.px(DpConverter2.dp(if (visible == true) 3 else 8))
                        }
                    }
                } else if (model is TakoFirstSugTitle) {
                    outRect.top = (TakoAnswerDimens.sizeTokenF.value as Number).toInt()
                } else if (model is ServerSug2) {
                    val sugState = model as ServerSug2
                    val sug = sugState.sug
                    val isMiddlePage = sug.isMiddlePageSug
                    val isFirstSug = sug.isFirstSug
                    val list = owner.lastMessages
                    val adjacentIsTitle =
                        if (list != null) {
                            ListUtils17.getItemOrNull(position - 1, list)
                        } else {
                            null
                        }
                    // A suggestion directly after a first-suggestion title takes token E, whatever
                    // the middle-page and session checks below would give.
                    if (adjacentIsTitle is TakoFirstSugTitle) {
                        topPx = (TakoAnswerDimens.sizeTokenE.value as Number).toInt()
                    } else if (!isMiddlePage) {
                        // Checks for suggestions outside the middle page run in order: an active
                        // session gives 0, a first suggestion then looks at the previous item, and
                        // anything else takes token H.
                        val hasSession = SugSessionChecker.isSessionActive(sugState.sug)
                        if (hasSession) {
                            topPx = DimensionUtils2.px(DpConverter2.dp(0))
                        } else if (isFirstSug) {
                            val list2 = owner.lastMessages
                            if (list2 != null) {
                                var itemModel = CollectionAccessUtils.getListItemOrNull(position - 1, list2) as MessageListState?
                                if (itemModel != null) {
                                    val msgObj = MessageExtractor3.extractMessage(itemModel)
                                    if (msgObj != null) {
                                        val mixFeed = msgObj.getMixFeed()
                                        // Token G is used only when the previous item's extracted
                                        // message has a mix feed with card type 1022. A missing
                                        // list, item, message or feed falls back to token D.
                                        topPx = if (mixFeed != null && mixFeed.cardType == 1022) {
                                            (TakoAnswerDimens.sizeTokenG.value as Number).toInt()
                                        } else {
                                            (TakoAnswerDimens.sizeTokenD.value as Number).toInt()
                                        }
                                    } else {
                                        topPx = (TakoAnswerDimens.sizeTokenD.value as Number).toInt()
                                    }
                                } else {
                                    topPx = (TakoAnswerDimens.sizeTokenD.value as Number).toInt()
                                }
                            } else {
                                topPx = (TakoAnswerDimens.sizeTokenD.value as Number).toInt()
                            }
                        } else {
                            topPx = (TakoAnswerDimens.sizeTokenH.value as Number).toInt()
                        }
                    } else {
                        // Middle-page suggestions that do not follow a title get no top gap.
                        topPx = 0
                    }
                    outRect.top = topPx
                } else {
                    outRect.top = TakoAnswerDimens.getDefaultSizeToken()
                }
            }
        }
    }

    // ── Kind 4: TakoProductListAssem ──

    private fun offsetProduct(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val position = parent.getChildAdapterPosition(view)
        var edgePx: Int
        var bottomHalf: Int
        if (position == 0) {
            val chatAbility = (owner as TakoProductListAssem).productLazyOne.value as TakoChatUIAbility?
            chatAbility?.isInputVisible()
            edgePx = ViewLayoutUtils5.getEdgePaddingPx()
            bottomHalf = ViewLayoutUtils5.getBottomSpacePx() / 2
        } else if (position == state.itemCount - 1) {
            edgePx = ViewLayoutUtils5.getBottomSpacePx() / 2
            bottomHalf = ViewLayoutUtils5.getTopSpacePx()
        } else {
            edgePx = ViewLayoutUtils5.getBottomSpacePx() / 2
            bottomHalf = ViewLayoutUtils5.getBottomSpacePx() / 2
        }
        val cardAbility = (owner as TakoProductListAssem)
        val isRtl = CardRtlUtils.isRtlCard(cardAbility.productCardLazy.value as TakoCardAbility?)
        if (isRtl) {
            outRect.left = bottomHalf
            outRect.right = edgePx
        } else {
            outRect.left = edgePx
            outRect.right = bottomHalf
        }
    }

    // ── Kind 5: TakoImageCreateTabFragment image grid ──

    private fun offsetImageGrid(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // isLeft is 0 for even positions and 1 for odd ones. The multiplication happens before the
        // division, so isLeft * 8 / 2 is 0 or 4.
        val isLeft = position % 2
        // Example: position 4 gives left 8dp and right 4dp, and position 5 gives left 4dp and
        // right 8dp. The grid therefore has 8dp outer edges and 4dp + 4dp = 8dp between columns. A
        // negative position gives remainder -1 here, which yields 12dp left and 0dp right.
        val leftPx = DimensionUtils2.px(DpConverter2.dp(8 - isLeft * 8 / 2))
        val rightPx = DimensionUtils2.px(DpConverter2.dp((isLeft + 1) * 8 / 2))
        outRect.left = leftPx
        outRect.right = rightPx
        val topPx = DimensionUtils2.px(DpConverter2.dp(8))
        outRect.top = topPx
        val fragment = (owner as TakoImageCreateTabFragment)
        // Index of the first item in the last row of two. Example: 5 items give ((5 + 1) / 2 - 1)
        // * 2 = 4, so only position 4 gets the extra bottom space; 6 items also give 4, which
        // covers positions 4 and 5.
        val lastRowStart = ((itemCount + 2 - 1) / 2 - 1) * 2
        // Rows above the last one leave the bottom as the rectangle already held it.
        if (position >= lastRowStart) {
            // The last row's bottom is 64dp plus the larger of 42dp and the navigation bar height,
            // so items clear the navigation bar even when it is taller than 42dp.
            val bottomPx = DimensionUtils2.px(DpConverter2.dp(64)) + Math.max(
                DimensionUtils2.px(DpConverter2.dp(42)),
                ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(fragment.getContext())
            )
            // An extra 50dp is added only when the video mode flag equals the configured video
            // mode value.
            outRect.bottom = bottomPx + if ((TemplateSquareVideoConfig.videoModeFlag.value as Number).toInt() == TemplateSquareVideoConfig.videoModeValue) {
                DimensionUtils2.px(DpConverter2.dp(50))
            } else {
                0
            }
        }
    }

    // ── Kind 6: Context-owned horizontal list ──

    private fun offsetEditorTabs(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        val position = parent.getChildAdapterPosition(view)
        val edgePx: Int
        // The 12dp outer edge applies only when video mode is on and a template is selected;
        // otherwise the first and last items have no outer gap.
        if (TemplateSquareVideoConfig.isVideoModeEnabled()) {
            if (TakoImageEditor.selectedTemplateId != null) {
                edgePx = DimensionUtils2.px(DpConverter2.dp(12))
            } else {
                edgePx = DimensionUtils2.px(DpConverter2.dp(0))
            }
        } else {
            edgePx = DimensionUtils2.px(DpConverter2.dp(0))
        }
        var firstPx: Int
        var lastPx: Int
        // The first item gets the edge on its leading side and 4dp trailing, and the last gets 4dp
        // leading and the edge trailing. Middle items get 4dp on both sides, giving 8dp between
        // neighbours. A single item matches position 0 first.
        if (position == 0) {
            firstPx = edgePx
            lastPx = DimensionUtils2.px(DpConverter2.dp(4))
        } else if (position == state.itemCount - 1) {
            firstPx = DimensionUtils2.px(DpConverter2.dp(4))
            lastPx = edgePx
        } else {
            firstPx = DimensionUtils2.px(DpConverter2.dp(4))
            lastPx = DimensionUtils2.px(DpConverter2.dp(4))
        }
        // The direction check casts owner to Context, so kind 6 needs a Context owner. In
        // right-to-left layouts the leading values go to the right side.
        if (RtlUtils4.isRtlLayout(owner as Context)) {
            outRect.left = lastPx
            outRect.right = firstPx
        } else {
            outRect.left = firstPx
            outRect.right = lastPx
        }
    }
}
