/*
 * Holder subclass typed to EcPreviewController, with no initial value of its own.
 */
package app.ui;

public final class GiftConfigState extends WritableValueHolder<EcPreviewController> {
}
