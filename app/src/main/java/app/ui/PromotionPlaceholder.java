/*
 * Empty final class with nothing declared inside its body.
 */
package app.ui;

public final class PromotionPlaceholder {
}
