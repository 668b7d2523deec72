/*
 * Click listener that ignores the clicked view and runs the captured pgc fragment's
 * subscribeButtonAction. The constructor accepts only the concrete detail fragment, but the field
 * is typed as its base class.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class SubscribeClickListener2 implements View.OnClickListener {
   public final AbsPrivilegeDetailBaseFragment fragment;

   public SubscribeClickListener2(SubscriptionPrivilegeDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.subscribeButtonAction.invoke();
   }
}
