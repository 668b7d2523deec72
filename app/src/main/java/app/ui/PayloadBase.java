package app.ui;

/**
 * Abstract and empty. The subclasses shown differ only by their type.
 */
public abstract class PayloadBase {
}
