package app.ui;

/**
 * Supplies a SearchTreeEntry on demand through its single get method.
 */
public interface HostSupplier {
    SearchTreeEntry get();
}
