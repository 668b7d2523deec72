/*
 * A payload that exposes its label as a resource id and as text.
 */
package app.ui;

public interface LabelPayload extends Payload {

    int getResId();

    String getText();
}
