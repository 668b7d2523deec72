/*
 * Adapts a MessageAbility into an Observable4 of QuotedEvent, giving each subscriber its own
 * MessageModelSubscription registered as a model listener.
 */
package app.ui;

public final class MessageModelObservable extends Observable4<QuotedEvent> {
    public final MessageAbility model;

    public MessageModelObservable(MessageAbility messageAbility) {
        this.model = messageAbility;
    }

    @Override // app.ui.Observable4
    public void subscribeActual(Observer2<? super QuotedEvent> observer2) {
        MessageModelSubscription messageModelSubscription = new MessageModelSubscription(this.model, observer2);
        // The observer gets the subscription before addListener, which can already deliver a
        // replayed result.
        observer2.onSubscribe(messageModelSubscription);
        this.model.addListener(messageModelSubscription);
    }
}
