/*
 * Binds a subscription package row whose badge is driven by page actions. bind casts the item to
 * ItemPackageSubscriptionBase and resolves ISubPackagePageAbility from its state through
 * AbilityRegistry. It hides the badge, then subscribes a RefundInstructionHandlerA for this holder
 * with observePageActions. With no state or no ability, nothing is subscribed and the badge stays
 * hidden.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PackageCompactHolder extends ItemViewHolder19 {
  public final ScalableTextView2 badgeView;

  public PackageCompactHolder(View view) {
    super(view);
    // findViewById returns null when the layout lacks this id, which is why bind null-checks the
    // field.
    this.badgeView = (ScalableTextView2) view.findViewById(R.id.sd7);
  }

  @Override
  public void bind(PrivilegeItem privilegeItem) {
    ISubPackagePageAbility iSubPackagePageAbility;
    // Any item that is not an ItemPackageSubscriptionBase fails here with a ClassCastException.
    SearchTreeEntry searchTreeEntry = ((ItemPackageSubscriptionBase) privilegeItem).state;
    if (searchTreeEntry != null) {
      iSubPackagePageAbility = AbilityRegistry.getAbility(searchTreeEntry, ISubPackagePageAbility.class, null);
      if (iSubPackagePageAbility != null) {
        iSubPackagePageAbility.getPageState();
      }
    } else {
      iSubPackagePageAbility = null;
    }
    ScalableTextView2 scalableTextView = this.badgeView;
    if (scalableTextView != null) {
      // Every bind resets the badge to hidden, so a reused holder shows no badge until the
      // callback makes it visible.
      LiveUtilsKt.setGone(scalableTextView);
    }
    if (iSubPackagePageAbility != null) {
      Function1 function1 = new RefundInstructionHandlerA(this);
      iSubPackagePageAbility.observePageActions(function1);
    }
  }
}
