/*
 * Adapts DanceGameCallbacks to a LinkMicEventListener3. Most callbacks are passed straight through
 * when a listener is present and dropped when it is null. The two payload callbacks do more: they
 * read the host's canvas resolution and mix regions, ask the host for a mix string when it is a
 * StreamMixer, and give the listener a DisposableMixParams that bundles the regions, the JSON
 * payload and that string. A removed tag is reported as a zero corner radius for that tag.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class LinkMicEventForwarder implements DanceGameCallbacks {
    public final LinkMicStreamHost source;
    public final LinkMicEventListener3 listener;

    @Override
    public final void onMessage(String message) {
        // The field is copied to a local before the null check; a null listener drops the message
        // without notice.
        LinkMicEventListener3 linkMicEventListener = this.listener;
        if (linkMicEventListener != null) {
            linkMicEventListener.onMessage(message);
        }
    }

    @Override
    public final void onTagAdded(String tag) {
        LinkMicEventListener3 linkMicEventListener = this.listener;
        if (linkMicEventListener != null) {
            linkMicEventListener.onTagAdded(tag);
        }
    }

    @Override
    public final void onPayloadReceived(JSONObject payload) {
        // With a null host, or a host that is not a StreamMixer, no params are built and the
        // payload is dropped.
        LinkMicStreamHost linkMicStreamHost = this.source;
        if (linkMicStreamHost != null) {
            LinkMicLayoutCanvasResolution linkMicLayoutCanvasResolution = linkMicStreamHost.getCanvasSize().resolution;
            // Canvas width and height are cast to int before they go into the mix call.
            int width = (int) linkMicLayoutCanvasResolution.width;
            int height = (int) linkMicLayoutCanvasResolution.height;
            // The regions are fetched once and the same list feeds both the mix call and the
            // params, so the two describe the same layout.
            List<MixRegion> mixRegions = linkMicStreamHost.getMixRegions();
            if (linkMicStreamHost instanceof StreamMixer) {
                String mixStream = ((StreamMixer) linkMicStreamHost).mixStream(width, height, mixRegions);
                // eventName is not set on this path, unlike in onEventWithPayload.
                DisposableMixParams disposableMixParams = new DisposableMixParams();
                disposableMixParams.regions = mixRegions;
                disposableMixParams.extraParams = payload;
                // The string built by mixStream for this size and these regions goes into the sei
                // field.
                disposableMixParams.sei = mixStream;
                LinkMicEventListener3 linkMicEventListener = this.listener;
                if (linkMicEventListener != null) {
                    linkMicEventListener.onPayloadReceived(disposableMixParams);
                }
            }
        }
    }

    @Override
    public final void onTagRemoved(String tag) {
        LinkMicEventListener3 linkMicEventListener = this.listener;
        if (linkMicEventListener != null) {
            // Tag removal becomes a call that sets that tag's corner radius to 0 with the flag
            // false; nothing else is sent.
            linkMicEventListener.setCornerRadius(tag, 0.0f, false);
        }
    }

    /**
     * The stream source is kept as the host and the streamer as the listener; either may be null,
     * and each callback checks before using it.
     */
    public LinkMicEventForwarder(LinkMicStreamSource streamSource, InteractStreamer streamer) {
        this.source = streamSource;
        this.listener = streamer;
    }

    @Override
    public final void onSessionTime(long time, String id) {
        LinkMicEventListener3 linkMicEventListener = this.listener;
        if (linkMicEventListener != null) {
            linkMicEventListener.onSessionTime(time, id);
        }
    }

    @Override
    public final void onError(String type, String message) {
        LinkMicEventListener3 linkMicEventListener = this.listener;
        if (linkMicEventListener != null) {
            linkMicEventListener.onError(type, message);
        }
    }

    @Override
    public final void onPlayerBound(String id, PlayerProgressListener2 progressListener) {
        LinkMicEventListener3 linkMicEventListener = this.listener;
        if (linkMicEventListener != null) {
            linkMicEventListener.onPlayerBound(id, progressListener);
        }
    }

    @Override
    public final void onEventWithPayload(String eventName, JSONObject payload) {
        // Same path as onPayloadReceived, including the drop when the host is null or not a
        // StreamMixer.
        LinkMicStreamHost linkMicStreamHost = this.source;
        if (linkMicStreamHost != null) {
            LinkMicLayoutCanvasResolution linkMicLayoutCanvasResolution = linkMicStreamHost.getCanvasSize().resolution;
            int width = (int) linkMicLayoutCanvasResolution.width;
            int height = (int) linkMicLayoutCanvasResolution.height;
            List<MixRegion> mixRegions = linkMicStreamHost.getMixRegions();
            if (linkMicStreamHost instanceof StreamMixer) {
                String mixStream = ((StreamMixer) linkMicStreamHost).mixStream(width, height, mixRegions);
                DisposableMixParams disposableMixParams = new DisposableMixParams();
                // This path also records the event name and calls the listener's
                // onEventWithPayload instead.
                disposableMixParams.eventName = eventName;
                disposableMixParams.regions = mixRegions;
                disposableMixParams.extraParams = payload;
                disposableMixParams.sei = mixStream;
                LinkMicEventListener3 linkMicEventListener = this.listener;
                if (linkMicEventListener != null) {
                    linkMicEventListener.onEventWithPayload(disposableMixParams);
                }
            }
        }
    }

    @Override
    public final void onFlagChanged(String id, boolean flag) {
        LinkMicEventListener3 linkMicEventListener = this.listener;
        if (linkMicEventListener != null) {
            linkMicEventListener.onFlagChanged(id, flag);
        }
    }
}
