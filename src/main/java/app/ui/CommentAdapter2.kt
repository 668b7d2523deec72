/*
 * Feeds a comment long-press panel RecyclerView from a list of CommentPanelItem rows, choosing a
 * holder from each row's viewType. The caller sets the public fields (items, aweme, comment,
 * productListState, callbacks and indexes) before holders are created. onCreateViewHolder copies
 * those fields into each new holder, so later changes do not reach holders that already exist. A
 * full bind fills comment rows and restyles action rows, while a Boolean payload only fades or
 * restores rows. Every new holder is tagged with data about its parent, detached from any parent
 * it already has, and recorded in CrashContext.
 */
package app.ui

import Y.ACListenerS133S0100000_14
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.experiment.CommentLongPressOptConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class CommentAdapter2 : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, getItemCount returns 0 and getItemViewType returns 0.
     */
    var items: List<CommentPanelItem>? = null
    var comment: Comment? = null
    var aweme: Aweme? = null
    var sortType: CommentSortType? = null
    /**
     * This state is shared and mutable: creating each action-bar holder overwrites its
     * displayContext, actionPanelState and shareEvent. When it is null, the action bar gets no
     * share panel.
     */
    var productListState: ProductListState2? = null
    var shareCallback: ShareCallback7? = null
    var commentShareCallback: RecyclerListController? = null
    var hasMore: Boolean = false
    /**
     * viewIndex becomes each comment holder's index, and both viewIndex and sourceType are copied
     * into every CommentShareEvent.
     */
    var viewIndex = 0
    var sourceType = 0
    /**
     * onCreateViewHolder sets this to the most recent share-panel holder, and only when
     * CommentLongPressOptHolder.getMaxHeightRadio() is non-null.
     */
    var shareViewHolder: ShareViewHolder? = null
    var enterFrom: String = ""
    override fun getItemCount(): Int = this.items?.size ?: 0

    /**
     * A null list yields 0, which onCreateViewHolder builds as a comment row.
     */
    override fun getItemViewType(i: Int): Int = this.items?.let { ListProtector.get(it,
            i) }?.viewType ?: 0

    /**
     * A full bind handles only type 0 (comment row) and type 2 (action bar). Share panels and
     * spacers get nothing here, so their content is fixed when they are created.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val viewType = getItemViewType(index)

        if (viewType == 0) {
            val items = items
            // The index is checked before the row is read, so a position beyond the current list
            // is skipped.
            if (index >= (items?.size ?: 0)) {
                return
            }
            if (viewHolder !is CommentItemViewHolder) {
                return
            }

            // Rows that are not BaseCommentParams leave the holder untouched, including any state
            // left from an earlier bind.
            val row = items?.let { ListProtector.get(it, index) }
            if (row is BaseCommentParams) {
                val i = row
                viewHolder.boundItem = i

                viewHolder.bindItem(i)

                val view = viewHolder.itemView
                ViewUtils5.setClickListener(ACListenerS133S0100000_14(
                        viewHolder,
                        160), view)
                // This is an optional per-row hook. It receives an ItemAttachCallback that can
                // swap the row's icon for another view, run code on the item view, or reset and
                // rebind the row.
                val shareSheetAction = i.shareSheetAction

                if (shareSheetAction != null) {
                    shareSheetAction.invoke(ItemAttachCallback(viewHolder, row))
                }
            }
        } else if (viewType == 2) {
            // Action rows are restyled only while the long-press option is on; otherwise they keep
            // the layout's own padding and corners.
            if (!CommentLongPressOptHolder.isEnabled() || viewHolder !is ActionViewHolder) {
                return
            }

            val item = this.items?.let { ListProtector.get(it, index) }
            if (item !is ActionItemModel2) {
                return
            }

            // The RadiusLayout R.id.e0g gets 2 dp of top and bottom padding on every bind.
            val actionHeight = viewHolder.itemView.findViewById<RadiusLayout>(R.id.e0g)
            if (actionHeight != null) {
                actionHeight.setPadding(0, DimensionUtils2.px(DpConverter2.dp(2)),
                        0, DimensionUtils2.px(DpConverter2.dp(2)))
            }

            // A highlighted row gets 10 dp on the first two corner arguments and zero on the last
            // two, the same call CommentItemViewHolder uses for top-rounded rows. Other rows get a
            // 10 dp radius on every corner.
            if (item.highlighted) {
                if (actionHeight != null) {
                    actionHeight.LIZ(DpConverter2.dp(10).toFloat(),
                            DpConverter2.dp(10).toFloat(), 0.0F, 0.0F)
                }

                return
            }

            if (actionHeight != null) {
                actionHeight.setRadius(DpConverter2.dp(10).toFloat())
            }
        }
    }

    /**
     * A non-empty payload list is handled only when its last element is a Boolean, and any other
     * last payload leaves the holder as it is. An empty list is passed on to the superclass bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int, list: MutableList<Any>) {
        if (list.isEmpty()) {
            super.onBindViewHolder(viewHolder, i, list)
            return
        }

        // Only the last payload counts, so when several payloads are queued the newest one wins.
        val z = ListUtils17.last<Any>(list)
        val b = z as? Boolean
        if (b != null) {
            val z = b

            // Example: payload true makes loading false, so R.id.fik gets visibility 0
            // (View.VISIBLE), the row alpha becomes 0.2, and icons and text drop to 0.3. Payload
            // false hides R.id.fik with 8 (View.GONE) and sets everything back to 1.0.
            if (viewHolder is ActionViewHolder) {
                val loading = !z
                ViewUtils5.setVisibility(if (loading) 8 else 0, viewHolder.itemView.findViewById<View>(R.id.fik))

                val alpha = if (loading) 1.0f else 0.2f
                ViewUtils5.setAlpha(viewHolder.itemView, alpha)

                // Icons and text use the softer 0.3 value, while the RadiusLayouts dcb, dcc and
                // dcd follow the row alpha. Any of these views missing from the ShareChannelBar is
                // skipped.
                val dimensionEnabled = if (loading) 1.0f else 0.3f

                val shareViewHolder = viewHolder.getContentView().findViewById<TuxIconView>(R.id.uba)
                if (shareViewHolder != null) {
                    ViewUtils5.setIconAlpha(shareViewHolder, dimensionEnabled)
                }

                val shareCallback = viewHolder.getContentView().findViewById<TuxTextView>(R.id.ubt)
                if (shareCallback != null) {
                    ViewUtils5.setTextAlpha(shareCallback, dimensionEnabled)
                }

                val bottomSheet = viewHolder.getContentView().findViewById<RadiusLayout>(R.id.dcb)
                if (bottomSheet != null) {
                    ViewUtils5.setLayoutAlpha(bottomSheet, alpha)
                }

                val commentShareCallback = viewHolder.getContentView().findViewById<RadiusLayout>(R.id.dcc)
                if (commentShareCallback != null) {
                    ViewUtils5.setLayoutAlpha(commentShareCallback, alpha)
                }

                val aweme = viewHolder.getContentView().findViewById<RadiusLayout>(R.id.dcd)
                if (aweme != null) {
                    ViewUtils5.setLayoutAlpha(aweme, alpha)
                }

                val coordinatorLayout = viewHolder.getContentView().findViewById<TuxIconView>(R.id.du8)
                if (coordinatorLayout != null) {
                    ViewUtils5.setIconAlpha(coordinatorLayout, dimensionEnabled)
                }

                return
            }

            // Comment rows use the same fade. True stores isDimmed = false with alpha 0.2 and the
            // icon and title at 0.3; false stores isDimmed = true and restores 1.0.
            if (viewHolder is CommentItemViewHolder) {

                val dimmed = !z
                viewHolder.isDimmed = dimmed
                val alpha = if (dimmed) 1.0f else 0.2f

                ViewUtils5.setAlpha(viewHolder.itemView, alpha)

                val dimensionEnabled = if (dimmed) 1.0f else 0.3f
                ViewUtils5.setIconAlpha(viewHolder.getIconView(), dimensionEnabled)

                // The title view must be a TuxTextView for this cast to succeed.
                val value = viewHolder.titleLazy.value as TuxTextView
                ViewUtils5.setTextAlpha(value, dimensionEnabled)
                return
            }

            // Spacer rows only record the inverted flag; their view is not faded.
            if (viewHolder is SpaceViewHolder2) {
                viewHolder.enabled = !z
                return
            }
            return
        }
    }

    // View types: 1 share panel, 2 action bar, 3 spacer, anything else a comment item.
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // For a comment row, the adapter's current aweme, comment, enterFrom and
                    // viewIndex are copied onto the new holder, together with a dismiss callback
                    // built from this adapter.
                    val aweme = this.aweme
                    val comment = this.comment
                    val enterFrom = this.enterFrom
                    val index = this.viewIndex
                    val onDismiss = AwS541S0100000_14(this, 2607)

                    viewHolder = CommentItemViewHolder(ViewUtils5.inflate(
                            ViewUtils5.from(viewGroup.context),
                            R.layout.a0w,
                            viewGroup,
                            false)).apply {
                        this.aweme = aweme
                        this.comment = comment
                        this.enterFrom = enterFrom
                        this.onDismiss = onDismiss
                        this.index = index
                    }
                } else {

                    // For a spacer row, a plain View is created that is full width (-1,
                    // MATCH_PARENT) and 10 dp tall, with a click callback built from this adapter.
                    val spaceCallback = AwS541S0100000_14(this, 2606)

                    val view = View(viewGroup.context)
                    ViewUtils5.setLayoutParams(view, ViewGroup.LayoutParams(-1,
                            DimensionUtils2.px(DpConverter2.dp(10))))

                    viewHolder = SpaceViewHolder2(view,
                            spaceCallback)
                }
            } else {

                val aweme = this.aweme
                val comment = this.comment
                val enterFrom = this.enterFrom
                val collapseState = this.productListState
                val sortType = this.sortType
                val index = this.viewIndex
                val crank = this.sourceType
                val actionCallback = AwS541S0100000_14(this, 2605)
                // The layout is inflated with the wrapped panel context, so the ShareChannelBar is
                // created with that context instead of the parent's.
                val context = PanelContextFactory.wrap(viewGroup.context)
                val view = ViewUtils5.inflate(
                        ViewUtils5.from(context),
                        R.layout.a0x,
                        viewGroup,
                        false)
                val root = view.findViewById<ShareChannelBar>(R.id.e0f)
                // Without productListState the ShareChannelBar is neither configured nor shown,
                // but the R.id.fik click listener below is still set.
                if (collapseState != null) {
                    collapseState.displayContext = Orientation4.COLLAPSE

                    collapseState.actionPanelState = ActionPanelState().apply {
                        this.expanded = false
                        this.visible = true
                        this.reduceMotion = AnimationDowngradeConfigHelper.isEnabled()
                    }

                    // When actionHeightOptimise is on, the freshly created panel state is given a
                    // fixed height of 32 dp, converted to pixels.
                    if ((CommentLongPressOptHolder.configLazy.value as CommentLongPressOptConfig).actionHeightOptimise) {
                        collapseState.actionPanelState?.apply {
                            this.height = DimensionUtils2.px(DpConverter2.dp(32))
                        }
                    }

                    val commentShareEvent = CommentShareEvent(
                            aweme,
                            comment,
                            enterFrom,
                            sortType,
                            index,
                            crank
                    )
                    collapseState.shareEvent = commentShareEvent

                    // The bar is attached to the state before ShareChannelUtils.show runs with the
                    // "first_panel" label and a PanelClickListener on the RecyclerView.
                    root.shareModel = collapseState

                    ShareChannelUtils.show(
                            collapseState,
                            root,
                            "first_panel",
                            context,
                            PanelClickListener(viewGroup)
                    )
                }

                val shareItemContainer = view.findViewById<View>(R.id.fik)
                if (shareItemContainer != null) {
                    ViewUtils5.setClickListener(ACListenerS133S0100000_14(actionCallback, 161), shareItemContainer)
                }

                viewHolder = ActionViewHolder(view)
            }
        } else {

            val aweme = this.aweme
            val comment = this.comment
            val enterFrom = this.enterFrom
            val collapseState = this.productListState
            val shareCallback = this.shareCallback
            val commentShareCallback = this.commentShareCallback

            // The share panel is a CommentShareView built in code rather than inflated, and it is
            // given the R.id.e1e id.
            val shareView = CommentShareView(viewGroup.context)
            shareView.setEnterFrom(enterFrom)
            shareView.setAwmeme(aweme)
            shareView.setComment(comment)
            shareView.setCallBack(shareCallback)
            shareView.setCommentShareCallback(commentShareCallback)
            shareView.id = R.id.e1e

            // The share package is applied only when productListState and its sharePackage both
            // exist, and it must be a SharePackage or the cast throws.
            collapseState?.sharePackage?.let { shareView.setSharePackage(it as SharePackage) }

            val shareViewHolder = ShareViewHolder(shareView)
            viewHolder = shareViewHolder

            // When getMaxHeightRadio() is null, neither the holder's commentView nor the adapter's
            // shareViewHolder is set.
            if (CommentLongPressOptHolder.getMaxHeightRadio() != null) {
                shareViewHolder.commentView = shareView
            }

            if (CommentLongPressOptHolder.getMaxHeightRadio() != null) {
                this.shareViewHolder = shareViewHolder
            }
        }

        // Tagging is best effort: any Throwable from tagFor or setTag is swallowed and creation
        // continues.
        try {
            viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup))
        } catch (ignored: Throwable) {
        }

        // R.id.xrv records the hashCode of the parent instance that created this view.
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())

        // A freshly created item view must not already have a parent; detach it if it does.
        run {
            try {

                // RecyclerView rejects a newly created item view that already has a parent, so a
                // view without one ends this check early.
                if (viewHolder.itemView.getParent() == null) {
                    return@run
                }

                try {
                    // If the setting check returns false, the holder is returned still attached;
                    // if the check itself throws, the detach goes ahead.
                    if (!SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true)) {
                        return@run
                    }
                } catch (ignored: Exception) {
                }

                // The report names the holder class, the parent class and the view type, for
                // example CommentItemViewHolder with viewType 0.
                val errorMsg = StringBuffer()
                        .append("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(viewHolder.javaClass.getName())
                        .append(" parent ")
                        .append(viewGroup.javaClass.getName())
                        .append(" viewType ")
                        .append(i)
                        .toString()
                ErrorReporter22.report(errorMsg)

                // Only a ViewGroup parent can be detached here; for any other parent the cast
                // throws and the catch below handles it.
                val viewHolderParent = viewHolder.itemView.getParent() as ViewGroup?
                if (viewHolderParent != null) {
                    ViewUtils5.removeFromParent(viewHolder.itemView, viewHolderParent)
                }
            } catch (e: Exception) {
                // Any failure while checking or detaching is reported and logged, and the holder
                // is still returned.
                ExceptionReporter2.report(e)
                ErrorReporter5.log(e)
            }
        }

        // Whichever branch ran, this records the class of the holder created last.
        CrashContext.holderName = viewHolder.javaClass.getName()

        return viewHolder
    }


}
