/*
 * Joins four host interfaces into one and adds a readiness check.
 */
package app.ui;

public interface ImagePageHost extends AwemeHolder, MarkdownContent, SearchCardContent, ProgressValueStore {

    boolean isReady();
}
