/*
 * Declares an empty abstract scene base that adds nothing to the library's Scene.
 */
package app.ui;

import com.bytedance.scene.Scene;

public abstract class BaseTakoScene extends Scene {
}
