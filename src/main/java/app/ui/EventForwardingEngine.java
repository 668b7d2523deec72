/*
 * Subclasses the video engine so that its player, render and DashDelegate listener slots are each
 * bound once, in the constructor, to a fan-out list. The overridden setters then swap the contents
 * of the matching list instead of replacing the engine's slot. Positive float values from the
 * config given to LJIIIIZZ go to floatListeners.
 */
package app.ui;

import android.content.Context;

import com.ss.ttm.player.s;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public class EventForwardingEngine extends TTVideoEngine {
    public final PlayerListenerList playerListeners = new PlayerListenerList();
    public final RenderListenerList renderListeners = new RenderListenerList();
    public final StateListenerList stateListeners = new StateListenerList();
    public final FloatListenerList floatListeners = new FloatListenerList();

    @Override
    public void LJIIIIZZ(s config) {
        super.LJIIIIZZ(config);
        // Only values above zero are forwarded; a null config, or a value of 0 or less, reaches no
        // float listener.
        if (config != null && config.LIZLLL > 0.0f) {
            this.floatListeners.accept(config.LIZLLL);
        }
    }

    @Override
    public final void LJJI(MediaMonitor mediaMonitor) {
        // Clearing first makes this a replace rather than an add: afterwards the list holds only
        // mediaMonitor, or nothing if it is null.
        this.renderListeners.items.clear();
        this.renderListeners.addListener(mediaMonitor);
    }

    @Override
    public final void LJJIJ(PlayerEventListener12 playerEventListener12) {
        this.playerListeners.items.clear();
        addPlayerListener(playerEventListener12);
    }

    @Override
    public final void LJZI(DashDelegate dashDelegate) {
        this.stateListeners.items.clear();
        this.stateListeners.addListener(dashDelegate);
    }

    public final void addPlayerListener(PlayerEventListener12 playerEventListener12) {
        this.playerListeners.addListener(playerEventListener12);
    }

    public EventForwardingEngine(Context context, int i, Map map) {
        super(context, i, map);
        // super is called so the engine's own slots receive the lists themselves; the overrides in
        // this class only edit list contents.
        super.LJJIJ(this.playerListeners);
        super.LJJI(this.renderListeners);
        super.LJZI(this.stateListeners);
    }
}
