package app.ui;

import java.util.LinkedList;

// List of pending video frames to be processed
public final class PendingFrameList {
    /**
     * An unsynchronized list holding the same request type as the input queue.
     */
    public final LinkedList<RenderRequest> frames = new LinkedList<>(); // frame list
}
