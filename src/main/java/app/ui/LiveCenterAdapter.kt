/*
 * Supplies a RecyclerView with the live center's cards: a fixed number of base function rows
 * followed by one row per layout tab from the main view. Each position is turned into a view type
 * int, either from the name-to-card map when the native page renewal setting is on, or from three
 * fixed first rows plus layout name comparisons. onCreateViewHolder uses that int to pick the
 * holder class and layout, and types it does not list fall back to a Lynx card holder. Every
 * created holder gets the same controller as its host. Binding only passes the position on, and
 * the holders then look up their own data.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.CardType.DATA_BOARD
import app.ui.CardType.FLARE_CARD
import app.ui.CardType.GROWTH
import app.ui.CardType.LIVE_JOURNEY
import app.ui.CardType.LOP
import app.ui.CardType.PC_WEBSITE
import app.ui.CardType.PLAY_BOOK
import app.ui.CardType.PUNISH
import app.ui.CardType.STATUS
import app.ui.CardType.TIKTOK_SHOP
import app.ui.CardType.TIPS
import app.ui.CardType.TITLE
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

internal class LiveCenterAdapter(private val mainView: LiveCenterMainView, listener: LiveCenterController) : RecyclerAdapter<ViewHolder>() {

    private val listener: LiveCenterHost = listener

    override fun getItemCount(): Int {
        // Counts the base function rows plus one row per layout tab; a null tab list adds nothing,
        // so with baseFunctionCount 3 and 4 tabs there are 7 rows.
        return mainView.baseFunctionCount + (mainView.layoutTabs?.size ?: 0)
    }

    /**
     * Looks the position up in baseTabs first and, only when that gives no card type, in
     * layoutTabs shifted by baseFunctionCount; getOrNull turns out-of-range and negative indexes
     * into null. Example with baseFunctionCount 3: position 5 finds nothing in a shorter baseTabs
     * and reads layoutTabs[2], while position 1 reads baseTabs[1] and its fallback index -2 gives
     * null.
     */
    fun getItemConfig(position: Int): CardType? {
        Logger.d("LiveCenterMainView", "getItemConfig#$position")
        val mapping = LiveCenterMainView.layoutByName
        return mapping.get(mainView.baseTabs?.getOrNull(position)?.layoutName)
            ?: mapping.get(mainView.layoutTabs?.getOrNull(position - mainView.baseFunctionCount)?.layoutName)
    }

    override fun getItemViewType(position: Int): Int {
        return if (LiveCenterNativePageRenew.isEnable()) {
            // In the renewed page the type comes entirely from getItemConfig, and a position that
            // neither list maps yields 0.
            getItemConfig(position)?.type ?: 0
        } else when (position) {
            0 -> TITLE.type
            1 -> STATUS.type
            2 -> DATA_BOARD.type
            else -> {
                val realPos = position - mainView.baseFunctionCount
                val layoutName =
                    mainView.layoutTabs?.getOrNull(realPos)?.layoutName
                // Names outside the listed cards use the name's hash code (0 for a null name), so
                // those tabs reach onCreateViewHolder's fallback branch unless the hash equals a
                // listed card type.
                when {
                    layoutName == PUNISH.layoutName -> PUNISH.type
                    layoutName == GROWTH.layoutName -> GROWTH.type
                    layoutName == TIPS.layoutName -> TIPS.type
                    layoutName == PC_WEBSITE.layoutName -> PC_WEBSITE.type
                    layoutName == LIVE_JOURNEY.layoutName -> LIVE_JOURNEY.type
                    layoutName == LOP.layoutName -> LOP.type
                    layoutName == PLAY_BOOK.layoutName -> PLAY_BOOK.type
                    layoutName == FLARE_CARD.layoutName -> FLARE_CARD.type
                    else -> layoutName.hashCode()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only LiveCenterViewHolder subclasses are bound, and they receive just the position;
        // other holders are left as created.
        when (holder) {
            is LiveCenterViewHolder -> holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when {
            viewType == TITLE.type -> TitleViewHolder(inflateView(LiveCenterNativePageRenew.getTitleLayoutId(), parent, false))
            viewType == STATUS.type -> LiveDurationHolder(inflateView(LiveCenterNativePageRenew.getStatusLayoutId(), parent, false), listener)
            viewType == DATA_BOARD.type -> {
                // With structure optimisation on, the data board, punish and flare cards are
                // inflated through the main view's darkInflater instead of the default inflaters;
                // LOP and play book cards use darkInflater in both modes.
                if (LiveCenterStructureOpt.isEnable) {
                    LiveCenterCardViewHolder(
                        mainView.darkInflater.inflateLayout(
                            LiveCenterNativePageRenew.getDataBoardLayoutId(), parent, false
                        ), listener
                    )
                } else LiveCenterCardViewHolder(ViewInflater.inflate(LiveCenterNativePageRenew.getDataBoardLayoutId(), parent), listener)
            }
            viewType == TIPS.type -> RealtimeLiveCenterTipViewHolder(ViewInflater.inflate(LiveCenterNativePageRenew.getTipsLayoutId(), parent), listener)
            viewType == PUNISH.type -> ViolationRecordsModule(
                if (LiveCenterStructureOpt.isEnable) {
                    mainView.darkInflater.inflateLayout(LiveCenterNativePageRenew.getPunishLayoutId(), parent, false)
                } else inflateView(LiveCenterNativePageRenew.getPunishLayoutId(), parent, false),
                listener
            )
            viewType == GROWTH.type -> AnchorGrowViewHolder(inflateView(LiveCenterNativePageRenew.getGrowthLayoutId(), parent, false), listener)
            viewType == LIVE_JOURNEY.type -> LiveJourneyViewHolder(
                parent.context.getActivityContext().layoutInflater()
                    .inflateLayout(LiveCenterNativePageRenew.getLiveJourneyLayoutId(), parent, false), listener
            )
            viewType == LOP.type -> LiveCenterLopViewHolder(
                mainView.darkInflater.inflateLayout(
                    LiveCenterNativePageRenew.getLiveLopLayoutId(), parent, false
                ), listener
            )
            viewType == PLAY_BOOK.type -> PlayBookViewHolder(
                mainView.darkInflater.inflateLayout(
                    LiveCenterNativePageRenew.getPlayBookLayoutId(), parent, false
                ), listener
            )
            viewType == PC_WEBSITE.type -> InstructionsViewHolder(
                ScalableTextView(parent.context, null).apply {
                    applyLayoutParams(
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                    setTextColor(R.attr.c79.getThemedColor(parent.context))
                    applyStyle(R.style.qo)
                    // 旧布局补上padding
                    if (!LiveCenterNativePageRenew.isEnable()) {
                        setPadding(toPx(dp(16)), toPx(dp(18)), toPx(dp(16)), 0)
                    }
                }, listener
            )
            viewType == TIKTOK_SHOP.type -> {
                LiveCenterDetailViewHolder(
                    inflateView(
                        LiveCenterNativePageRenew.getTiktokShopLayoutId(),
                        parent,
                        false
                    ), listener
                )
            }
            viewType == FLARE_CARD.type -> TrafficToolHolder(
                if (LiveCenterStructureOpt.isEnable) {
                    mainView.darkInflater.inflateLayout(LiveCenterNativePageRenew.getPropsLayoutId(), parent, false)
                } else inflateView(LiveCenterNativePageRenew.getPropsLayoutId(), parent, false),
                listener
            )
            else -> LynxCardViewHolder(inflateView(LiveCenterNativePageRenew.getLynxLayoutId(), parent, false), listener)
        }.also {
            // Tag errors are swallowed, so a failing findViewTagHelper never stops holder
            // creation.
            try {
                it.itemView.setTag(R.id.ec2, parent.findViewTagHelper())
            } catch (ignore: Throwable) {
            }
            // Records the creating parent by its hash code on every item view.
            it.itemView.setTag(R.id.xrv, parent.hashCode())
            try {
                // RecyclerView rejects a newly created holder whose view is already attached, so a
                // view that still has a parent is reported with its holder class, parent class and
                // viewType, then detached. This happens only when the setting allows it; the
                // setting defaults to true and is treated as true if reading it throws.
                if (it.itemView.parent != null) {
                    val hookEnabled = try {
                        SettingsManager
                            .getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                        true
                    }
                    if (hookEnabled) {
                        reportException(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").run {
                            append(it.javaClass.name)
                            append(" parent ")
                            append(parent.javaClass.name)
                            append(" viewType ")
                            append(viewType)
                            toString()
                        })
                        (it.itemView.parent as? ViewGroup)?.let { group -> it.itemView.removeFromGroup(group) }
                    }
                }
            } catch (e: Exception) {
                // Any failure while checking or detaching is reported and logged but not rethrown,
                // so the holder is still returned.
                e.report()
                e.logError()
            }
            // Runs for every created holder, leaving the class name of the latest holder as crash
            // context.
            CrashContext.lastHolderClassName = it.javaClass.name
        }
    }
}
