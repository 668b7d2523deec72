/*
 * Plays the same PopupContext3 role for a PoiQuizNavbarAssem. Its fragment is looked up through
 * FragmentUtils2 on each call instead of being held. Readiness follows VariantOneGate, and a
 * PopupRequest pairs the assem's context with that fragment.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizNavbarAssem;

public final class PoiQuizNavbarSceneHost implements PopupContext3 {
  public final PoiQuizNavbarAssem navbarAssem;

  public PoiQuizNavbarSceneHost(PoiQuizNavbarAssem assem) {
    this.navbarAssem = assem;
  }

  @Override
  public final boolean isReady() {
    if (VariantOneGate.isEnabled()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean isFragmentCreated() {
    Object obj;
    // The result is true only when a fragment is found, its lifecycle and state are non-null, and
    // the state is at least CREATED; every other path ends in false.
    Fragment fragment = FragmentUtils2.getFragment(this.navbarAssem);
    if (fragment != null) {
      Lifecycle lifecycle = fragment.getLifecycle();
      if (lifecycle != null) {
        Lifecycle.State currentState = lifecycle.getCurrentState();
        if (currentState != null && currentState.isAtLeast(Lifecycle.State.CREATED)) {
          obj = 1;
          if (obj != null) {
            return true;
          }
          return false;
        }
      }
    }
    obj = null;
    if (obj != null) {
      return true;
    }
    return false;
  }

  @Override
  public final String getSceneId() {
    return SceneIdHelper.getSceneClassName(this);
  }

  @Override
  public final PopupRequest createSceneContext() {
    PopupRequest popupRequest;
    // Both the fragment and the context from the assem's getContext_2 must be non-null; if either
    // is missing, null is returned and no popup request exists.
    Fragment fragment = FragmentUtils2.getFragment(this.navbarAssem);
    if (fragment != null) {
      Context context = this.navbarAssem.getContext_2();
      if (context != null) {
        popupRequest = new PopupRequest(context, fragment, null);
        return popupRequest;
      }
    }
    popupRequest = null;
    return popupRequest;
  }
}
