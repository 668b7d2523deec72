/*
 * Tunes accessibility node info and actions for one of four targets chosen by tag. Each init
 * helper first runs the base setup, then adds a content description, a role description, or a
 * dismiss-style action depending on a flag read from target. Tags 2 and 3 also handle action
 * 1048576 by cancelling or hiding target when its flag is set, and otherwise defer to the base
 * class, so the action advertised and the action honoured stay consistent.
 */
package X;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.android.live.rank.impl.list.RankListDialog;
import com.ss.android.ugc.tiktok.lite.R;

public class NodeInfoAccessibilityDelegate extends AccessibilityDelegateBase {
   /**
    * 0 expects a RankListDialog, 1 a TabRoleView, 2 a CancelableDialog and 3 a HideableSheet
    * target; other values get only base behaviour.
    */
   public final int tag;
   public Object target;

   public NodeInfoAccessibilityDelegate(Object target, int tag) {
      super();
      this.tag = tag;
      this.target = target;
   }

   private void initNodeForRankDialog(View host, AccessibilityNodeInfoCompat info) {
      // The base setup runs first so the description set afterwards is not overwritten by it.
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setContentDescription(((RankListDialog)this.target).getString(R.string.n95));
   }

   private void initNodeForTab(View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setRoleDescription(((TabRoleView)this.target).getTabRoleDescription());
   }

   private void initNodeForDismissable(View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      // The flag is read each time node info is built, so a change shows up the next time the node
      // is initialized.
      if (((CancelableDialog)this.target).dismissable) {
         // This is the same action id that performDismissAction accepts.
         info.addAction(1048576);
         info.setDismissable(true);
      } else {
         info.setDismissable(false);
      }

   }

   private void initNodeForSheet(View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      if (((HideableSheet)this.target).hideable) {
         // This is the same action id that performHideSheetAction accepts.
         info.addAction(1048576);
         info.setDismissable(true);
      } else {
         info.setDismissable(false);
      }

   }

   private boolean performDismissAction(View host, int action, Bundle args) {
      // Both the action id and the current flag must match; an action arriving after the flag was
      // cleared falls through to the base class.
      if (action == 1048576 && ((CancelableDialog)this.target).dismissable) {
         ((CancelableDialog)this.target).cancel();
         return true;
      } else {
         return super.performAccessibilityAction(host, action, args);
      }
   }

   private boolean performHideSheetAction(View host, int action, Bundle args) {
      // Re-checks hideable at action time rather than trusting the action list built earlier.
      if (action == 1048576 && ((HideableSheet)this.target).hideable) {
         ((HideableSheet)this.target).hideSheet(false);
         return true;
      } else {
         return super.performAccessibilityAction(host, action, args);
      }
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      switch(this.tag) {
      case 0:
         this.initNodeForRankDialog(host, info);
         break;
      case 1:
         this.initNodeForTab(host, info);
         break;
      case 2:
         this.initNodeForDismissable(host, info);
         break;
      case 3:
         this.initNodeForSheet(host, info);
         break;
      default:
         super.onInitializeAccessibilityNodeInfo(host, info);
      }

   }

   @Override
   public final boolean performAccessibilityAction(View host, int action, Bundle args) {
      // Tags 0 and 1 add no custom actions, so they share the default path.
      switch(this.tag) {
      case 2:
         return this.performDismissAction(host, action, args);
      case 3:
         return this.performHideSheetAction(host, action, args);
      default:
         return super.performAccessibilityAction(host, action, args);
      }
   }
}
