/*
 * Forwards each fetch status to the AnoleValue reached through the target config's lynxConfig and
 * tagValue.
 */
package app.ui;

public final class ListenerForwarder implements EventListener16 {
    public final CardConfig4 target;

    public ListenerForwarder(final CardConfig4 value) {
        this.target = value;
    }

    @Override
    public final void onEvent(final FetchStatus2 status) {
        // A null link anywhere in config, lynxConfig, tagValue or anoleValue drops the status
        // silently; the chain is walked fresh for every event.
        final CardConfig4 config = this.target;
        if (config != null) {
            final LynxCardConfig2 cardConfig = config.lynxConfig;
            if (cardConfig != null) {
                final TaggedValue tagged = cardConfig.tagValue;
                if (tagged != null) {
                    final AnoleValue anole = tagged.anoleValue;
                    if (anole != null) {
                        anole.dispatch(status);
                    }
                }
            }
        }
    }
}
