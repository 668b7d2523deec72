/*
 * Drives one list row that shows a filter tab's page state. It can show a default text panel, a
 * second panel with a tappable view, two animated views for statuses 2 and 3, or a per-tab card
 * with an icon, title, description and at most one visible button. onBindData reads the item's
 * numeric status to pick which region is visible. For status 4 it then switches on the tab type to
 * fill the card, and finally reports a lag event for the state it drew. Every click wired here
 * runs the same no-argument constructor callback, so the caller must know from its own state which
 * tab was tapped. A companion helper logs empty-page button clicks with the current inbox mode,
 * and onItemChanged passes diff updates to the base class.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.tiktok.lite.R

/**
 * Row holder for FilterTabPageStatusViewPod items. callback takes no arguments and is the only
 * action that any click set up in this class performs. getTitle satisfies TitleProvider.
 */
class InboxTabPageStatusViewHolder(rootView: View, private val callback: () -> Unit) : PreloadHolder(rootView), BindableHolder<FilterTabPageStatusViewPod>, TitleProvider {

        /**
         * Each view field is a LazyFactory.createValue delegate wrapping findViewById on itemView.
         * loadingView and errorView are AdvertiserFooter instances: their visibility goes through
         * setAdvertiserVisibility rather than applyVisibility, and startAnimation is called on
         * them when they are shown.
         */
        val loadingView by LazyFactory.createValue { itemView.findViewById<AdvertiserFooter>(R.id.a5t) }
        val errorView by LazyFactory.createValue { itemView.findViewById<AdvertiserFooter>(R.id.a5w) }
        /**
         * primaryLayout, secondaryLayout, contentLayout, loadingView and errorView are the five
         * regions. Each status branch from 0 to 4 sets all five, showing exactly one, so a
         * recycled holder never keeps a region from its previous bind.
         */
        private val primaryLayout by LazyFactory.createValue { itemView.findViewById<LinearLayout>(R.id.a5x) }
        private val secondaryLayout by LazyFactory.createValue { itemView.findViewById<LinearLayout>(R.id.a5y) }
        /**
         * tertiaryView gets its click handler only in status 1, and the handler is attached again
         * on every such bind.
         */
        private val tertiaryView by LazyFactory.createValue { itemView.findViewById<View>(R.id.a5z) }
        /**
         * Written only in status 0, always with the text for EmptyStateType2.DEFAULT.
         */
        private val footerText by LazyFactory.createValue { itemView.findViewById<TextView>(R.id.a5u)}
        /**
         * contentLayout holds the per-tab card made of iconView, titleView, descriptionView,
         * actionButton and secondaryButton, and is shown only in status 4.
         */
        val contentLayout by LazyFactory.createValue { itemView.findViewById<LinearLayout>(R.id.a5_) }
        val iconView by LazyFactory.createValue { itemView.findViewById<ImageView>(R.id.a5b) }
        val titleView by LazyFactory.createValue { itemView.findViewById<TuxTextView>(R.id.a5d) }
        val descriptionView by LazyFactory.createValue { itemView.findViewById<TuxTextView>(R.id.a5a) }
        /**
         * In status 4, every tab branch except NULL and ARCHIVE sets the visibility of both
         * actionButton and secondaryButton, with at most one shown. This keeps a button configured
         * for another tab from staying visible after recycling.
         */
        val actionButton by LazyFactory.createValue { itemView.findViewById<TuxTextView>(R.id.a5c) }
        val secondaryButton by LazyFactory.createValue { itemView.findViewById<TuxTextView>(R.id.a5e) }


    /**
     * View updates run first and the lag report runs last, so the report always follows the state
     * just drawn. A status outside 0 to 4 matches no branch in either switch: nothing is changed
     * and nothing is reported, and the views keep whatever the previous bind left.
     */
    override fun onBindData(item: FilterTabPageStatusViewPod) {
        when (item.status) {
            // Status 0 shows only primaryLayout and refreshes footerText. The 0 and 8 passed to
            // the visibility helpers equal the Android View.VISIBLE and View.GONE values.
            0 -> {
                ViewVisibilityUtils.applyVisibility(0, primaryLayout)
                footerText.text = ThemeColorUtils.getStringRes(EmptyStateType2.DEFAULT.getStringResId())
                ViewVisibilityUtils.applyVisibility(8, secondaryLayout)
                ViewVisibilityUtils.applyVisibility(8, contentLayout)
                ViewVisibilityUtils.setAdvertiserVisibility(loadingView, 8)
                ViewVisibilityUtils.setAdvertiserVisibility(errorView, 8)
            }
            // Status 2 makes loadingView visible before starting its animation, then hides the
            // other four regions. The animation is started again on every bind with this status.
            2 -> {
                ViewVisibilityUtils.setAdvertiserVisibility(loadingView, 0)
                loadingView.startAnimation()
                ViewVisibilityUtils.applyVisibility(8, primaryLayout)
                ViewVisibilityUtils.applyVisibility(8, secondaryLayout)
                ViewVisibilityUtils.applyVisibility(8, contentLayout)
                ViewVisibilityUtils.setAdvertiserVisibility(errorView, 8)
            }
            // Status 3 mirrors status 2 with errorView in place of loadingView. Unlike status 2,
            // it gets no lag report further down.
            3 -> {
                ViewVisibilityUtils.setAdvertiserVisibility(errorView, 0)
                errorView.startAnimation()
                ViewVisibilityUtils.applyVisibility(8, primaryLayout)
                ViewVisibilityUtils.applyVisibility(8, secondaryLayout)
                ViewVisibilityUtils.applyVisibility(8, contentLayout)
                ViewVisibilityUtils.setAdvertiserVisibility(loadingView, 8)
            }
            // Status 1 shows secondaryLayout and wires tertiaryView to callback. That view is the
            // only route from this status back to the caller.
            1 -> {
                ViewVisibilityUtils.applyVisibility(0, secondaryLayout)
                ThemeColorUtils.click(tertiaryView) {
                    callback()
                }
                ViewVisibilityUtils.applyVisibility(8, primaryLayout)
                ViewVisibilityUtils.applyVisibility(8, contentLayout)
                ViewVisibilityUtils.setAdvertiserVisibility(loadingView, 8)
                ViewVisibilityUtils.setAdvertiserVisibility(errorView, 8)
            }
            // Status 4 hides the other four regions, then shows contentLayout and fills the card
            // according to item.tabType.
            4 -> {
                ViewVisibilityUtils.applyVisibility(8, secondaryLayout)
                ViewVisibilityUtils.applyVisibility(8, primaryLayout)
                ViewVisibilityUtils.setAdvertiserVisibility(loadingView, 8)
                ViewVisibilityUtils.setAdvertiserVisibility(errorView, 8)

                // contentLayout is shown before the tab switch so that the NULL and ARCHIVE branch
                // can hide it again. Moving this line after the switch would show the card for
                // those two tabs as well.
                ViewVisibilityUtils.applyVisibility(0, contentLayout)
                // Read once per bind. AD, SPAM, UNREAD and UNANSWERED use it to choose texts. For
                // example, SPAM under BUSINESS_INBOX gets description qgs and button qgq, and
                // under any other inbox type gets qi_ and qi2.
                val inboxType = BusinessMode.getCurrentInboxType()
                // Most branches set icon, title and description together with both button
                // visibilities, because a recycled holder still carries the previous tab's values.
                // A tab type with no branch here leaves contentLayout visible with whatever
                // content it held before.
                when (item.tabType) {
                    // These three tab types share one card and hide both buttons, so the card
                    // offers no path to callback.
                    FilterTabType.ALL_FOR_BUSINESS, FilterTabType.PRIMARY, FilterTabType.OVERALL -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.lx }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qj0)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qiz)
                        ViewVisibilityUtils.setViewVisibility(actionButton, 8)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    // AD chooses its button from item.promoteEntryShowType. A value of 1 shows
                    // secondaryButton with text qgn, another non-null value such as 0 shows
                    // actionButton (qgq under BUSINESS_INBOX, otherwise qi2), and null shows
                    // neither button, leaving only the icon and text.
                    FilterTabType.AD -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m5 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qgp)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qgo)
                        val promoteEntryShowType = item.promoteEntryShowType
                        // markSectionSeen is called with "professional_inbox_ads_sections" and
                        // false on each bind that takes this path, not when the button is clicked.
                        if (promoteEntryShowType != null && promoteEntryShowType == 1) {
                            ViewVisibilityUtils.setViewVisibility(actionButton, 8)
                            ViewVisibilityUtils.setViewVisibility(secondaryButton, 0)
                            secondaryButton.text = ThemeColorUtils.getStringRes(R.string.qgn)
                            PromoteEntranceUtils.markSectionSeen("professional_inbox_ads_sections", false)
                            ThemeColorUtils.click(secondaryButton) {
                                callback()
                            }
                        } else {
                            // Reached both for null and for non-null values other than 1; this
                            // check separates the two.
                            if (item.promoteEntryShowType != null) {
                                actionButton.text = ThemeColorUtils.getStringRes(if (inboxType == InboxType.BUSINESS_INBOX) R.string.qgq else R.string.qi2)
                                ThemeColorUtils.click(actionButton) {
                                    callback()
                                }
                                ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                                ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                            } else {
                                ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                                ViewVisibilityUtils.setViewVisibility(actionButton, 8)
                            }
                        }
                    }
                    // BUSINESS, CREATOR, FOLLOWING, ONE_WAY_FOLLOWER, SUBSCRIBER,
                    // HIGH_LEVEL_MEMBER, WITH_MUTUAL_FRIEND, SECONDARY and REQUEST differ only in
                    // their icon and text ids. Each shows actionButton with qi2 whatever the inbox
                    // type.
                    FilterTabType.BUSINESS -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qi1)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qi0)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.CREATOR -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qhz)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qhy)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.FOLLOWING -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.mi }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qi7)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qi6)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.LONG_TIME_FOLLOWER -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        // Title and description come from plural resources with quantity 1 and
                        // format argument "1", read through getActivity()'s resources instead of
                        // ThemeColorUtils. If getActivity() returns null, the safe-call chain
                        // assigns null, which a TextView shows as empty text.
                        titleView.text = getActivity()?.resources?.getQuantityString(R.plurals.oz, 1, "1")
                        descriptionView.text = getActivity()?.resources?.getQuantityString(R.plurals.oy, 1, "1")
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.ONE_WAY_FOLLOWER -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.tsg)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.tsf)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.SUBSCRIBER -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.j4r)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.j4q)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.HIGH_LEVEL_MEMBER -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.j4p)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.j4o)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.WITH_MUTUAL_FRIEND -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.j4t)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.j4s)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.SECONDARY -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m6 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qi5)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qi4)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    // NULL and ARCHIVE hide the card shown just above. Icon, texts and buttons
                    // keep their values from any earlier bind, hidden along with the layout.
                    FilterTabType.NULL, FilterTabType.ARCHIVE -> {
                        ViewVisibilityUtils.applyVisibility(8, contentLayout)
                    }
                    FilterTabType.REQUEST -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qi9)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qi8)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    FilterTabType.SPAM -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.mm }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qj1)
                        // SPAM changes both its description and its button text with inboxType,
                        // while its title stays qj1.
                        descriptionView.text = ThemeColorUtils.getStringRes(if (inboxType == InboxType.BUSINESS_INBOX) R.string.qgs else R.string.qi_)
                        actionButton.text = ThemeColorUtils.getStringRes(if (inboxType == InboxType.BUSINESS_INBOX) R.string.qgq else R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    // UNREAD changes only its button text with inboxType; its description is
                    // always qj5.
                    FilterTabType.UNREAD -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.lx }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qj0)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qj5)
                        actionButton.text = ThemeColorUtils.getStringRes(if (inboxType == InboxType.BUSINESS_INBOX) R.string.qgq else R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    // UNANSWERED changes its description (qgt or qi3) and its button text (qgq or
                    // qi2) with inboxType.
                    FilterTabType.UNANSWERED -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qj0)
                        descriptionView.text = ThemeColorUtils.getStringRes(if (inboxType == InboxType.BUSINESS_INBOX) R.string.qgt else R.string.qi3)
                        actionButton.text = ThemeColorUtils.getStringRes(if (inboxType == InboxType.BUSINESS_INBOX) R.string.qgq else R.string.qi2)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    // SERVICE_PLUS always uses qgq for its button, without checking inboxType;
                    // LEAD below does the same.
                    FilterTabType.SERVICE_PLUS -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m0 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.xa8)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.xa7)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qgq)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                    // Apart from AD with a value of 1, STARRED is the only tab that shows
                    // secondaryButton, here with text qj2.
                    FilterTabType.STARRED -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m8 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qj4)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qj3)
                        ViewVisibilityUtils.setViewVisibility(actionButton, 8)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 0)
                        secondaryButton.text = ThemeColorUtils.getStringRes(R.string.qj2)
                        ThemeColorUtils.click(secondaryButton) {
                            callback()
                        }
                    }
                    FilterTabType.LEAD -> {
                        iconView.setImageDrawable(DrawableBuilder().apply { this.resId = R.drawable.m6 }.build(itemView.context))
                        titleView.text = ThemeColorUtils.getStringRes(R.string.qj0)
                        descriptionView.text = ThemeColorUtils.getStringRes(R.string.qgr)
                        actionButton.text = ThemeColorUtils.getStringRes(R.string.qgq)
                        ThemeColorUtils.click(actionButton) {
                            callback()
                        }
                        ViewVisibilityUtils.setViewVisibility(actionButton, 0)
                        ViewVisibilityUtils.setViewVisibility(secondaryButton, 8)
                    }
                }
            }
        }
        // Runs after all views are set. Statuses 0, 1 and 4 report "show_empty" for item.tabType,
        // status 2 reports "show_loading", and status 3 reports nothing. Status 4 reports even for
        // NULL and ARCHIVE, whose card was hidden.
        when (item.status) {
            0, 1, 4 -> {
                InboxFilterTabLagReporter.reportTabSwitchLag(item.tabType, "show_empty")
            }
            2 -> {
                InboxFilterTabLagReporter.reportTabSwitchLag(item.tabType, "show_loading")
            }
        }
    }

    companion object {
        @JvmStatic
        fun trackEmptyPageButtonClick(type: String, tabName: String) {
            // The map holds three keys: type, inbox_mode (the mobValue of the current inbox type)
            // and tab_name.
            val params = MapUtils5.mapOfPairs(
                    kotlin.Pair("type", type),
                    kotlin.Pair("inbox_mode", BusinessMode.getCurrentInboxType().mobValue),
                    kotlin.Pair("tab_name", tabName))
            // prepare is called on every send, always before the event is passed to trackEventAll.
            EventLogSetup.prepare()
            EventLogger13.trackEventAll("inbox_dm_tab_empty_page_btn_click", params)
        }
    }

    /**
     * Returns a fixed label, the same for every instance and independent of the bound item.
     */
    override fun getTitle(): String {
        return "InboxTabPageStatusViewVH"
    }

    /**
     * Passes position i and diffItem unchanged to the inherited innerOnBind; this class adds no
     * partial-update handling of its own.
     */
    override fun onItemChanged(i: Int, diffItem: DiffItem) {
        innerOnBind(i, diffItem)
    }

    }
