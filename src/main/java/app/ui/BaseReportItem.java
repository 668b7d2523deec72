/*
 * Base for report analytics events, typed on its own subclass E and built on BaseEvent6. Callers
 * fill the public fields, or pull the search keyword and aid from a Context through
 * loadSearchInfo. addLogParams then adds search, entry and fullscreen values on top of the
 * parent's params.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

public abstract class BaseReportItem<E extends BaseReportItem<E>> extends BaseEvent6<E> {
    public String aid;

    public String searchKeyword;

    public String enterMethod;

    /**
     * -1 marks the state as unset and keeps is_fullscreen out of the params; any other value is
     * logged as text, e.g. 1 becomes "1".
     */
    public int fullscreenState = -1;

    public BaseReportItem(String eventName) {
        super(eventName);
        aid = "";
    }

    @Override
    public final void addLogParams() {
        super.addLogParams();
        // search_keyword is skipped when null or empty, while enter_method below is put every
        // time, whatever its value.
        if (!TextUtils.isEmpty(searchKeyword)) {
            putString(
                    "search_keyword",
                    searchKeyword,
                    ValueFormatter.IDENTITY_FORMATTER
            );
        }
        putString(
                "enter_method",
                enterMethod,
                ValueFormatter.IDENTITY_FORMATTER
        );
        if (fullscreenState != -1) {
            putString(
                    "is_fullscreen",
                    String.valueOf(fullscreenState),
                    ValueFormatter.IDENTITY_FORMATTER
            );
        }
    }

    public final void setEnterMethod(String method) {
        enterMethod = method;
    }

    public final void loadSearchInfo(Context context) {
        // A null context leaves searchKeyword and aid unchanged.
        if (context == null) {
            return;
        }
        var provider = AwemeContextProvider.fromContext(context);
        searchKeyword = provider.getSearchKeyword();
        String temp = provider.getAid();
        // aid is kept non-null: it starts as "" in the constructor and falls back to "" when the
        // provider returns null.
        aid = temp == null ? "" : temp;
    }
}
