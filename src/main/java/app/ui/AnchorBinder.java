/*
 * Connects a card's event listener to the player inside a feed item and picks the view that stands
 * for the anchor. For photo-mode players each listener is wrapped in a PlaybackCallbackAdapter,
 * added to the view, and remembered in ListenerRegistry9.listenerMap so detachListener can find
 * and remove that same wrapper. For a BasePlayerView a single PlayStatusListener replaces any
 * earlier status listener, and detaching clears it. attachListener and detachListener must receive
 * the same listener object for the pair to match.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorBinder {

    public static View getAnchorView(FeedItemHolder2 feedItemHolder2) {
        // Only view type 1 with a player handle that is itself a View returns the player; every
        // other case falls back to the holder's item view.
        if (feedItemHolder2.getItemHolder().getViewType() != 1 || !(feedItemHolder2.getPlayerHandle() instanceof View)) {
            return feedItemHolder2.getItemHolder().getItemView();
        }
        return (View) feedItemHolder2.getPlayerHandle();
    }

    public static void attachListener(FeedItemHolder2 feedItemHolder2, SearchCardEventListener eventListener) {
        PlayerHandle instance = feedItemHolder2.getPlayerHandle();
        if ((instance instanceof PhotoModeView2)) {
            Map<PhotoModeView2, Map<CardEventListener, PlaybackListenerBase>> holders = ListenerRegistry9.listenerMap;
            Map<CardEventListener, PlaybackListenerBase> eventMap = holders.get(instance);
            // The first listener for a view creates that view's map; LinkedHashMap keeps its
            // listeners in attach order.
            if (eventMap == null) {
                eventMap = new LinkedHashMap<>();
                holders.put((PhotoModeView2) instance, eventMap);
            }
            // Attaching the same listener twice is ignored, so the view never carries two wrappers
            // for it.
            if (eventMap.get(eventListener) == null) {
                PlaybackCallbackAdapter callbackListener = new PlaybackCallbackAdapter(eventListener);
                eventMap.put(eventListener, callbackListener);
                ((PhotoModeView2) instance).addListener(callbackListener);
            }
        } else if (instance instanceof BasePlayerView) {
            ((BasePlayerView) instance).setVideoPlayerStatusListener(new PlayStatusListener(eventListener));
        }
    }

    public static void detachListener(FeedItemHolder2 feedItemHolder2, SearchCardEventListener eventListener) {
        PlayerHandle instance = feedItemHolder2.getPlayerHandle();
        if ((instance instanceof PhotoModeView2)) {
            Map<PhotoModeView2, Map<CardEventListener, PlaybackListenerBase>> holders = ListenerRegistry9.listenerMap;
            Map<CardEventListener, PlaybackListenerBase> eventMap = holders.get(instance);
            if (eventMap != null) {
                // The wrapper saved at attach time is the object that must come off the view's
                // listener list; a new adapter would not match it.
                PlaybackListenerBase listener =  eventMap.remove(eventListener);
                if (listener != null) {
                    ((ArrayList) ((PhotoModeView2) instance).listeners).remove(listener);
                }
                // Once a view's last listener is gone its entry is dropped, so the registry keeps
                // no empty maps.
                if (eventMap != null && eventMap.isEmpty()) {
                    holders.remove(instance);
                }

            }
        } else if (instance instanceof BasePlayerView) {
            ((BasePlayerView) instance).setVideoPlayerStatusListener(null);
        }
    }
}
