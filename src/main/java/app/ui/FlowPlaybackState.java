/*
 * Keeps a pair of strings in a delegated property and lets subclasses react to changes by
 * overriding onFlowChanged, which the property's afterChange hook calls; the default does nothing.
 */
package app.ui;

import kotlin.Pair;

public abstract class FlowPlaybackState extends FlowStateBase {
    public static final ReflectedProperty<Object>[] PROPERTIES = new ReflectedProperty[]{new MutablePropertyRef(FlowPlaybackState.class, "flowPlayback", "getFlowPlayback()Lkotlin/Pair;", 0)};
    public final FlowPlaybackProperty flowPlaybackProperty;

    public final Pair<String, String> getFlowPlayback() {
        return (Pair) this.flowPlaybackProperty.value;
    }

    public final void setFlowPlayback(Pair<String, String> pair) {
        // PROPERTIES[0] is the flowPlayback descriptor, passed so the setter knows which property
        // changed.
        this.flowPlaybackProperty.setValue(this, PROPERTIES[0], pair);
    }

    public FlowPlaybackState() {
        // Both parts start as "undefined", so getFlowPlayback returns a pair even before any set.
        Pair<String, String> pair = new Pair<>("undefined", "undefined");
        this.flowPlaybackProperty = new FlowPlaybackProperty(pair, this);
    }

    public void onFlowChanged() {
    }
}
