/*
 * Declares text caching and asynchronous text generation from a source string.
 */
package app.ui;

public interface AILiveTextApi extends ComponentMarker {
    void cacheText(String editText);

    AsyncSingle<String> generateText(String source);
}
