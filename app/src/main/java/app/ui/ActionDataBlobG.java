package app.ui;

/**
 * The binder that a node of a prebuilt layout ({@link PanelGraphFactoryK}) carries for its view's attributes. No
 * file shows the attributes that it binds, so it binds none.
 */
public final class ActionDataBlobG {
}
