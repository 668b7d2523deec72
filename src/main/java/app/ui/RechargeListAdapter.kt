/*
 * Drives the recharge list. Each item's style becomes its view type, and the view type picks one
 * of several holders. Binding then fills diamond packages, balance exchange entries, banners and a
 * channel toggle from item payloads and wallet services. Selection is shared with
 * DiamondViewHolder through selectedPosition: a click notifies the old and the new rows, and
 * updateSelection writes the position back when a row matches the view model's selected iapId.
 * Callers can set paymentChannel and selectedDiamond to steer the price text and the animated
 * price layout.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.livesetting.wallet.LiveOptimalRechargeListSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import p4.ViewTouchHelper

class RechargeListAdapter(
    val items: List<RechargeListDataItem>,
    val host: RechargeHost,
    val viewModel: RechargeViewModel
) :
    RecyclerAdapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    /**
     * Compared with "tiktok" to choose the price formatting and with "google_play" when inflating
     * the animated price; any other value gets the plain price text.
     */
    var paymentChannel: String = "google_play"
    var selectedDiamond: Diamond? = null

    /**
     * One 16dp drawable is shared by every count view; its bounds are set here because
     * setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's existing
     * bounds.
     */
    private val diamondIcon = DisplayUtils.getDrawableResource(R.drawable.ekw)?.apply {
        val size = DisplayUtils.dpToPx(16f).toInt()
        setBounds(0, 0, size, size)
    }

    /**
     * -1 means no row is selected; the click handler notifies the previous row only when this is
     * not -1.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    /**
     * The item style doubles as the view type, so styles 3, 4, 7, 8, 9, 10, -1 and -2 choose the
     * holders below, and any other style falls to DiamondViewHolder.
     */
    override fun getItemViewType(position: Int): Int = ListProtector.get(items, position).style

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The wallet service may supply a tab picker holder, which is kept only for view type 6.
        // For example, type 6 with a null picker falls through to the else branch and gets a
        // DiamondViewHolder.
        var realViewHolder: RecyclerView.ViewHolder? = ServiceLocator.getService(IWalletService::class.java)
            .getWalletTabPickerViewHolder(parent)
        if (realViewHolder == null || viewType != 6) {
            // Types -1 and -2 share ExchangeEntryViewHolder on layout gpc, and that holder
            // receives this adapter so binding can reach the view model and host through it.
            realViewHolder = when (viewType) {
                3 -> KycIncentiveBannerHolder(parent)
                4 -> QueueViewHolder(parent)
                8 -> CoinsViewHolder(parent, host)
                9 -> RechargeItemViewHolder(parent, host)
                -1,
                -2 -> ExchangeEntryViewHolder(
                    this,
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.gpc, parent, false)
                )

                10 -> BubbleBannerViewHolder(parent, host)
                7 -> ToggleViewHolder(
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.hvl, parent, false)
                )
                else -> DiamondViewHolder(
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.goq, parent, false)
                )
            }
        }
        try {
            // Any failure while finding or setting this tag is swallowed, leaving the view
            // untagged instead of stopping holder creation.
            realViewHolder.itemView?.setTag(R.id.ec2, ViewTagHelper.find(parent))
        } catch (e: Throwable) {
        }
        // Records the hash code of the parent the holder was created for.
        realViewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view must not be attached yet; detach it if it is
            if (realViewHolder.itemView.parent != null) {
                // Detaching defaults to on; the settings read can switch it off, and a failed read
                // keeps the default.
                var enable = true
                try {
                    SettingsManager.LIZLLL()
                    enable = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (enable) {

                    // The holder class, parent class and view type are reported before detaching,
                    // so this case is logged even when it is handled.
                    ErrorReporter.report("onCreateViewHolder getParent() != null crash hook, holder ${realViewHolder.javaClass.name} parent ${parent.javaClass.name} viewType $viewType")
                    (realViewHolder.itemView.parent as? ViewGroup)?.let {
                        ViewUtils.detachFromParent(
                            realViewHolder.itemView,
                            it
                        )
                    }

                }

            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        // Overwritten on every creation, so CrashContext holds the most recently created holder
        // class.
        CrashContext.holderName = realViewHolder.javaClass.name
        return realViewHolder
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Diamond rows need a Diamond payload; a missing item or any other payload leaves the
        // holder as it was.
        if (holder is DiamondViewHolder) {
            val diamond = items.getOrNull(position)?.payload as? Diamond ?: return
            // A selection-only payload with the optimal-list setting on repaints just the
            // background; if either condition fails, the full bindDiamond runs.
            if (payloads.contains("RECHARGE_PAYLOAD_SELECT") &&
                LiveOptimalRechargeListSetting.getValue()
            ) {
                holder.updateSelection(position, this, diamond)
                return
            }
            bindDiamond(holder, position, diamond)
            return
        }
        // Kotlin takes the first matching branch, so a holder that is also Bindable or a
        // VisibilityToggle is handled by its earlier branch, and those two interfaces are tried
        // last.
        when (holder) {
            is ExchangeEntryViewHolder -> {
                // This view model flag is set on every exchange entry bind, before the entry's
                // data is checked.
                holder.adapter.viewModel.LLLILZJ = true
                // The type is read again from the adapter at this position: -1 binds the ug
                // exchange entry, -2 binds the live revenue entry, and any other type hides the
                // row.
                val viewType = holder.adapter.getItemViewType(position)
                when (viewType) {
                    -1 -> {
                        val result = ServiceLocator.getService(IWalletService::class.java).walletCenter().AW1()
                        // Without both exchange info and user balance the row returns unbound and
                        // keeps whatever a previous bind put on it.
                        if (result.exchangeInfo == null || result.userBalance == null) {
                            return
                        }
                        val adapter = holder.adapter
                        holder.bind(-1)
                        ViewUtils.setOnClick(View.OnClickListener {
                            adapter.host.showUgCoinWithdraw()
                        }, holder.itemView)
                        val contentDesc = holder.itemView
                        val pluralsResId = R.plurals.t0
                        val coins = result.exchangeInfo?.coins?.toInt() ?: 0
                        // Builds the balance text as amount, a space and the currency symbol; a
                        // balance of 12 gives "12 " followed by the symbol, and a missing balance
                        // becomes 0.
                        val format = StringBuilder()
                            .append(result.userBalance?.balance ?: 0L)
                            .append(' ')
                            .append(result.exchangeInfo?.currencyInfo?.symbol ?: "")
                            .toString()

                        val exchangeCoins = result.exchangeInfo?.coins?.toInt() ?: 0

                        // The coin count selects the plural form of t0; the format arguments are
                        // the balance text, the label for type -1 and the coin count again.
                        contentDesc.contentDescription =
                            DisplayUtils.getQuantityStringFormatted(
                                pluralsResId, coins, format, RechargeBalanceHelper.formatBalanceType(
                                    -1
                                ), exchangeCoins
                            )

                    }

                    -2 -> {
                        val result = ServiceLocator.getService(IWalletService::class.java).walletCenter().Jy1()
                        // The live entry needs only LIZ; a missing revenue balance shows as 0 in
                        // the text.
                        if (result.LIZ == null) {
                            return
                        }
                        val adapter = holder.adapter
                        holder.bind(-2)
                        ViewUtils.setOnClick(View.OnClickListener {
                            adapter.host.showLiveCoinWithdraw()
                        }, holder.itemView)
                        val contentDesc = holder.itemView
                        val pluralsResId = R.plurals.t0
                        val coins = result.LIZ?.coins?.toInt() ?: 0
                        val format = StringBuilder()
                            .append(result.revenue?.balance ?: 0L)
                            .append(' ')
                            .append(result.LIZ?.currencyInfo?.symbol ?: "")
                            .toString()

                        val exchangeCoins = result.LIZ?.coins?.toInt() ?: 0

                        contentDesc.contentDescription =
                            DisplayUtils.getQuantityStringFormatted(
                                pluralsResId, coins, format, RechargeBalanceHelper.formatBalanceType(
                                    -2
                                ),
                                exchangeCoins
                            )

                    }

                    else -> holder.itemView.gone()
                }
            }

            is CoinsViewHolder -> holder.bind(ListProtector.get(items, position).payload as WebBannerGuideData)
            is BubbleBannerViewHolder -> {
                // Banner rows without a StrengthenWebBannerGuideData payload are skipped, and the
                // payload list is passed on to the holder.
                val data = ListProtector.get(items, position).payload as? StrengthenWebBannerGuideData ?: return
                holder.bind(data, payloads)
            }

            is RechargeItemViewHolder -> holder.bind(ListProtector.get(items, position).payload as RechargeErrorItemData)
            is ActivityDetailBaseHolder -> {
                // The payload must be a Diamond before binding proceeds, although the holder is
                // given the adapter rather than the payload.
                ListProtector.get(items, position).payload as? Diamond ?: return
                holder.bind(this)
            }

            is Bindable -> holder.bind()
            is VisibilityToggle -> holder.setVisible(
                (viewModel.jM0()?.value?.channel == "google_play")
            ) {
                // Rebinds this row using the position captured at bind time; the toggle is visible
                // only when the view model's channel is "google_play".
                notifyItemChanged(position)
            }
        }
    }

    /**
     * RecyclerView calls the payload overload, which is overridden above without delegating here,
     * so normal binding never reaches this body.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    private fun bindDiamond(
        holder: DiamondViewHolder,
        position: Int,
        diamond: Diamond
    ) {
        // Steps run in this order: content, then the background (which may reset
        // selectedPosition), then the check mark, price, click handling and animated price. The
        // animated price comes last so its callback can hide the price just shown.
        bindDiamondContent(holder, diamond)
        holder.updateSelection(position, this, diamond)
        // The check mark compares against LLLJIL, not the LLLJL value that updateSelection uses,
        // and shows only when that matches and the feature flag is on.
        if (diamond.iapId == viewModel.LLLJIL?.iapId) {
            val feature = RechargeFeatureRegistry.getFeatureFlags().isEnabled()
            if (feature) {
                holder.selectedIcon?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            } else {
                holder.selectedIcon?.let { ViewUtils.setVisibility(View.GONE, it) }
            }

        } else {
            holder.selectedIcon?.let { ViewUtils.setVisibility(View.GONE, it) }
        }

        bindDiamondPrice(holder, diamond)
        setupDiamondInteraction(holder, position, diamond)
        bindAnimatedPrice(holder, diamond)
    }

    private fun bindDiamondContent(
        holder: DiamondViewHolder,
        diamond: Diamond
    ) {

        holder.countView?.text = diamond.count.toString()
        diamondIcon?.let {
            // In right-to-left layouts the icon goes on the right of the count; otherwise it goes
            // on the left.
            if (DisplayUtils.isRtl()) {
                holder.countView?.setCompoundDrawables(null, null, it, null)
            } else {
                holder.countView?.setCompoundDrawables(it, null, null, null)
            }

        }
    }

    private fun bindDiamondPrice(
        holder: DiamondViewHolder,
        diamond: Diamond
    ) {
        holder.priceView?.setVisible()
        // Only the "tiktok" channel formats the price through PriceFormatter; every other channel
        // shows the Diamond's own price string.
        if (paymentChannel == "tiktok") {
            holder.priceView?.text = PriceFormatter.formatCurrencyPrice(diamond)
        } else {
            holder.priceView?.text = diamond.price
        }
    }

    private fun setupDiamondInteraction(
        holder: DiamondViewHolder,
        position: Int,
        diamond: Diamond
    ) {
        // Both listeners are replaced on each bind, so the click closure always holds this bind's
        // position.
        holder.itemView.setOnTouchListener(TouchListener())
        ViewUtils.setOnClick(View.OnClickListener {
            // Clicking the selected row does nothing. Moving from row 2 to row 5 notifies row 2,
            // stores 5 and notifies row 5; from -1 only the new row is notified. The full rebind
            // then calls updateSelection, which can overwrite selectedPosition.
            if (selectedPosition == position) return@OnClickListener

            selectedPosition.takeIf { it != -1 }?.let(::notifyItemChanged)
            selectedPosition = position
            notifyItemChanged(selectedPosition)
        }, holder.itemView)
        // The accessibility text uses plural t2 with the count as the quantity, then the count and
        // the price as format arguments.
        holder.rootView.contentDescription =
            DisplayUtils.getQuantityStringFormatted(
                R.plurals.t2,
                diamond.count,
                diamond.count,
                diamond.price
            )
        ViewTouchHelper.setAccessibilityDelegate(
            holder.rootView,
            DiamondAccessibilityDelegate(diamond, this)
        )
    }

    private fun bindAnimatedPrice(
        holder: DiamondViewHolder,
        diamond: Diamond
    ) {
        // The animated price is inflated into animStub only when isV3Phase2(0) is true; the second
        // callback passed hides the static price view.
        if (ServiceLocator.getService(IWalletService::class.java).isV3Phase2(0)) {
            ServiceLocator.getService(IWalletService::class.java)
                .inflateAnimPriceLayout(
                    holder.animStub,
                    diamond,
                    selectedDiamond,
                    paymentChannel == "google_play",
                    {},
                    { holder.priceView?.gone() }
                )
        }
    }

    /**
     * The cast requires items to be an ArrayList at run time; any other List throws
     * ClassCastException during construction.
     */
    init {
        // Scans for the first default-style item; the result is not used
        for (item in items as ArrayList<RechargeListDataItem>) {
            if (item.style == TYPE_DEFAULT) {
                break
            }
        }
    }
}
