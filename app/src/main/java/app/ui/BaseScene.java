/*
 * Abstract base for the app's scenes; it adds nothing to Scene.
 */
package app.ui;

import com.bytedance.scene.Scene;

public abstract class BaseScene extends Scene {}
