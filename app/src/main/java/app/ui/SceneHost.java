package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

/**
 * A scene that can be entered, reset and exited, with its params and marker.
 */
public interface SceneHost<SupportEvents> {
    SceneParams getParams();
    void enter();
    void reset();
    void exit();
    LiveRoomMarker getMarker();


    void setRootScene(SAFFragmentRootScene scene);

    void onCreateScene(Activity activity, Bundle savedInstanceState);

    SceneNavigationCallbacks getLifecycleCallbacks();

    SceneController getNavigator();

    void onStartScene();

    void onResumeScene();

    void onStopScene();

    void onDestroyScene();

    /**
     * Returns a boxed Boolean, so callers must check for null before unboxing.
     */
    Boolean dispatchKeyEvent(KeyEvent event);

    Boolean dispatchTouchEvent(MotionEvent event);

    void finish();

    void onFinishScene();

    SAFFragmentRootScene getRootScene();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);


    void release();

    boolean onResult(int requestCode, int resultCode, Intent data);

    void onRestoreInstanceState(Bundle savedInstanceState);

    boolean onBackPressed();

    boolean isChangingConfigurations();

    void onWindowFocusChanged(boolean hasFocus);

    Boolean onKeyLongPress(int keyCode, KeyEvent event);

    Boolean onKeyUp(int keyCode, KeyEvent event);

    Boolean onKeyDown(int keyCode, KeyEvent event);

    boolean isFinishing();

    void onConfigChanged(Bundle savedInstanceState);

    void onRelease();

    void saveState(Bundle outState);

    /**
     * Listeners such as SceneLifecycleObserver remove themselves from inside a callback, so
     * dispatch must tolerate removal while it is iterating.
     */
    void addLifecycleListener(SceneLifecycleListener listener);

    void removeLifecycleListener(SceneLifecycleListener listener);

    void dispose();
}
