/*
 * Subclasses the EGL environment's init listener to receive the GLES version once the engine's EGL
 * has been set up.
 */
package app.ui;

import com.ss.bytertc.engine.GLESVersion;
import com.ss.lyrax.engine.LyraxEglEnvironment;

public final class EglInitListener extends LyraxEglEnvironment.EglInitEventListener {
    @Override public void onInitializedEngineEGL(GLESVersion version) {}
}
