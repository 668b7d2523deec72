/*
 * Hosts one child SAFFragmentRootScene inside a transparent FrameLayout and drives the child's
 * lifecycle from this scene's own. The child is either handed in through attachChildScene or, in
 * dispatchCreate, built by reflection from the class name and arguments stored in mArguments. Each
 * dispatch override then calls notifyState, which delegates to moveToState. moveToState walks the
 * child one lifecycle step at a time up or down to the state that matches this scene. When restore
 * is enabled, onSaveInstanceState stores the child's state in a nested bundle, dispatchCreate
 * reads it back into childSavedState, and moveToState uses it while the child is being created.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneState;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public class DynamicScene extends Scene implements SceneHost7 {
  public static final int UNUSED_FLAG = 0;

  /**
   * The single hosted child, or null. It is set by attachChildScene or dispatchCreate and cleared
   * in dispatchDestroy after the child has been taken down to NONE.
   */
  public SAFFragmentRootScene childScene;
  /**
   * Restored child state passed to the child's create, create-view and activity-created steps in
   * moveToState; it is nulled after the activity-created step so the bundle is applied only once.
   */
  public Bundle childSavedState;

  // Callbacks invoked with the child scene right after it is instantiated
  public final List<Function1<SAFFragmentRootScene, Unit>> onChildCreatedCallbacks =
          new CopyOnWriteArrayList<>();

  // Callbacks invoked with the child scene once it has reached CREATED, when both gates are enabled
  public final List<Function1<SAFFragmentRootScene, Unit>> onChildViewCreatedCallbacks =
          new CopyOnWriteArrayList<>();

  @Override
  public final boolean isSupportRestore() {
    return true;
  }

  @Override
  public final boolean isSupportChildReplaceParentScene() {
    return true;
  }

  /**
   * Reads the "enable_scene_restore" argument, treating missing arguments as false; this gates
   * both saving and restoring of the child's state.
   */
  public final boolean isSceneRestoreEnabled() {
    if (mArguments != null) {
      return mArguments
          .getBoolean("enable_scene_restore", false); // default value is false
    }
    return false;
  }

  // Created once on class load; the instance is not kept.
  static {
    new SceneFactory2();
  }

  /**
   * Rejects a second child; the current one must be detached before another is attached.
   */
  public void attachChildScene(SAFFragmentRootScene scene) {
    if (childScene != null) {
      throw new IllegalStateException("Please invoke detachChildScene firstly");
    }
    childScene = scene;
    // Makes this scene the child's parent before any lifecycle step runs.
    scene.replaceParentScene(this);

    SceneViewHelper.prepareView(scene.mView);
    // Brings the new child up to this scene's current state, so a child attached to a resumed host
    // is created, given a view, started and resumed in one call.
    moveToState(DynamicScene.this, scene, mState, null);

    // Once the host is past CREATED, moveToState's CREATED step has already added the child's
    // view, so this check prevents a second addView on a view that already has a parent.
    if (scene.mView.getParent() == null) {
      ViewGroup vg = (ViewGroup) requireView();
      vg.addView(scene.mView);
    }
  }

  @Override
  public final void dispatchCreate(Bundle savedInstanceState) {
    // Every throwable, including the checked ClassNotFoundException from Class.forName, is
    // rethrown unchanged through sneakyThrow.
    try {
      super.dispatchCreate(savedInstanceState);
      if (savedInstanceState != null && isSceneRestoreEnabled()) {
        childSavedState = savedInstanceState.getBundle("child_scene_saved_state");
      }

      // Arguments and a non-empty child class name are mandatory; without them creation fails with
      // an IllegalStateException.
      Bundle args = mArguments;
      if (args == null) {
          throw new IllegalStateException("crash");
      }
      String childClassName = args.getString("child_scene_class_name");
      Bundle childArgs = args.getBundle("child_scene_class_arguments");

      if (childClassName == null || childClassName.length() == 0) {
          throw new IllegalStateException("crash");
      }

      // A child is built here only when restoring (saved state present) or when
      // "child_scene_class_should_create" is true; otherwise childScene keeps whatever value it
      // already had.
      if (savedInstanceState != null
              || args.getBoolean("child_scene_class_should_create", false)) {
          Class classType = Class.forName(childClassName);

          // Uses the child class name and child arguments read from mArguments above.
          childScene = (SAFFragmentRootScene) SceneInstantiator.instantiate(childArgs, classType);
          // Invoke all registered callbacks
          for (Function1<SAFFragmentRootScene, Unit> callback : onChildCreatedCallbacks) {
            SAFFragmentRootScene scene = childScene;
            if (scene == null) {
              throw new IllegalArgumentException("Required value was null.");
            }
            callback.invoke(scene);
          }
        // On restore, when the restore experiment is on and this is not a RootSceneFragment, this
        // scene is registered as the activity's dynamic parent scene.
        if (SevenScreenRestoreHolder.restoreExperimentLazy.getValue()
                && !(this instanceof RootSceneFragment)
                && savedInstanceState != null) {
          Activity activity = mActivity;
          if (activity instanceof SafActivity) {
            SafActivity safActivity = (SafActivity) activity;
            if (safActivity != null) {
              safActivity.setDynamicParentScene(this);
            }
          }
        }
      }

      // Takes the child from NONE to CREATED, which attaches it to the activity and to this scene
      // and creates it with childSavedState.
      if (childScene != null) {
        notifyState(this, DynamicScene.this, childScene, SceneState.CREATED);
      }

      // The view-created callbacks run only when the flag, the gate and a child are all present.
      if (ChildSceneFlag.INSTANCE.getValue()) {
        if (ViewCreatedGate.isReady() && childScene != null) {
          for (Function1<SAFFragmentRootScene, Unit> callback : onChildViewCreatedCallbacks) {
            SAFFragmentRootScene scene = childScene;
            if (scene == null) {
              throw new IllegalArgumentException("Required value was null.");
            }
            callback.invoke(scene);
          }
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public final View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // When restore is not enabled, restore is also switched off for this scene itself.
    if (!isSceneRestoreEnabled()) {
      disableSceneRestore();
    }
    // The returned FrameLayout is the container into which moveToState and attachChildScene add
    // the child's view.
    FrameLayout frameLayout = new FrameLayout(requireSceneContext());
    frameLayout.setBackgroundColor(Color.TRANSPARENT);
    return frameLayout;
  }

  @Override
  public void dispatchCreateView(Bundle savedInstanceState, ViewGroup parent) {
    super.dispatchCreateView(savedInstanceState, parent);
    if (childScene != null) {
      notifyState(this, DynamicScene.this, childScene, SceneState.VIEW_CREATED);
    }
  }

  @Override
  public final void dispatchActivityCreated(Bundle savedInstanceState) {
    super.dispatchActivityCreated(savedInstanceState);
    if (childScene != null) {
      // Calls moveToState directly, which has the same effect as notifyState with this scene in
      // both roles.
      moveToState(DynamicScene.this, childScene, SceneState.ACTIVITY_CREATED, null);
    }
  }

  @Override
  public final void dispatchStart() {
    super.dispatchStart();
    if (childScene != null) {
      notifyState(this, DynamicScene.this, childScene, SceneState.STARTED);
    }
  }

  @Override
  public final void dispatchResume() {
    super.dispatchResume();
    if (childScene != null) {
      notifyState(this, DynamicScene.this, childScene, SceneState.RESUMED);
    }
  }

  @Override
  public final void dispatchPause() {
    // On the way down the child steps down before super runs, so the child is paused before its
    // host; on the way up the order is reversed.
    if (childScene != null) {
      notifyState(this, DynamicScene.this, childScene, SceneState.STARTED);
    }
    super.dispatchPause();
  }

  @Override
  public final void dispatchStop() {
    if (childScene != null) {
      // The child is stopped down to ACTIVITY_CREATED, matching the host's stopped state.
      notifyState(this, DynamicScene.this, childScene, SceneState.ACTIVITY_CREATED);
    }
    super.dispatchStop();
  }

  @Override
  public final void dispatchDestroyView() {
    if (childScene != null) {
        // Takes the child's view down before the host's own view is destroyed.
        notifyState(this, DynamicScene.this, childScene, SceneState.CREATED);
    }
    super.dispatchDestroyView();
  }

  @Override
  public final void dispatchDestroy() {
    if (childScene != null) {
        notifyState(this, DynamicScene.this, childScene, SceneState.NONE);
    }
    super.dispatchDestroy();
    // Cleared only after the child has reached NONE and been detached.
    childScene = null;
  }

  @Override
  public final List<Scene> getSceneList() {
    SAFFragmentRootScene scene = childScene;
    // With no child, an empty ArrayList is returned; otherwise the list holds only the child.
    if (scene == null) {
      return new ArrayList<>(EmptyList.INSTANCE);
    }
    return CollectionsKt.listOf(new Scene[]{scene});
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    StringUtils.logMessage(StringUtils.newBuilder().append("[DynamicScene] onSaveInstanceState. state:").append(childScene != null && childScene.mState != null ? childScene.mState.value : null));
    if (isSceneRestoreEnabled()) {
      Scene scene = childScene;
      // The child's state is saved only if it has reached at least ACTIVITY_CREATED and has its
      // own restore flag set; it is stored under the key that dispatchCreate reads.
      if (scene != null && scene.mState.value >= SceneState.ACTIVITY_CREATED.value && scene.mSceneRestoreEnabled) {
        Bundle childBundle = new Bundle();
        scene.dispatchSaveInstanceState(childBundle);
        ViewUtils.putNestedBundle(outState, childBundle, "child_scene_saved_state");
        StringUtils.logMessage(StringUtils.newBuilder().append("[DynamicScene] childBundle:").append(childBundle));
      }
    }
  }

  /**
   * rootScene supplies the moveToState call and therefore its childSavedState, while bottomScene
   * supplies the activity and the container view; every call site passes this for both.
   */
  public static void notifyState(final DynamicScene rootScene, final DynamicScene bottomScene, final Scene vp, final SceneState sceneState) {
    rootScene.moveToState(bottomScene, vp, sceneState, null);
  }

  public final void moveToState(
      final DynamicScene caller, final Scene scene, final SceneState targetState, final Runnable callback) {
    // Each call performs at most one transition and then recurses, so the callback runs only once,
    // when the recursion reaches targetState. For example, going from NONE to RESUMED runs create,
    // create-view, activity-created, start and resume.
    final SceneState currentState = scene.mState;

    if (currentState == targetState) {
      if (callback != null) {
        callback.run();
      }
      return;
    }

    if (currentState.value < targetState.value) {
      switch (currentState) {
          case NONE:
              scene.dispatchAttachActivity(caller.requireActivity());
              scene.dispatchAttachScene(caller);
              // childSavedState is read here and again in the next two steps.
              scene.dispatchCreate(childSavedState);
              moveToState(caller, scene, targetState, callback);
              break;
          case CREATED:
              // The caller's view must already exist, because the child's view is created in it
              // and added to it.
              ViewGroup vg = (ViewGroup)caller.requireView();
              scene.dispatchCreateView(childSavedState, vg);
              vg.addView(scene.mView);
              moveToState(caller, scene, targetState, callback);
              break;
          case VIEW_CREATED:
              scene.dispatchActivityCreated(childSavedState);
              // The restored bundle is dropped once the child has been fully restored, so a later
              // create starts fresh.
              childSavedState = null;
              moveToState(caller, scene, targetState, callback);
              break;
          case ACTIVITY_CREATED:
              scene.dispatchStart();
              moveToState(caller, scene, targetState, callback);
              break;
          case STARTED:
              scene.dispatchResume();
              moveToState(caller, scene, targetState, callback);
              break;
        default: {
          throw new SafRuntimeException(StringUtils.logMessage(StringUtils.newBuilder().append("unreachable state case ").append(currentState.getName())));
        }
      }
    } else {
      switch (currentState) {
        case RESUMED:
          {
            scene.dispatchPause();
            moveToState(caller, scene, targetState, callback);
            break;
          }
        case STARTED:
          {
            scene.dispatchStop();
            moveToState(caller, scene, targetState, callback);
            break;
          }
        case ACTIVITY_CREATED:
          {
            // Moving ACTIVITY_CREATED down to VIEW_CREATED is refused, because destroying the view
            // skips past that state.
            if (targetState == SceneState.VIEW_CREATED) {
              throw new IllegalArgumentException("cant switch state ACTIVITY_CREATED to VIEW_CREATED");
            }
            scene.dispatchDestroyView();
            moveToState(caller, scene, targetState, callback);
            break;
          }
        case VIEW_CREATED:
          {
            scene.dispatchDestroyView();
            moveToState(caller, scene, targetState, callback);
            break;
          }
        case CREATED:
          {
            // Destroy comes before both detaches, mirroring the attach-then-create order used on
            // the way up.
            scene.dispatchDestroy();
            scene.dispatchDetachScene();
            scene.dispatchDetachActivity();
            moveToState(caller, scene, targetState, callback);
            break;
          }
        default: {
          throw new SafRuntimeException(StringUtils.logMessage(StringUtils.newBuilder().append("unreachable state case ").append(currentState.getName())));
        }
      }
    }
  }

  @Override
  public final void disableSupportRestore() {
  }

  @Override
  public final String getSceneDebugInfo(Scene scene) {
    return "";
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
