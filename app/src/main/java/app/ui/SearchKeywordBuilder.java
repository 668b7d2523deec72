package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of SearchKeyword; it declares no fields, so build() makes an empty SearchKeyword.
 */
public final class SearchKeywordBuilder extends Message.Builder<SearchKeyword, SearchKeywordBuilder> {
    @Override
    public SearchKeyword build() {
        return new SearchKeyword();
    }
}
