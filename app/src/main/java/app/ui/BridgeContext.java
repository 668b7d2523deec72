package app.ui;

/** The context of a hybrid page's bridge, that its bridge methods and event registrars run in. */
public class BridgeContext {
}
