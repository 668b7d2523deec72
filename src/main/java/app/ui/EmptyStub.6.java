package app.ui;

/**
 * Class with no fields or methods; it carries no data.
 */
public final class EmptyStub {
}
