package app.ui;

/**
 * Predicate over HostWrapper values that decides whether a wrapper passes.
 */
public interface HostFilter {

    boolean accept(final HostWrapper wrapper);
}
