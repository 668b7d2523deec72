/*
 * Routes an activity-result callback to one of three handlers chosen by $type. Each handler acts
 * only when the result code is -1, which is Activity.RESULT_OK, and casts target to the type it
 * needs.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment;

import kotlin.jvm.functions.Function0;

// One callback class shared by several call sites; $type selects the behaviour.
public class ActivityResultAdapter2 implements OnActivityResultCallback {
  /**
   * Set once at construction. Any value other than 0, 1 or 2 makes onActivityResult do nothing.
   */
  public final int $type;

  public Object target;

  public ActivityResultAdapter2(Object target, int $type) {
    this.$type = $type;
    this.target = target;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch ($type) {
      case 0: onActivityResult$0((ActivityResultAdapter2) this, requestCode, resultCode, data); break;
      case 1: onActivityResult$1((ActivityResultAdapter2) this, requestCode, resultCode, data); break;
      case 2: onActivityResult$2((ActivityResultAdapter2) this, requestCode, resultCode, data); break;
      default: break;
    }
  }

  public static final void onActivityResult$0(ActivityResultAdapter2 $this, int requestCode,
      int resultCode, Intent intent) {
    // The cast runs before the result code is checked, so a target that is not a
    // StickerPanelHolder2 throws even for cancelled results.
    StickerPanelHolder2 holder = (StickerPanelHolder2) $this.target;
    // Only an OK result reloads the fragment held by the holder, passing false.
    if (resultCode == -1) {
      ((StickerPropDetailFragment) holder.target).reload(false);
    }
  }

  public static final void onActivityResult$1(ActivityResultAdapter2 $this, int requestCode,
      int resultCode, Intent intent) {
    // target must be a Function0. It is invoked with no arguments and its return value is dropped.
    if (resultCode == -1) {
      ((Function0) $this.target).invoke();
    }
  }

  public static final void onActivityResult$2(ActivityResultAdapter2 $this, int requestCode,
      int resultCode, Intent intent) {
    // Unlike variant 1, this also requires requestCode 1001, so an OK result for any other request
    // is ignored.
    if (resultCode == -1 && requestCode == 1001) {
      ((Function0) $this.target).invoke();
    }
  }
}
