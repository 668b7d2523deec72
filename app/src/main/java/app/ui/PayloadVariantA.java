package app.ui;

/**
 * Adds nothing to PayloadBase. Variants can be told apart by type only.
 */
public final class PayloadVariantA extends PayloadBase {
}
