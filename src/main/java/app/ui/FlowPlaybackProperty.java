/*
 * Property holder for a pair of strings whose afterChange hook calls onFlowChanged on its owning
 * FlowPlaybackState, whatever the new value is.
 */
package app.ui;

import kotlin.Pair;

public final class FlowPlaybackProperty extends JsonStickerSetter<Pair<? extends String, ? extends String>> {
    public final FlowPlaybackState state;

    public FlowPlaybackProperty(Pair pair, FlowPlaybackState flowPlaybackState) {
        super(pair);
        this.state = flowPlaybackState;
    }

    @Override
    public final void afterChange(Object owner, ReflectedProperty property, Object newValue) {
        this.state.onFlowChanged();
    }
}
