package app.ui;

import java.util.Map;

/**
 * PopupProvider3 binding for "extra" popup requests. Holds a
 * {@link PopupLauncher} and {@link PopupCallbacks}; returns empty
 * extra and request params maps.
 */
public final class ExtraRequestBody implements PopupProvider3 {
    public final PopupLauncher first;
    public final PopupCallbacks second;

    public ExtraRequestBody(PopupLauncher launcher, PopupCallbacks callbacks) {
        this.first = launcher;
        this.second = callbacks;
    }

    @Override public final PopupLauncher getLauncher() { return first; }
    /**
     * Both params maps are always empty; only the launcher and callbacks carry data.
     */
    @Override public final Map<String, String> getExtraParams() { return MapUtilsKt.emptyMap(); }
    @Override public final Map<String, String> getParams() { return MapUtilsKt.emptyMap(); }
    /**
     * Callbacks are returned unwrapped, unlike FileRequestBody, which decorates them.
     */
    @Override public final PopupCallbacks getCallbacks() { return second; }
}
