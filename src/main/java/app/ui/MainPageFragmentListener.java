/*
 * A fragment lifecycle listener in which every callback is empty except onFragmentResumed. That
 * callback asks the main service whether the fragment's activity is the main page. When it is not,
 * it passes the fragment's fully qualified class name to OptimizerHelper.onFragmentChanged.
 */
package app.ui;

import com.bytedance.ies.foundation.fragment.BaseFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IMainService;

public final class MainPageFragmentListener implements FragmentCallbacks3 {
  @Override
  public final void onAttach() {}

  @Override
  public final void onCreate() {}

  @Override
  public final void onCreateView() {}

  @Override
  public final void onViewCreated() {}

  @Override
  public final void onStart() {}

  @Override
  public final void onFragmentCreated(BaseFragment baseFragment) {}

  @Override
  public final void onResume() {}

  @Override
  public final void onPause() {}

  @Override
  public final void onFragmentPaused(BaseFragment baseFragment) {}

  @Override
  public final void onStop() {}

  @Override
  public final void onDestroyView() {}

  @Override
  public final void onFragmentDestroyed(BaseFragment baseFragment) {}

  @Override
  public final void onDestroy() {}

  // Only fragments shown outside the main page are reported.
  @Override
  public final void onFragmentResumed(BaseFragment fragment) {
    // The check uses the fragment's host activity, not the fragment itself; the name reported is
    // getClass().getName(), so two instances of the same fragment class report the same string.
    if (!ServiceManager.get().getService(IMainService.class).isMainPage(fragment.getActivity())) {
      OptimizerHelper.onFragmentChanged(fragment.getClass().getName());
    }
  }
}
