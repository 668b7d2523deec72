/*
 * Converter for result type 1001 pairing PriceNoticeModel cards with new MixTypeThreeItem items;
 * createItem ignores its argument.
 */
package app.ui;

import com.google.gson.k;

public final class PriceNoticeFactory implements SearchItemConverter {

    @Override
    public final MixSearchItem createItem(SearchResultBase searchResultBase) {
        return new MixTypeThreeItem();
    }

    @Override
    public final SearchResultBase createCard(k json) {
        return new PriceNoticeModel(json);
    }

    @Override
    public final int getType() {
        return 1001;
    }
}
