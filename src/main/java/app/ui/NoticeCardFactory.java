/*
 * Converter for result type 1003: createCard wraps the json in a SearchCorrection, and createItem
 * returns a new MixTypeOneItem whatever its argument.
 */
package app.ui;

import com.google.gson.k;

public final class NoticeCardFactory implements SearchItemConverter {

    @Override
    public final MixSearchItem createItem(SearchResultBase searchResultBase) {
        return new MixTypeOneItem();
    }

    @Override
    public final SearchResultBase createCard(k json) {
        return new SearchCorrection(json);
    }

    @Override
    public final int getType() {
        return 1003;
    }
}
