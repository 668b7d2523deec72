/*
 * Contract for a search input view: getting and setting the query, clearing it, showing a hint or
 * result title, a loading state and hiding the keyboard.
 */
package app.ui;

public interface PoiSearchInputView extends ImagePickerBase {
    void setQuery(String query);

    String getQuery();

    @Override
    String getName();

    void clearInput();

    void showHint(String title, boolean withInnerMargin);

    void showResultTitle(String fromPoiItem, String query);

    void setLoading(boolean loading);

    void hideKeyboard();
}
