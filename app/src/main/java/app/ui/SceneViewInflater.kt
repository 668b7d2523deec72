/*
 * Inflates a layout id through the provider and calls the scene's setTheme with 0 when the
 * inflated view's context is not the scene context.
 */
package app.ui

import android.view.View
import com.bytedance.scene.Scene

fun inflateSceneView(c: InflaterProvider, i: Int, scene: Scene): View {
    val view = c.inflater.inflate(i)
    if (view.context != scene.requireSceneContext()) {
        scene.setTheme(0)
    }
    return view
}
