/*
 * Strategy whose command flow is a single START value, built without reading the subscription
 * count.
 */
package app.ui;

public final class EagerSharingStrategy implements SharingStarted {
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }

    @Override
    public EventSubject3<SharingCommand> command(EventSubject4<Integer> subscriptionCount) {
        SharingCommand start = SharingCommand.START;
        return new SingleValueFlow(start, 11);
    }
}
