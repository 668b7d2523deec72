/*
 * Event carrying whether a load was a refresh and how many results came back, exposed as the event
 * name explore_refresh_result_empty plus string parameters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ExploreEmptyResultEvent implements EventParamsProvider {
    public final boolean isRefresh;
    public final int resultSize;

    public ExploreEmptyResultEvent(boolean isRefresh, int resultSize) {
        this.isRefresh = isRefresh;
        this.resultSize = resultSize;
    }

    @Override
    public final Map<String, String> getParams() {
        // The flag becomes 1 or 0 and the size its decimal text, so (true, 0) gives is_refresh 1
        // and result_size 0.
        return MapUtils5.mapOfPairs(new Pair("is_refresh", this.isRefresh ? "1" : "0"), new Pair("result_size", String.valueOf(this.resultSize)));
    }

    /**
     * Two events are equal when both fields match, keeping equals consistent with hashCode, which
     * uses the same two fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreEmptyResultEvent)) {
            return false;
        }
        ExploreEmptyResultEvent exploreEmptyResultEvent = (ExploreEmptyResultEvent) obj;
        if (this.isRefresh != exploreEmptyResultEvent.isRefresh) {
            return false;
        }
        return this.resultSize == exploreEmptyResultEvent.resultSize;
    }

    @Override
    public final String getEventName() {
        return "explore_refresh_result_empty";
    }

    @Override
    public final int hashCode() {
        return ViewUtils2.hashBoolean(this.isRefresh) * 31 + this.resultSize;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ExploreEmptyResultET(isRefresh=").append(this.isRefresh).append(", resultSize=").append(this.resultSize).append(')'));
    }
}
