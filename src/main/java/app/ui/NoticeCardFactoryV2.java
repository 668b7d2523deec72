/*
 * Converter for result type 1007: createCard builds a NoticeCardModel from the json, and
 * createItem returns a new MixTypeTwoItem whatever its argument.
 */
package app.ui;

import com.google.gson.k;

public final class NoticeCardFactoryV2 implements SearchItemConverter {

    @Override
    public final MixSearchItem createItem(SearchResultBase searchResultBase) {
        return new MixTypeTwoItem();
    }

    @Override
    public final SearchResultBase createCard(k json) {
        return new NoticeCardModel(json);
    }

    @Override
    public final int getType() {
        return 1007;
    }
}
