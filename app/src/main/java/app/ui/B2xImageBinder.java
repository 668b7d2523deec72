package app.ui;

/**
 * The binder that a node of a prebuilt layout ({@link B2xViewTreeFactory}) carries for its view's attributes. No
 * file shows the attributes that it binds, so it binds none.
 */
public final class B2xImageBinder {
}
