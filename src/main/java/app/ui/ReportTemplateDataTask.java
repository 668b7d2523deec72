/*
 * Runnable that measures the JSON size of a request's server and native data. It reports those
 * sizes with timing and the normalized card type as the search_lynx_template_data event. run wraps
 * the report in a TraceLogger span and rethrows only throwables that ExceptionFilter does not
 * ignore.
 */
package app.ui;

public final class ReportTemplateDataTask implements Runnable {

    public final SearchRequestData template;
    public final long startTime;
    public final String cardName;

    public ReportTemplateDataTask(SearchRequestData searchRequestData, long j, String str) {
        this.template = searchRequestData;
        this.startTime = j;
        this.cardName = str;
    }

    public final void reportTemplateData() {
        long currentTimeMillis = System.currentTimeMillis();
        // With ListCleanupSwitch on, the stored serverDataSize replaces serializing serverData.
        // For example, sizes 1200 and 300 report total_size 1500.
        int serverDataSize = ListCleanupSwitch.isEnabled() ? this.template.serverDataSize : ViewUtils.toJsonString(this.template.serverData).length();
        int nativeDataSize = ViewUtils.toJsonString(this.template.nativeData).length();
        // to_string_duration covers only the serialization above, in milliseconds from
        // currentTimeMillis.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // cost receives startTime as it was passed in; no difference is computed here.
        paramsBuilder.putLong(startTime, "cost");
        paramsBuilder.putLong(currentTimeMillis2, "to_string_duration");
        paramsBuilder.putInt(serverDataSize, "server_data_size");
        paramsBuilder.putInt(nativeDataSize, "native_data_size");
        paramsBuilder.putInt(serverDataSize + nativeDataSize, "total_size");
        paramsBuilder.putString("card_type", SearchLynxHelper.normalizeCardName(cardName));
        EventTracker.trackEventAll("search_lynx_template_data", paramsBuilder.params);
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchSparkTemplateDataProtocol$Builder@b7b3.build$2");
        try {
            reportTemplateData();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchSparkTemplateDataProtocol$Builder@b7b3.build$2");
    }
}
