/*
 * Finds the lifecycle owner behind a view and launches coroutines in scopes tied to a view,
 * fragment, lifecycle owner or view model. getLifecycleOwner prefers an enclosing fragment over
 * the activity and caches the one it finds on a view tag. For a fragment that has a view, it hands
 * back the fragment's view lifecycle instead. Each launch helper passes a scope, a context and the
 * block to CoroutineLauncher6.launch. postWithLifecycle reads bit flags to choose the owner and a
 * delay before handing off to ViewUtils5.runWithView.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import X._0n3D;
import X._0nCB;
import X._0nDm;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LifecycleUtils2 {
  public static final LifecycleOwner getLifecycleOwner(View view) {
    // The tag holds the fragment or activity found earlier, so repeat calls skip the search. It
    // stores the fragment itself, and its view owner is worked out again below on every call.
    LifecycleOwner lifecycleOwner = (LifecycleOwner) view.getTag(R.id.ec2);
    if (lifecycleOwner == null) {
      lifecycleOwner = FragmentFinder.findFragment(view);
      if (lifecycleOwner != null) {
        view.setTag(R.id.ec2, lifecycleOwner);
      } else {
        Activity activity = ActivityResolver2.findActivity(view.getContext());
        // An activity that is not a LifecycleOwner gives null. Null is never cached, so the next
        // call searches again.
        lifecycleOwner = activity instanceof LifecycleOwner
          ? (LifecycleOwner) activity : null;
        if (lifecycleOwner != null) {
          view.setTag(R.id.ec2, lifecycleOwner);
        }
      }
    }
    return lifecycleOwner instanceof Fragment
        ? getFragmentLifecycleOwner((Fragment) lifecycleOwner)
        : lifecycleOwner;
  }

  public static final LifecycleOwner getFragmentLifecycleOwner(
      Fragment fragment) {
    // getViewLifecycleOwner is valid only while the fragment has a view; without one, the fragment
    // itself serves as owner.
    return fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment;
  }

  public static final boolean isAtLeastResumed(final LifecycleOwner owner) {
    Lifecycle.State state = owner.getLifecycle().getCurrentState();
    // RESUMED is the last lifecycle state, so this holds only when the owner is exactly resumed.
    return state.compareTo(Lifecycle.State.RESUMED) >= 0;
  }

  public static final _0nCB launchInViewWithContext(View view, CoroutineContext coroutineContext,
      Function2 block) {
    LifecycleOwner owner = getLifecycleOwner(view);
    CoroutineScope2 scope;
    // The scope is assigned inside the condition. A missing owner or a null scope both fall back
    // to EmptyCoroutineScope, so launching still returns a job instead of failing.
    if (owner == null || (scope = LifecycleOwnerKt.getLifecycleScope(owner)) == null) {
      scope = EmptyCoroutineScope.INSTANCE;
    }
    return CoroutineLauncher6.launch(scope, coroutineContext, null, block, 2);
  }

  public static final _0nCB launchInLifecycle(LifecycleOwner owner, CoroutineContext coroutineContext,
      Function2 block) {
    return CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(owner),
        coroutineContext, null, block, 2);
  }

  public static final _0nCB launchInViewModel(ViewModel vm, CoroutineContext coroutineContext,
      Function2 block) {
    return CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(vm),
        coroutineContext, null, block, 2);
  }

  public static final _0nCB launchInAssemViewModel(AssemViewModel vm, CoroutineContext coroutineContext,
      Function2 block) {
    return CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(vm),
        coroutineContext, null, block, 2);
  }

  public static _0nCB launchInView(View view, Function2 block) {
    _0nDm dispatcher = CoroutineDispatchers.mainDispatcher;
    return LifecycleUtils2.launchInViewWithContext(view, dispatcher, block);
  }

  public static _0nCB launchInFragment(Fragment fragment, Function2 block) {
    _0n3D coroutineContext = _0n3D.INSTANCE;
    return LifecycleUtils2.launchInLifecycle(LifecycleUtils2.getFragmentLifecycleOwner(fragment), coroutineContext, block);
  }

  /**
   * setValue must run on the main thread under LiveData's rules, so this helper must be called
   * there too.
   */
  public static final <T> MutableLiveData<T> createLiveData(T value) {
    MutableLiveData<T> liveData = new MutableLiveData<T>();
    liveData.setValue(value);
    return liveData;
  }

  public static void postWithLifecycle(
      View view,
      LifecycleOwner owner,
      ThreeArgCallback block,
      int flags) {
    // Bit 1 swaps the passed owner for the one found from the view, and bit 2 selects a delay of
    // 700 instead of 0. Example: flags=3 gives both; flags=0 keeps the given owner with no delay.
    if ((flags & 1) != 0) {
      owner = getLifecycleOwner(view);
    }
    int delay = (flags & 2) != 0 ? 700 : 0;
    ViewUtils5.runWithView(new ViewClickListener(view, owner, delay, block), view);
  }
}
