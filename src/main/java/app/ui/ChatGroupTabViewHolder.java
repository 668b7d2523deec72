/*
 * Renders a horizontally scrolling row of capsule buttons, one for each InviteEntryType in the
 * bound item, and highlights the button that matches the item's selected type. The constructor
 * wraps a scroll container built in code. Every bind clears and rebuilds the buttons, tags each
 * one with its entry type, and then calls refreshTabStyles, which colors the buttons by those
 * tags. Clicks go to a ViewClickListener3 that receives the button, the item, this holder and the
 * strip. The first bind that finds an invite helper not yet flagged sends a single "show" report.
 */
package app.ui;

import app.lambda.ViewClickListener3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.model.InviteChatGroupHelper;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatGroupTabViewHolder extends EoyBaseViewHolder<MultiGuestSwitchTitleItem> {
    /**
     * Used to create buttons and to resolve theme colors for selected and unselected tabs.
     */
    public final Context context;
    /**
     * Selection callback handed in by the delegate.
     */
    public final Function1<InviteEntryType, Unit> onSelectedListener;

    public ChatGroupTabViewHolder(Context context, Function1<? super InviteEntryType, Unit> function1) {
        super(createContainer(context));
        this.context = context;
        this.onSelectedListener = (Function1<InviteEntryType, Unit>) function1;
        // When the panel flag is on, the row stretches to its parent's width (-1 is MATCH_PARENT)
        // and gets a theme background. This depends on createContainer having set layout params;
        // without them getLayoutParams() would return null.
        if (Util4.isMultiGuestPanelEnabled()) {
            View view = this.itemView;
            view.getLayoutParams().width = -1;
            view.setBackgroundColor(ThemeAttributeResolver.resolveThemeColorFromView(R.attr.esb, this.itemView));
        }
    }

    // Builds the horizontally scrollable row that holds the tab buttons.
    private static HorizontalScrollView createContainer(Context context) {
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        // -2 is WRAP_CONTENT in both directions, so a short strip does not fill the row unless the
        // panel flag widens it.
        ViewGroup.LayoutParams scrollLayoutParams = new ViewGroup.LayoutParams(-2, -2);
        ScrollViewHelper.prepare(horizontalScrollView);
        horizontalScrollView.setLayoutParams(scrollLayoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        // The inner strip is 32dp tall with margins of 5dp above and 16dp below, and 16dp of side
        // padding keeps the first and last buttons away from the edges.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int) DisplayUtils3.dp2px(32.0f));
        layoutParams.topMargin = (int) DisplayUtils3.dp2px(5.0f);
        layoutParams.bottomMargin = (int) DisplayUtils3.dp2px(16.0f);
        ViewUtils5.applyLayoutParams(linearLayout, layoutParams);
        linearLayout.setPadding((int) DisplayUtils3.dp2px(16.0f), 0, (int) DisplayUtils3.dp2px(16.0f), 0);
        // Orientation 0 is horizontal, so the buttons form one scrollable line.
        linearLayout.setOrientation(0);
        // bind looks for this strip as child 0 of the scroll view, so adding a view ahead of it
        // would make bind do nothing.
        horizontalScrollView.addView(linearLayout);
        return horizontalScrollView;
    }

    /**
     * Recolors each direct child that is a TuxButton tagged with an InviteEntryType. The selected
     * type gets one tint and text color, every other type gets the second pair. The tag is
     * compared by identity, which works for enum constants. Children with any other tag, or no
     * tag, are left as they are.
     */
    public static final void refreshTabStyles(View view, MultiGuestSwitchTitleItem multiGuestSwitchTitleItem, ChatGroupTabViewHolder chatGroupTabViewHolder) {
        Iterator iterator = new ViewChildren((ViewGroup) view).iterator();
        while (iterator.hasNext()) {
            View next = (View) iterator.next();
            if (next instanceof TuxButton) {
                TextView tuxButton = (TextView) next;
                Object tag = tuxButton.getTag();
                if (tag instanceof InviteEntryType) {
                    if (tag == multiGuestSwitchTitleItem.selectedType) {
                        tuxButton.setBackgroundTintList(ColorStateList.valueOf(ThemeAttributeResolver.resolveThemeColor(R.attr.eqw, chatGroupTabViewHolder.context)));
                        tuxButton.setTextColor(ThemeAttributeResolver.resolveThemeColor(R.attr.erk, chatGroupTabViewHolder.context));
                    } else {
                        tuxButton.setBackgroundTintList(ColorStateList.valueOf(ThemeAttributeResolver.resolveThemeColor(R.attr.eqz, chatGroupTabViewHolder.context)));
                        tuxButton.setTextColor(ThemeAttributeResolver.resolveThemeColor(R.attr.esi, chatGroupTabViewHolder.context));
                    }
                }
            }
        }
    }

    @Override
    public final void bind(int i, MultiGuestSwitchTitleItem multiGuestSwitchTitleItem) {
        MultiGuestSwitchTitleItem multiGuestSwitchTitleItem2 = multiGuestSwitchTitleItem;
        View view2 = this.itemView;
        // If the item view is not a ViewGroup, or its first child is not a LinearLayout, bind
        // returns without doing anything, and the show report below is skipped as well.
        ViewGroup viewGroup = view2 instanceof ViewGroup ? (ViewGroup) view2 : null;
        View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
        if (childAt instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) childAt;
            // Old buttons are removed first, so rebinding a recycled holder with a different item
            // list does not pile up duplicate tabs.
            ViewUtils5.removeAllChildren(linearLayout);
            Iterator<InviteEntryType> it = multiGuestSwitchTitleItem2.itemsList.iterator();
            // z is true only for the first button, which gets no start margin; each later button
            // gets 8dp, so three tabs have start margins of 0, 8 and 8dp.
            boolean z = true;
            while (it.hasNext()) {
                InviteEntryType next = it.next();
                TuxButton tuxButton = new TuxButton(this.context, null, 6, 0);
                ViewUtils5.applyLayoutParams2(tuxButton, new LinearLayout.LayoutParams(-2, -2));
                String stringResource;
                // Each of the four handled types maps to its label. Any other type falls to the
                // default branch and throws, so a new enum constant needs its own case here.
                switch (next) {
                    case LIVE_EVENT_REGISTERED_FRIENDS:
                        stringResource = DisplayUtils3.getStringResource(R.string.v5s);
                        break;
                    case FRIENDS:
                        stringResource = DisplayUtils3.getStringResource(R.string.wbp);
                        break;
                    case GROUP_CHAT:
                        stringResource = DisplayUtils3.getStringResource(R.string.wbq);
                        break;
                    case SUGGEST:
                        stringResource = DisplayUtils3.getStringResource(R.string.xmo);
                        break;
                    default:
                        throw new UnhandledBranchException();
                }
                tuxButton.setText(stringResource);
                tuxButton.setTextSize(14.0f);
                tuxButton.setCapsule(true);
                int dp2px = (int) DisplayUtils3.dp2px(12.0f);
                tuxButton.setPadding(dp2px, 0, dp2px, 0);
                // Gravity 17 is CENTER, which centers the label inside the capsule.
                tuxButton.setGravity(17);
                // refreshTabStyles matches this tag against the selected type, so a button without
                // it would never be colored.
                tuxButton.setTag(next);
                ViewUtils5.setClickListenerSafe(tuxButton, new ViewClickListener3(tuxButton, multiGuestSwitchTitleItem2, this, childAt, 3));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                if (!z) {
                    layoutParams.setMarginStart((int) DisplayUtils3.dp2px(8.0f));
                }
                linearLayout.addView(tuxButton, layoutParams);
                z = false;
            }
            // Styling runs after all buttons have been added, because refreshTabStyles only visits
            // the children present when it is called.
            refreshTabStyles(childAt, multiGuestSwitchTitleItem2, this);
            // The helper is looked up by key from the scoped injector. Its invitePending flag
            // limits the "show" report to one per helper instance, and no report is sent if the
            // helper is missing.
            InviteChatGroupHelper helper = (InviteChatGroupHelper) ScopedInjector.instance.getInstance("INVITE_CHAT_GROUP_HELPER");
            if (helper == null || helper.invitePending) {
                return;
            }
            helper.invitePending = true;
            InviteGroupEvent.report("show");
        }
    }
}
