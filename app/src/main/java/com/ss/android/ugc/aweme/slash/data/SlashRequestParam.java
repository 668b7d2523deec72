package com.ss.android.ugc.aweme.slash.data;

/**
 * The parameters of a slash (quick action) request: here the query parameters that the business
 * that opened it adds, of its own type.
 */
public class SlashRequestParam {
    private final Object customBusinessQueryParam;

    public SlashRequestParam(Object customBusinessQueryParam) {
        this.customBusinessQueryParam = customBusinessQueryParam;
    }

    public Object getCustomBusinessQueryParam() {
        return customBusinessQueryParam;
    }
}
