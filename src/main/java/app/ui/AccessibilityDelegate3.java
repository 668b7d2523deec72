/*
 * Accessibility delegate whose behavior is picked by an integer kind fixed at construction, with
 * the target cast to a different screen class in each branch. On node initialization, kinds 1, 2,
 * 4 and 5 give the node the same string resource as its role description, each fetching it through
 * its own target. On accessibility focus, kinds 0 and 3 look at the screen's next or submit button
 * and, when it cannot be pressed yet, read a hint or checklist text aloud. Other kinds defer to
 * the base delegate.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.account.agegate.ftc.FtcCreatePasswordFragment;
import com.ss.android.ugc.aweme.account.login.auth.ui.login.ViewPagerLoginView;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneLoginFragment;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class AccessibilityDelegate3 extends AccessibilityDelegateBase {
   /**
    * Selects the branch in both overrides and must match the runtime class of target, or that
    * branch's cast throws ClassCastException.
    */
   public final int kind;
   /**
    * Cast to FtcCreatePasswordFragment for kind 0, InputCodeFragment for 1, PhoneLoginFragment for
    * 2, BaseUpdatePasswordFragment for 3, ViewPagerLoginView for 4 and InputCodeFragmentV2 for 5.
    */
   public Object target;

   public AccessibilityDelegate3(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat node) {
      switch (this.kind) {
         case 1:
            // The base delegate fills the node first, and the role description is then set on top
            // of that.
            super.onInitializeAccessibilityNodeInfo(view, node);
            node.setRoleDescription(((InputCodeFragment)this.target).getString(R.string.azk));
            return;
         case 2:
            super.onInitializeAccessibilityNodeInfo(view, node);
            // A fragment that is not attached has no context, so the role description falls back
            // to null instead of reading the resource.
            Context context = ((PhoneLoginFragment)this.target).getContext();
            String description;
            if (context != null) {
               description = context.getString(R.string.azk);
            } else {
               description = null;
            }

            node.setRoleDescription(description);
            return;
         case 4:
            super.onInitializeAccessibilityNodeInfo(view, node);
            node.setRoleDescription(((ViewPagerLoginView)this.target).LIZIZ.getString(R.string.azk));
            return;
         case 5:
            super.onInitializeAccessibilityNodeInfo(view, node);
            node.setRoleDescription(((InputCodeFragmentV2)this.target).getString(R.string.azk));
            return;
         default:
            super.onInitializeAccessibilityNodeInfo(view, node);
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle args) {
      switch (this.kind) {
         case 0:
            // A refused action returns false at once, so the hint logic runs only for actions the
            // base delegate accepted.
            if (!super.performAccessibilityAction(view, action, args)) {
               return false;
            }

            // 64 is ACTION_ACCESSIBILITY_FOCUS
            if (action == 64) {
               FtcCreatePasswordFragment fragment = (FtcCreatePasswordFragment)this.target;
               View nextButton = fragment.getNextButton();
               // A null button skips the announcement here, whereas kind 3 treats a missing submit
               // button the same as a disabled one.
               if (nextButton != null && !nextButton.isEnabled()) {
                  // The hint view is looked up under the fragment's root once and cached in
                  // hintTextView; while the fragment has no view the cache stays null and the
                  // lookup repeats on the next focus.
                  TuxTextView hintView = fragment.hintTextView;
                  if (hintView == null) {
                     View root = fragment.getView();
                     if (root != null) {
                        hintView = (TuxTextView)root.findViewById(R.id.i98);
                     } else {
                        hintView = null;
                     }

                     fragment.hintTextView = hintView;
                  }

                  if (hintView != null) {
                     hintView.announceForAccessibility(hintView.getText());
                  }

                  // After the announcement each rule item is refreshed, in first, third, second
                  // order, skipping any that are absent.
                  PasswordRuleItem firstRule = fragment.getFirstRuleItem();
                  if (firstRule != null) {
                     firstRule.update();
                  }

                  PasswordRuleItem thirdRule = fragment.getThirdRuleItem();
                  if (thirdRule != null) {
                     thirdRule.update();
                  }

                  PasswordRuleItem secondRule = fragment.getSecondRuleItem();
                  if (secondRule != null) {
                     secondRule.update();
                  }
               }
            }

            // Kind 0 reports the action as handled whether or not anything was spoken.
            return true;
         case 3:
            if (!super.performAccessibilityAction(view, action, args)) {
               return false;
            }

            if (action == 64) {
               BaseUpdatePasswordFragment fragment = (BaseUpdatePasswordFragment)this.target;
               View submitButton = fragment.getSubmitButton();
               // With no submit button or a disabled one, an unchecked checklist item has its
               // description from the layout announced; a checked item stays silent.
               if (submitButton == null || !submitButton.isEnabled()) {
                  ChecklistItemView checklistItem = fragment.getChecklistView();
                  if (!checklistItem.checked) {
                     CharSequence description = checklistItem.getChecklistItemDescFromXml().getText();
                     checklistItem.announceForAccessibility(description);
                     return true;
                  }
               }
            }

            return true;
         default:
            // Kinds other than 0 and 3 return the base result unchanged.
            return super.performAccessibilityAction(view, action, args);
      }
   }
}
