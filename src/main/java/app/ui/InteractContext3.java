/*
 * Bundles the shared state of one interactive session: a fixed tag, lifecycle flags, and
 * references to handlers, engines, callbacks, sinks and reporters.
 */
package app.ui;

import android.os.Handler;

public final class InteractContext3 {
    public final String tag;
    public boolean active;
    public boolean running;
    public boolean joined;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public boolean screenShare;
    public boolean recording;
    public DelayMonitorMixManager mixManager;
    public Handler handler;
    public InteractEngine session;
    public VideoSinkFactory engine;
    public InteractHandler callback;
    public InteractEngine2 stateSink;
    public FrameDispatcher4 statsCollector;
    public RenderViewType sender;
    public RemoteRenderEventHandler mediaSink;
    public ColorReporter colorReporter;
    public ColorConfig2 bandwidthProbe;
    public int handlerToken;
    public String monitor;

    public InteractContext3(String tag) {
        // Only tag is fixed here; every other field keeps its default of false, 0 or null until it
        // is assigned.
        this.tag = tag;
    }
}
