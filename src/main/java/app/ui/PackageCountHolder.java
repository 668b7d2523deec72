/*
 * Binds a package row with a count badge. bind casts the item to ItemPackageSubscriptionBase and
 * looks up ISubPackagePageAbility from its state. It hides the badge, then passes a
 * PackageCountUpdater for this holder to observePageActions, and that updater later fills the
 * badge text and decides its visibility. Without state or ability, the badge stays hidden.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PackageCountHolder extends ItemViewHolder19 {
  public final ScalableTextView2 badgeView;

  public PackageCountHolder(View view) {
    super(view);
    // May be null if the layout has no such id, and the null checks in bind and the updater allow
    // for that.
    this.badgeView = (ScalableTextView2) view.findViewById(R.id.b66);
  }

  @Override
  public void bind(PrivilegeItem privilegeItem) {
    ISubPackagePageAbility iSubPackagePageAbility;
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
      // Starts hidden on every bind, so a recycled row never keeps the previous item's badge.
      LiveUtilsKt.setGone(scalableTextView);
    }
    if (iSubPackagePageAbility != null) {
      Function1 function1 = new PackageCountUpdater(this);
      iSubPackagePageAbility.observePageActions(function1);
    }
  }
}
