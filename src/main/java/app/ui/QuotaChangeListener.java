/*
 * On each quota change, launches a QuotaRefreshCoroutine on a scope built from the UI dispatcher;
 * that coroutine copies the new maximum and remaining quota into the fragment and refreshes its
 * views.
 */
package app.ui;

import com.ss.android.ugc.tools.entry.anchor.AiChatSheetFragment;

public final class QuotaChangeListener implements ValueChangeListener {
  public final AiChatSheetFragment fragment;

  @Override
  public void onValueChanged(int newMaxQuota, int newRemainQuota) {
    CoroutineDispatchers dispatchers = AppDispatcher.INSTANCE;
    CoroutineLauncher.launch(CoroutineScopeFactory2.create(UiDispatcher.INSTANCE), null, null, new QuotaRefreshCoroutine(fragment, newMaxQuota, newRemainQuota, null), 3);
  }

  public QuotaChangeListener(AiChatSheetFragment fragment) {
    this.fragment = fragment;
  }
}
