package app.ui;

/**
 * Supplies a request type only, and has no match check, unlike RequestProvider.
 */
public interface RequestSupplier {
    public KClassRef2 getRequest();
}
