/*
 * Binds a downgrade row. When the item's state yields an ISubPackagePageAbility, bind reads the
 * page state and subscribes a RefundExtensionHandlerA for this holder through observePageActions.
 * Unlike the other holders, bind does not hide the badge first, so its visibility comes from the
 * layout or the handler.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PackageDowngradeHolder extends ItemViewHolder19 {
  public final ScalableTextView2 badgeView;

  public PackageDowngradeHolder(View view) {
    super(view);
    this.badgeView = (ScalableTextView2) view.findViewById(R.id.scd);
  }

  @Override
  public void bind(PrivilegeItem privilegeItem) {
    ISubPackagePageAbility iSubPackagePageAbility;
    SearchTreeEntry searchTreeEntry = ((ItemPackageSubscriptionBase) privilegeItem).state;
    // The ability is assigned inside the condition, so the subscription happens only when both the
    // state and the ability are non-null.
    if (searchTreeEntry != null && (iSubPackagePageAbility = AbilityRegistry.getAbility(searchTreeEntry, ISubPackagePageAbility.class, null)) != null) {
      iSubPackagePageAbility.getPageState();
      Function1 function1 = new RefundExtensionHandlerA(this);
      iSubPackagePageAbility.observePageActions(function1);
    }
  }
}
