/*
 * Adapts a PoiQuizFragment to PopupContext3: readiness follows VariantOneGate, creation is read
 * from the fragment lifecycle, SceneIdHelper derives the scene id from this object, and a
 * PopupRequest is built from the fragment's context.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.poi.quiz.fragment.PoiQuizFragment;

public final class PoiQuizFragmentSceneHost implements PopupContext3 {
  public final PoiQuizFragment fragment;

  public PoiQuizFragmentSceneHost(PoiQuizFragment poiQuizFragment) {
    this.fragment = poiQuizFragment;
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
    // True in CREATED, STARTED and RESUMED; false while INITIALIZED or DESTROYED.
    if (this.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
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
    // Fragment.getContext is null while the fragment is not attached, and then no request is built
    // and null is returned, so callers must handle null.
    Context context = this.fragment.getContext();
    if (context != null) {
      popupRequest = new PopupRequest(context, this.fragment, null);
    } else {
      popupRequest = null;
    }
    return popupRequest;
  }
}
