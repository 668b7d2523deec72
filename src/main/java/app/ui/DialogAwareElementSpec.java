/*
 * Base element spec that, on attach, subscribes to dialog status LiveData and forwards each event
 * to update, which subclasses override. The LiveData comes from a
 * LiveDialogStatusEventObserverManager scoped to the host fragment. The default update does
 * nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.dialogoeventbserver.LiveDialogStatusEventObserverManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.ElementSpecImpl;

public abstract class DialogAwareElementSpec extends ElementSpecImpl {
  public final LayerContext host;
  public boolean dialogVisible;
  public int pendingCount;

  public DialogAwareElementSpec(int id, LayerContext host) {
    super(id);
    this.host = host;
  }

  @Override
  public final void attach(ConstraintProperty property) {
    super.attach(property);
    // Both fields are reset on each attach, so a reattached element starts with no dialog visible
    // and no pending count.
    dialogVisible = false;
    pendingCount = 0;
    Fragment f = host.liveRoom.fragment;
    // Without a fragment, an activity, a manager or its LiveData, no subscription is made and
    // update is never called.
    if (f != null) {
      DataChannel dataChannel = host.getDataChannel();
      if (f.getActivity() != null) {
        LiveDialogStatusEventObserverManager manager = ViewModelProviders.of(f,
            new LiveDialogStatusViewModelFactory(f, dataChannel)).get(LiveDialogStatusEventObserverManager.class);
        if (manager != null) {
          LiveData data = manager.dialogStatusLiveData;
          if (data != null) {
            // Using the fragment as the lifecycle owner limits delivery to the fragment's active
            // lifecycle and drops the observer once the fragment is destroyed.
            data.observe(f, event -> update((PanelEvent) event));
          }
        }
      }
    }
  }

  public void update(PanelEvent data) {}
}
