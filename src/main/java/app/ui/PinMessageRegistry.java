/*
 * Process-wide registry of comment tray targets, with two long-keyed sparse maps for callback
 * lists and data channels. Loading the class lets every module from the public screen service
 * register this singleton, and findListener returns the first stored target a filter matches, in
 * insertion order.
 */
package app.ui;

import android.util.LongSparseArray;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class PinMessageRegistry {
    /**
     * INSTANCE is set before the static block runs, so modules receive a non-null registry.
     */
    public static final PinMessageRegistry INSTANCE = new PinMessageRegistry();
    public static final LongSparseArray<List<PinEventCallback>> listeners = new LongSparseArray<>();
    public static final List<CommentTrayTarget> targets = new ArrayList<>();
    public static final LongSparseArray<DataChannel> channels = new LongSparseArray<>();

    static {
        for (PublicScreenModule publicScreenModule : ServiceLocator26.getService(IPublicScreenService.class).getModules()) {
            publicScreenModule.register(INSTANCE);
        }
    }

    public static CommentTrayTarget findListener(MessageFilter4 messageFilter4) {
        for (CommentTrayTarget commentTrayTarget : targets) {
            if (messageFilter4.matches(commentTrayTarget)) {
                return commentTrayTarget;
            }
        }
        // Null when no target matches or none has been added.
        return null;
    }

    public static final void addTarget(CommentTrayTarget commentTrayTarget) {
        targets.add(commentTrayTarget);
    }
}
