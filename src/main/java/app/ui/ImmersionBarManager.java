package app.ui;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.tux.system.TuxImmersionBar;

import java.util.HashMap;

/** Immersive Bar Manager. */
public final class ImmersionBarManager {
  /**
   * remove immersionBar for the specific dialog
   *
   * @param activity activity
   * @param dialog   the dialog you want to remove from manager
   */
  public static void removeDialogBar(HostActivity activity, Dialog dialog) {
    // The key is the activity's toString() followed by the dialog's. It must be built exactly as
    // in getDialogBar, or the entry stays in the shared map.
    var key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(activity.toString()).append(dialog.toString()));
    ((HashMap) ImmersionBar.LJIILIIL).remove(key);
  }

  /**
   * remove immersionBar for the specific window
   *
   * @param activity activity
   * @param window   the window you want to remove from manager
   */
  public static void removeWindowBar(HostActivity activity, Window window) {
    // The key must match the one getWindowBar builds; bars built here stay in the map until this
    // removes them.
    var key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(activity.toString()).append(window.toString()));
    ((HashMap) ImmersionBar.LJIILIIL).remove(key);
  }

  /**
   * Returns the cached immersionBar for the DialogFragment, creating it if absent.
   *
   * @param fragment     the DialogFragment; its activity must not be null.
   */
  public static TuxImmersionBar getDialogFragmentBar(DialogFragment fragment, boolean isKeyboard) {
    // Fails fast with an explicit message before the key is built from the activity.
    if (fragment.getActivity() == null) {
      throw new NullPointerException("Activity cannot be null");
    }
    // The key comes from both toString results, so a fragment whose toString changes maps to a
    // different cached bar.
    var activity = fragment.getActivity().toString();
    var dialog = fragment.toString();
    var key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(activity)
      .append(dialog));
    HashMap<String, ImmersionBar> barHashMap = (HashMap) ImmersionBar.LJIILIIL;
    var immersionBar = barHashMap.get(key);
    // Cached per key, so isKeyboard takes effect only when the entry is first created; later calls
    // reuse the existing bar unchanged.
    if (immersionBar == null) {
      immersionBar = new ImmersionBar(fragment, key, isKeyboard);
      barHashMap.put(key, immersionBar);
    }
    // A new TuxImmersionBar wrapper is made on every call; only the inner ImmersionBar is shared.
    return new TuxImmersionBar(fragment.getContext(), immersionBar);
  }

  /**
   * @param fragment     get fragment's immersionBar.
   */
  public static TuxImmersionBar getFragmentBar(Fragment fragment) {
    // Fragment and activity bars come straight from ImmersionBar and are not put in the key map
    // used by the dialog and window methods.
    var immersionBar = ImmersionBar.LJIILIIL(fragment, true);
    return new TuxImmersionBar(fragment.getContext(), immersionBar);
  }

  /**
   * @param activity get activity's immersionBar.
   */
  public static TuxImmersionBar getActivityBar(HostActivity activity) {
    var immersionBar = ImmersionBar.LJIILJJIL(activity);
    return new TuxImmersionBar(activity, immersionBar);
  }

  /**
   * @param activity get dialog's immersionBar in activity.
   * @param dialog   dialog.
   */
  public static TuxImmersionBar getDialogBar(HostActivity activity, Dialog dialog) {
    var key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(activity.toString()).append(dialog.toString()));
    // ImmersionBar.LJIILIIL is used as a raw HashMap from key string to ImmersionBar, and it is
    // shared with the dialog-fragment and window lookups.
    HashMap<String, ImmersionBar> barHashMap = (HashMap) ImmersionBar.LJIILIIL;
    var immersionBar = barHashMap.get(key);
    // Built only on a cache miss; removeDialogBar is the only method here that drops the entry.
    if (immersionBar == null) {
      immersionBar = new ImmersionBar(activity, dialog, key);
      barHashMap.put(key, immersionBar);
    }
    return new TuxImmersionBar(activity, immersionBar);
  }

  /**
   * @param activity get window's immersionBar in activity.
   * @param window   window.
   */
  public static TuxImmersionBar getWindowBar(HostActivity activity, Window window) {
    var key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(activity.toString()).append(window.toString()));
    HashMap<String, ImmersionBar> barHashMap = (HashMap) ImmersionBar.LJIILIIL;
    var immersionBar = barHashMap.get(key);
    if (immersionBar == null) {
      // The window bar is created with false as its last argument and is cached under the
      // activity-plus-window key.
      immersionBar = new ImmersionBar(activity, window, key, false);
      barHashMap.put(key, immersionBar);
    }
    return new TuxImmersionBar(activity, immersionBar);
  }
}
