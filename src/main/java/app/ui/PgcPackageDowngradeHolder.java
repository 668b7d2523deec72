/*
 * Binds a downgrade row with the pgcsubscription ability. Only when the item's state yields an
 * ISubPackagePageAbility does bind read the page state and subscribe a RefundExtensionHandlerB for
 * this holder through observeEvents. The badge's visibility is left untouched here.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PgcPackageDowngradeHolder extends ItemViewHolder19 {
  public final ScalableTextView2 badgeView;

  public PgcPackageDowngradeHolder(View view) {
    super(view);
    this.badgeView = (ScalableTextView2) view.findViewById(R.id.scd);
  }

  @Override
  public void bind(PrivilegeItem privilegeItem) {
    ISubPackagePageAbility iSubPackagePageAbility;
    SearchTreeEntry searchTreeEntry = ((ItemPackageSubscriptionBase) privilegeItem).state;
    // The assignment inside the condition keeps the subscription to the case where both the state
    // and the ability are non-null.
    if (searchTreeEntry != null && (iSubPackagePageAbility = AbilityRegistry.getAbility(searchTreeEntry, ISubPackagePageAbility.class, null)) != null) {
      iSubPackagePageAbility.getPageState();
      Function1 function1 = new RefundExtensionHandlerB(this);
      iSubPackagePageAbility.observeEvents(function1);
    }
  }
}
