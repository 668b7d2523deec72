/*
 * Relays system display events to every LandscapeFeedDisplayListenerProtocol registered in the
 * component's ability scope, and keeps the component's isScreenRecording flag in step. Adding a
 * display sets the flag to true and removing one sets it to false, both before the protocols are
 * notified, while a changed display only forwards. The protocol list is fetched again on every
 * event, and a null list means nothing is notified.
 */
package app.ui;

import android.hardware.display.DisplayManager;

import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedSystemComponent;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedDisplayListenerProtocol;

import java.util.List;

public final class LandscapeDisplayListener implements DisplayManager.DisplayListener {
    public final LandscapeFeedSystemComponent component;

    public LandscapeDisplayListener(LandscapeFeedSystemComponent landscapeFeedSystemComponent) {
        this.component = landscapeFeedSystemComponent;
    }

    @Override
    public final void onDisplayAdded(int i) {
        // The flag is set before notifying, so protocols that read it see the new value. Any added
        // display sets it, and a single removal clears it, even if another added display is still
        // present.
        this.component.isScreenRecording = true;
        List<LandscapeFeedDisplayListenerProtocol> protocols = ProtocolRegistry.getProtocols(AbilityRegistry.getScope(this.component), LandscapeFeedDisplayListenerProtocol.class);
        if (protocols != null) {
            for (LandscapeFeedDisplayListenerProtocol onDisplayAdded : protocols) {
                onDisplayAdded.onDisplayAdded(i);
            }
        }
    }

    @Override
    public final void onDisplayChanged(int i) {
        // The flag is left alone here; only add and remove change it.
        List<LandscapeFeedDisplayListenerProtocol> protocols = ProtocolRegistry.getProtocols(AbilityRegistry.getScope(this.component), LandscapeFeedDisplayListenerProtocol.class);
        if (protocols != null) {
            for (LandscapeFeedDisplayListenerProtocol onDisplayChanged : protocols) {
                onDisplayChanged.onDisplayChanged(i);
            }
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
        this.component.isScreenRecording = false;
        List<LandscapeFeedDisplayListenerProtocol> protocols = ProtocolRegistry.getProtocols(AbilityRegistry.getScope(this.component), LandscapeFeedDisplayListenerProtocol.class);
        if (protocols != null) {
            for (LandscapeFeedDisplayListenerProtocol onDisplayRemoved : protocols) {
                onDisplayRemoved.onDisplayRemoved(i);
            }
        }
    }
}
