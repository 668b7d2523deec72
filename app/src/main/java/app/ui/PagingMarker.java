package app.ui;

/** Marks the models and receivers of the paged lists' cells; it declares no members. */
public interface PagingMarker {
}
