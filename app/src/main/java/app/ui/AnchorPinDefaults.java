/*
 * An empty final subclass of AnchorPinDefaultsBase; AnchorPinCardView2 creates one as a field.
 */
package app.ui;

public final class AnchorPinDefaults extends AnchorPinDefaultsBase {

}
