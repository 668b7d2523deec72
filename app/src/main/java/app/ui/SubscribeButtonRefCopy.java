/*
 * Bound Kotlin function reference to the subscription fragment's onSubscribeButtonClick. Invoking
 * it passes the fragment's own subscribeData to handleSubscribeClick and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubscribeButtonRefCopy extends FunctionReferenceImpl implements Function0 {
  public SubscribeButtonRefCopy(Object receiver) {
    super(0, receiver, SubscriptionPrivilegeDetailFragment.class, "onSubscribeButtonClick", "onSubscribeButtonClick()V", 0);
  }

  @Override
  public final Object invoke() {
    // The receiver must be an AbsPrivilegeDetailBaseFragment, or this cast throws. The name
    // strings passed to super only describe the reference; they play no part in the dispatch
    // below.
    AbsPrivilegeDetailBaseFragment fragment = (AbsPrivilegeDetailBaseFragment)this.receiver;
    fragment.handleSubscribeClick(fragment.subscribeData);
    return Unit.INSTANCE;
  }
}
