/*
 * Analytics event for tapping see-all on the mutual connection page, sending count as show_cnt;
 * equality, hash and text form depend only on that count.
 */
package app.ui;

import java.util.Map;

public final class ClickSeeAllMutualTracker extends BaseEvent3 {
    public final int count;

    public ClickSeeAllMutualTracker(int count) {
        this.count = count;
    }

    @Override
    public final String getEventName() {
        return "click_see_all_mutual_connection";
    }

    @Override
    public final Map<String, String> getParams() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "mutual_connection_page");
        // putInt takes the value first and the key second, the reverse of putSanitized.
        paramsBuilder.putInt(this.count, "show_cnt");
        return paramsBuilder.params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickSeeAllMutualTracker)) {
            return false;
        }
        ClickSeeAllMutualTracker other = (ClickSeeAllMutualTracker) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so events with equal counts hash alike, matching equals.
        return this.count;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ClickSeeAllMutualTracker(count=");
        sb.append(this.count);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}
