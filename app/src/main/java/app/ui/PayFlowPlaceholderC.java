package app.ui;

/**
 * Empty final subtype of PayFlowBase that adds no fields or behaviour.
 */
public final class PayFlowPlaceholderC extends PayFlowBase {
}
