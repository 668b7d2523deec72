/*
 * Extends MessageLeftIconHost with one getter that returns a Payload.
 */
package app.ui;

public interface PayloadProvider extends MessageLeftIconHost {
    Payload getPayload();
}
