/*
 * Handles long presses for two unrelated targets chosen by the dispatch type. Type 0 acts on a
 * bulletin emoji view and uses the extra object as the Context for the emoji detail sheet. Type 1
 * hands a toolbar item's long press to its action handler, with the extra object as the toolbar
 * views. Type 0 follows the same steps as the emoji cell handler, but it reads the common,
 * interaction and emoji abilities from fields on the view instead of looking them up in a scope.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.inbox.bulletin.BulletinEmojiDetailSheetFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility;

import app.event.ToolbarItemConfig;

/**
 * Long-click listener whose behaviour is selected by the dispatch type.
 */
public class BulletinEmojiLongClickListener implements View.OnLongClickListener {
    /**
     * Target and extra are cast only inside the handlers, so passing the wrong types for the
     * chosen dispatch type shows up as a ClassCastException at long-press time.
     */
    public BulletinEmojiLongClickListener(Object target, Object extra , int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
        this.extra = extra;
    }
    public final int dispatchType;
    public Object target;
    public Object extra;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.dispatchType) {
               case 0:
                   return onLongClick$0(this, view);
               case 1:
                   return onLongClick$1(this, view);
           }
        return false;
    }

   public static final boolean onLongClick$0(BulletinEmojiLongClickListener listener, View view) {
       BulletinEmojiView bulletinEmojiView = (BulletinEmojiView) listener.target;
       BulletinEmojiItem bulletinEmojiItem = bulletinEmojiView.item;
       if (bulletinEmojiItem == null) {
           return true;
       }
       BulletinCommonAbility bulletinCommonAbility = bulletinEmojiView.commonAbility;
       Long longOrNull = StringNumberUtils.toLongOrNull(bulletinEmojiItem.itemId);
       if (longOrNull != null) {
           long longValue = longOrNull.longValue();
           // The tracking branch is taken only when a common ability exists, comments are disabled
           // and the item is liked. A null common ability evaluates to false here and always leads
           // to the detail sheet.
           if ((!(bulletinCommonAbility != null ? bulletinCommonAbility.isCommentEnabled() : false)) && bulletinCommonAbility != null ? bulletinCommonAbility.isLiked() : false) {
               BulletinInteractionAbility bulletinInteractionAbility = bulletinEmojiView.interactionAbility;
               if (bulletinInteractionAbility != null) {
                   bulletinInteractionAbility.trackEvent(String.valueOf(longValue), "click_bulletin_message_emoji", null);
               }
               return true;
           }

           String pageId = BulletinEmojiDetailSheetFragment._pnsPageId;
           Context context = (Context) listener.extra;
           // findFragment is called on the emoji view itself and throws IllegalStateException if
           // that view is not inside a fragment.
           Fragment findFragment = FragmentManager.findFragment(bulletinEmojiView);
           FragmentManager parentFragmentManager = findFragment.getParentFragmentManager();
           Bundle bundle = new Bundle();
           bundle.putLong("bulletin_board_id", bulletinCommonAbility != null ? bulletinCommonAbility.getCreateTime() : 0);
           bundle.putLong("bbItemId", longValue);
           ViewUtils5.putBundleString("landingEmoji", bulletinEmojiItem.emoji, bundle);
           BulletinEmojiDetailSheet.showEmojiDetailSheet(context, parentFragmentManager, bundle, bulletinEmojiView.emojiAbility, bulletinCommonAbility != null ? bulletinCommonAbility.isHalfScreen() : false);
           BulletinEventReporter3 bulletinEventReporter3 = BulletinEventReporter3.INSTANCE;
           // A null common ability turns this into the text "null", and the report below then uses
           // -1 and the INVALID status for the count and status.
           String str = String.valueOf(bulletinCommonAbility != null ? Long.valueOf(bulletinCommonAbility.getCreateTime()) : null);
           String str2 = bulletinEmojiItem.itemId;
           int commentCount;
           int actionStatus;
           if (bulletinCommonAbility != null) {
               commentCount = bulletinCommonAbility.getCommentCount();
               actionStatus = bulletinCommonAbility.getActionStatus();
           } else {
               commentCount = -1;
               actionStatus = ActionStatus.INVALID.getStatus();
           }
           bulletinEventReporter3.getClass();
           BulletinEventReporter3.reportInteractionDetailsEnter(commentCount, actionStatus, str, str2, "long_press_emoji");
       }
       return true;
   }

   /**
    * A missing config returns false, so the press is not consumed. Otherwise the handler receives
    * the config's enabled flag, and the same flag is returned: a disabled item is still dispatched
    * but reports the press as unhandled.
    */
   public static final boolean onLongClick$1(BulletinEmojiLongClickListener listener, View view) {
       ToolbarItemConfig toolbarItemConfig = ((ToolbarItemHolder2) listener.target).getConfig();
       if (toolbarItemConfig != null) {
           ((ToolbarItemHolder2) listener.target).actionHandler.dispatch((ToolbarViews) listener.extra, toolbarItemConfig.enabled, toolbarItemConfig);
           return toolbarItemConfig.enabled;
       }
       return false;
   }
}
