/*
 * An empty base class with no members, extended by AnchorPinDefaults.
 */
package app.ui;

public class AnchorPinDefaultsBase {

}
