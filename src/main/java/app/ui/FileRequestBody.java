package app.ui;

import java.util.Map;

/**
 * PopupProvider3 binding for file popup requests. Wraps the
 * caller's PopupCallbacks in a ForwardingPopupCallbacks decorator;
 * extra/request params maps are empty.
 */
public final class FileRequestBody implements PopupProvider3 {
    public final PopupLauncher first;
    public final PopupCallbacks second;

    public FileRequestBody(PopupLauncher launcher, PopupCallbacks callbacks) {
        this.first = launcher;
        this.second = callbacks;
    }

    @Override public final PopupLauncher getLauncher() { return first; }
    /**
     * Both params maps are always empty.
     */
    @Override public final Map<String, String> getExtraParams() { return MapUtilsKt.emptyMap(); }
    @Override public final Map<String, String> getParams() { return MapUtilsKt.emptyMap(); }
    /**
     * Each call returns a new ForwardingPopupCallbacks around the stored callbacks, so the object
     * identity differs between calls.
     */
    @Override public final PopupCallbacks getCallbacks() { return new ForwardingPopupCallbacks(second); }
}
