/*
 * Binds a package row with a text badge. bind casts the item to ItemPackageSubscriptionBase and
 * resolves ISubPackagePageAbility from its state. It hides the badge, then subscribes a
 * PackageTextUpdater2 for this holder through observePageActions, and that updater sets the text
 * and visibility. Without state or ability, the badge remains hidden.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PackageTextHolder extends ItemViewHolder19 {
  public final ScalableTextView2 badgeView;

  public PackageTextHolder(View view) {
    super(view);
    // findViewById may return null here, and bind checks for that.
    this.badgeView = (ScalableTextView2) view.findViewById(R.id.oxp);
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
      // The badge is reset to hidden on each bind, so only a later callback can show it for the
      // new item.
      LiveUtilsKt.setGone(scalableTextView);
    }
    if (iSubPackagePageAbility != null) {
      Function1 function1 = new PackageTextUpdater2(this);
      iSubPackagePageAbility.observePageActions(function1);
    }
  }
}
