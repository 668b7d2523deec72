package app.ui;

/** Marker for resolvers that turn setting models into sections. */
public interface Resolver {
}
