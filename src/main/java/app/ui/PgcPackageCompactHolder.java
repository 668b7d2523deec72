/*
 * Binds a compact package row through the pgcsubscription ISubPackagePageAbility. bind resolves
 * the ability from the item's state and hides the badge. It then subscribes a
 * RefundInstructionHandlerB for this holder through observeEvents, not observePageActions. With no
 * state or ability, nothing is subscribed and the badge stays hidden.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PgcPackageCompactHolder extends ItemViewHolder19 {
  public final ScalableTextView2 badgeView;

  public PgcPackageCompactHolder(View view) {
    super(view);
    this.badgeView = (ScalableTextView2) view.findViewById(R.id.sd7);
  }

  @Override
  public void bind(PrivilegeItem privilegeItem) {
    ISubPackagePageAbility iSubPackagePageAbility;
    // Items that are not ItemPackageSubscriptionBase fail this cast with a ClassCastException.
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
      // Resets the badge on every bind so a reused holder does not keep an earlier item's badge.
      LiveUtilsKt.setGone(scalableTextView);
    }
    if (iSubPackagePageAbility != null) {
      Function1 function1 = new RefundInstructionHandlerB(this);
      iSubPackagePageAbility.observeEvents(function1);
    }
  }
}
