/*
 * Immutable event holding one reason string; toString renders it like
 * GoNextUiEvent{reason='stop_record'} for logging.
 */
package app.ui;

public final class GoNextUiEvent {
    public final String reason;

    public GoNextUiEvent(String reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("GoNextUiEvent{reason='").append(this.reason).append('\'').append('}'));
    }
}
