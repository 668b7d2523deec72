/*
 * Routes a view long press to one of four handlers chosen by the dispatch type given at
 * construction, and each handler casts the stored target to the cell type it expects. Types 0, 1
 * and 3 make a single call on that cell. Type 2 parses the emoji item's id, then either records a
 * tracking event or opens the emoji detail sheet and reports entry into it. The dispatch type and
 * target are fixed per instance, so one listener serves one cell with one behaviour.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.inbox.bulletin.BulletinEmojiDetailSheetFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiCell;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiNumCell;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility;

/**
 * Long-click listener for bulletin cells whose behaviour is selected by the dispatch type.
 */
public class BulletinCellLongClickListener implements View.OnLongClickListener {

    /**
     * The target has to match the cast in the handler for the chosen type: an emoji cell view for
     * 0, a base cell for 1, an emoji cell for 2 and an emoji count cell for 3. A mismatch surfaces
     * as a ClassCastException only when the long press arrives.
     */
    public BulletinCellLongClickListener(Object target, int i) {
        this.dispatchType = i;
        this.target = target;
    }
    public final int dispatchType;
    public Object target;

    @Override
    public final boolean onLongClick(android.view.View view) {
        // Any dispatch type outside 0 to 3 returns false, leaving the long press unconsumed.
        switch (this.dispatchType) {
               case 0:
                   return onLongClick$0(this, view);
               case 1:
                   return onLongClick$1(this, view);
               case 2:
                   return onLongClick$2(this, view);
               case 3:
                   return onLongClick$3(this, view);
           }
        return false;
    }

    public static final boolean onLongClick$0(BulletinCellLongClickListener BulletinCellLongClickListener$0, View view) {
        ((BulletinEmojiCellView) BulletinCellLongClickListener$0.target).setEditMode(true);
        return true;
    }

    /**
     * Returns false, so the view treats the long press as unhandled and can still deliver a click
     * when the finger lifts.
     */
    public static final boolean onLongClick$1(BulletinCellLongClickListener BulletinCellLongClickListener$1, View view) {
        ((BulletinBaseCell) BulletinCellLongClickListener$1.target).showInteractionPanel();
        return false;
    }

    public static final boolean onLongClick$2(BulletinCellLongClickListener BulletinCellLongClickListener$2, View v) {
         BulletinEmojiItem bulletinEmojiItem = (BulletinEmojiItem) ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getItem();
        // A missing item, a missing id or a null result from toLongOrNull ends the handler with no
        // visible action, yet the final return true still consumes the press.
        if (bulletinEmojiItem != null) {
            String str = bulletinEmojiItem.itemId;
            if (str != null) {
                Long longOrNull = StringNumberUtils.toLongOrNull(str);
                if (longOrNull != null) {
                    long longValue = longOrNull.longValue();
                    BulletinCommonAbility commonAbility = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getCommonAbility();
                    // A missing common ability counts as comments disabled. With comments off and
                    // the item liked, only the tracking event is sent and the detail sheet is not
                    // opened.
                    if (!(commonAbility != null ? commonAbility.isCommentEnabled() : false)) {
                        BulletinCommonAbility commonAbility1 = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getCommonAbility();
                        if (commonAbility1 != null && commonAbility1.isLiked()) {
                            BulletinEmojiCell emojiCell = (BulletinEmojiCell) BulletinCellLongClickListener$2.target;
                            AbilityScope scope = AbilityScopeFinder.find(emojiCell);
                            // If the ability scope or the interaction ability is absent, the event
                            // is skipped silently but the press is still consumed.
                            if (scope != null) {
                                BulletinInteractionAbility interactionAbility = AbilityScopeLookup.getAbility(scope, BulletinInteractionAbility.class, null);
                                if (interactionAbility != null) {
                                    interactionAbility.trackEvent(String.valueOf(longValue), "click_bulletin_message_emoji", null);
                                }
                            }
                            return true;
                        }
                    }
                    String pageId = BulletinEmojiDetailSheetFragment._pnsPageId;
                    Context context = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).itemView.getContext();
                    // FragmentManager.findFragment throws IllegalStateException when the cell's
                    // view is not inside a fragment, so this path needs a cell hosted in a
                    // fragment.
                    Fragment findFragment = FragmentManager.findFragment(((BulletinEmojiCell) BulletinCellLongClickListener$2.target).itemView);
                    FragmentManager parentFragmentManager = findFragment.getParentFragmentManager();
                    Bundle bundle = new Bundle();
                    BulletinCommonAbility commonAbility2 = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getCommonAbility();
                    // The board id is the common ability's creation time, or 0 when there is none.
                    bundle.putLong("bulletin_board_id", commonAbility2 != null ? commonAbility2.getCreateTime() : 0);
                    bundle.putLong("bbItemId", longValue);
                    BulletinEmojiItem bulletinEmojiItem2 = (BulletinEmojiItem) ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getItem();
                    ViewUtils5.putBundleString("landingEmoji", bulletinEmojiItem2 != null ? bulletinEmojiItem2.emoji : null, bundle);
                    BulletinEmojiCell emojiCell2 = (BulletinEmojiCell) BulletinCellLongClickListener$2.target;
                    AbilityScope scope2 = AbilityScopeFinder.find(emojiCell2);
                    // A missing scope passes a null emoji ability to the sheet, and a missing
                    // common ability passes false for the half-screen flag.
                    BulletinEmojiAbility emojiAbility = scope2 != null ? AbilityScopeLookup.getAbility(scope2, BulletinEmojiAbility.class, null) : null;
                    BulletinCommonAbility commonAbility3 = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getCommonAbility();
                    BulletinEmojiDetailSheet.showEmojiDetailSheet(context, parentFragmentManager, bundle, emojiAbility, commonAbility3 != null ? commonAbility3.isHalfScreen() : false);
                    BulletinEventReporter3 bulletinEventReporter3 = BulletinEventReporter3.INSTANCE;
                    BulletinCommonAbility commonAbility4 = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getCommonAbility();
                    // With no common ability, String.valueOf receives a null Long and yields the
                    // text "null", which the report then carries as the board id.
                    String valueOf = String.valueOf(commonAbility4 != null ? Long.valueOf(commonAbility4.getCreateTime()) : null);
                    BulletinEmojiItem bulletinEmojiItem3 = (BulletinEmojiItem) ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getItem();
                    // The item is read again here, and a null item or id at this point becomes an
                    // empty string.
                    String str2 = "";
                    if (bulletinEmojiItem3 != null) {
                        String str3 = bulletinEmojiItem3.itemId;
                        if (str3 != null) {
                            str2 = str3;
                        }
                    }
                    BulletinCommonAbility commonAbility5 = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getCommonAbility();
                    // Without a common ability the report is still sent, using -1 as the comment
                    // count and the INVALID action status.
                    int commentCount = commonAbility5 != null ? commonAbility5.getCommentCount() : -1;
                    BulletinCommonAbility commonAbility6 = ((BulletinEmojiCell) BulletinCellLongClickListener$2.target).getCommonAbility();
                    int actionStatus = commonAbility6 != null ? commonAbility6.getActionStatus() : ActionStatus.INVALID.getStatus();
                    bulletinEventReporter3.getClass();
                    BulletinEventReporter3.reportInteractionDetailsEnter(commentCount, actionStatus, valueOf, str2, "long_press_emoji");
                }
            }
        }


        return true;
    }

    public static final boolean onLongClick$3(BulletinCellLongClickListener BulletinCellLongClickListener$3, View view) {
        ((BulletinEmojiNumCell) BulletinCellLongClickListener$3.target).handleEmojiClick(true);
        return true;
    }
}
