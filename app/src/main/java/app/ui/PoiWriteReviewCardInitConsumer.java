/*
 * Shared consumer that, inside a named trace section, builds a "fetchEligible - " message from the
 * string form of the result it receives.
 */
package app.ui;

public final class PoiWriteReviewCardInitConsumer<T> implements Consumer2 {
    public static final PoiWriteReviewCardInitConsumer INSTANCE = new PoiWriteReviewCardInitConsumer<>();

    @Override
    public final void accept(Object result) {
        TraceSection.begin("PoiVideoCardWriteReviewEntranceAssem@f532.tryInitPoiWriteReviewCard$2");
        // append goes through String.valueOf, so a null result gives "fetchEligible - null".
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("fetchEligible - ").append(result));
        TraceSection.end("PoiVideoCardWriteReviewEntranceAssem@f532.tryInitPoiWriteReviewCard$2");
    }
}
