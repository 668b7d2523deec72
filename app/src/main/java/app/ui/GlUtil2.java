/*
 * Checks for a pending OpenGL ES error and turns it into a RuntimeException that carries the
 * caller's tag.
 */
package app.ui;

import android.opengl.GLES20;

public final class GlUtil2 {
    public static void checkGlError(String tag) {
        int error = GLES20.glGetError();
        // Zero is GL_NO_ERROR, and any other code throws with the number included.
        if (error != 0) {
            throw new RuntimeException(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(tag).append(": glError ").append(error)));
        }
    }
}
