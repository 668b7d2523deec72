/*
 * Factory contract returning a LoadingProgressView; LoadingProgressViewFactory implements it.
 */
package app.ui;

public interface ProgressViewFactory2 {
    LoadingProgressView create();
}
