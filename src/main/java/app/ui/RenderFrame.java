/*
 * Mutable holder for one frame: a byte buffer, its source and a GL drawer.
 */
package app.ui;

import com.ss.pusher.core.opengl.GlRenderDrawer;

import java.nio.ByteBuffer;

public final class RenderFrame {
    public ByteBuffer buffer;
    public FrameSource source;
    public GlRenderDrawer drawer;
}
