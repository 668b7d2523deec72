/*
 * Forwards each UiDataWithTips it observes to a SubPackageMultiMonthFragment. It posts a
 * MultiMonthInitRunnable carrying the data and the fragment onto the handler held in the
 * fragment's handlerLazy. The work therefore runs from that handler's queue, not inside onChanged.
 */
package app.ui;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;

public final class PackageMonthObserver<T> implements Observer {
  public final SubPackageMultiMonthFragment fragment;

  public PackageMonthObserver(SubPackageMultiMonthFragment subPackageMultiMonthFragment) {
    this.fragment = subPackageMultiMonthFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // Any value that is not a UiDataWithTips fails this cast.
    UiDataWithTips uiDataWithTips = (UiDataWithTips) obj;
    ViewUtils5.postRunnable((Handler) fragment.handlerLazy.getValue(), new MultiMonthInitRunnable(uiDataWithTips, fragment));
  }
}
