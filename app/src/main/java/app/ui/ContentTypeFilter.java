/*
 * Callback contract that decides whether a given content type resolver is accepted.
 */
package app.ui;

public interface ContentTypeFilter {
    boolean accepts(ContentTypeResolver resolver);
}
