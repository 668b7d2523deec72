/*
 * One page of effect search results: effects and collections lists, a hasMore flag and nextOffset.
 * The lists start empty. nextOffset is a long while the offset in EffectSearchRequest is an int,
 * so passing it back there needs a narrowing cast.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.EffectStruct;

public final class EffectSearchResponse { // 响应
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("has_more")
        public boolean hasMore;

        @SerializedName("next_offset")
        public long nextOffset;

        @SerializedName("effects")
        public List<EffectStruct> effects = new ArrayList<>();

        @SerializedName("collections")
        public List<EffectStruct> collections = new ArrayList<>();
    }
}
