/*
 * Callback receiving a keyword with its KeywordData; also a ComponentMarker.
 */
package app.ui;

public interface KeywordListener extends ComponentMarker {
    void onKeyword(String keyword, KeywordData data);
}
