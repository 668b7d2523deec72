package app.ui;

import android.content.Intent;
import android.view.KeyEvent;

import com.bytedance.scene.Scene;

/**
 * Bridges an activity to a Scene. The activity forwards key events, back presses and activity
 * results to the host, which can finish or set a result. Key handlers return a boxed Boolean
 * rather than a primitive.
 */
public interface SceneHost4 {
    NavigationPopOptions buildPopOptions();

    void finish();

    Scene getScene();

    Boolean onActivityKeyDown(int keyCode, KeyEvent keyEvent);

    Boolean onActivityKeyLongPress(int keyCode, KeyEvent keyEvent);

    Boolean onActivityKeyUp(int keyCode, KeyEvent keyEvent);

    boolean onBackPressed();

    boolean onResult(int requestCode, int resultCode, Intent data);

    void setResult(int resultCode, Intent data);
}
