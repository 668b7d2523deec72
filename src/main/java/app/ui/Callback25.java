/*
 * Single-method listener type; implementers receive each ResultEvent3 through onEvent and return
 * nothing.
 */
package app.ui;

public interface Callback25 {
    void onEvent(ResultEvent3 resultEvent3);
}
