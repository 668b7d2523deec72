/*
 * Binds a text row through the pgcsubscription ISubPackagePageAbility. bind casts the item to
 * ItemPackageSubscriptionBase, resolves the ability from its state and hides the badge. It then
 * subscribes a ButtonStateUpdater for this holder with observeEvents. If the state or ability is
 * missing, the badge stays hidden and no callback is registered.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PgcPackageTextHolder extends ItemViewHolder19 {
  public final ScalableTextView2 badgeView;

  public PgcPackageTextHolder(View view) {
    super(view);
    // May be null if the layout lacks this id, which is why bind null-checks it.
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
      // Hiding on each bind clears any badge left from a previous item until the callback updates
      // it.
      LiveUtilsKt.setGone(scalableTextView);
    }
    if (iSubPackagePageAbility != null) {
      Function1 function1 = new ButtonStateUpdater(this);
      iSubPackagePageAbility.observeEvents(function1);
    }
  }
}
