package app.ui;

/**
 * Like PayloadVariantA, it adds no members. Only its class distinguishes it.
 */
public final class PayloadVariantB extends PayloadBase {
}
