package app.ui;

/** The mark of a page's or slot's config and state objects; it holds no members. */
public interface MarkerInterfaceA {
}
