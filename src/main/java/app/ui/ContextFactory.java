/*
 * Generic factory that turns a context object into RequestParams8.
 */
package app.ui;

public interface ContextFactory<CONTEXT> {
    RequestParams8 create(CONTEXT activity);
}
