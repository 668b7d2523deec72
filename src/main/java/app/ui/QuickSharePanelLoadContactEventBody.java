/*
 * Immutable event body for one success flag, placed in a BaseParams map under "success". Equality
 * and hashing use only that flag.
 */
package app.ui;

import kotlin.Pair;

public final class QuickSharePanelLoadContactEventBody extends BaseParams {

    public final boolean isSuccess;

    public QuickSharePanelLoadContactEventBody(boolean isSuccess) {
        // The map is the second BaseParams argument, with the first and third null.
        super(null, PairMapUtils.mapOf(new Pair<>("success", Boolean.valueOf(isSuccess))), null, 5);
        this.isSuccess = isSuccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickSharePanelLoadContactEventBody)) {
            return false;
        }
        QuickSharePanelLoadContactEventBody that = (QuickSharePanelLoadContactEventBody) other;
        return isSuccess == that.isSuccess;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(isSuccess);
    }

    @Override
    public String toString() {
        // The text label reads "success=" although the field is named isSuccess.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("QuickSharePanelLoadContactEventBody(success=").append(isSuccess).append(')'));
    }
}
