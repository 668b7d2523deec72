/*
 * Marker sub-interface of Payload, implemented by the payloads here that carry a stringRes id.
 */
package app.ui;

public interface StringResPayload extends Payload {
}
