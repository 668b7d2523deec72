package app.ui;

/** The context that a hybrid page's bridge calls run in. */
public class BridgeSdkContext {
}
