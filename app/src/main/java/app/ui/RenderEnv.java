/*
 * Lists the OpenGL render environment, then VE_RENDER_ENV_COUNT, whose ordinal 1 equals the number
 * of entries before it.
 */
package app.ui;

public enum RenderEnv {
    VE_RENDER_ENV_OPENGL, VE_RENDER_ENV_COUNT;

    private RenderEnv() {}
}
