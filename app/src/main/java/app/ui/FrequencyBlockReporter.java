/*
 * Runnable that reports one common_frequency_block_detail event built from the outreach and
 * block-strategy strings captured at construction. run opens a trace section, calls
 * reportBlockDetail and then closes the section. reportBlockDetail catches and logs every
 * Exception itself, so the handler in run only sees Errors or failures thrown by the logging call.
 */
package app.ui;

import org.json.JSONObject;

// 埋点类

public final class FrequencyBlockReporter implements Runnable {
    public final String enterFrom;
    public final String outreachType;
    public final String outreachKey;
    public final String outreachId;
    public final String blockStrategyType;
    public final String blockStrategyDetail;
    public final String extraInfo;

    /** Reports {@code common_frequency_block_detail} with client_last block_time. */
    public final void reportBlockDetail() {
        try {
            JSONObject json = new JSONObject();
            json.put("enter_from", this.enterFrom);
            json.put("outreach_type", this.outreachType);
            json.put("outreach_key", this.outreachKey);
            json.put("outreach_id", this.outreachId);
            json.put("block_strategy_type", this.blockStrategyType);
            json.put("block_strategy_detail", this.blockStrategyDetail);
            // block_time is always the fixed string client_last in events sent from this class.
            json.put("block_time", "client_last");
            json.put("extra_info", this.extraInfo);
            EventTracker43.trackText2ImageJson(
                    "common_frequency_block_detail", json);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("FrequencyMobHelper@e5c.reportFrequencyEvent$1");
        try {
            reportBlockDetail();
        } catch (Throwable throwable) {
            // A throwable that ExceptionFilter does not accept is rethrown. TraceSection.end below
            // is then not reached, because it sits outside a finally block.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("FrequencyMobHelper@e5c.reportFrequencyEvent$1");
    }

    public FrequencyBlockReporter(String enterFrom, String outreachType, String outreachKey,
            String blockStrategyType, String blockStrategyDetail, String extraInfo) {
        this.enterFrom = enterFrom;
        this.outreachType = outreachType;
        this.outreachKey = outreachKey;
        // This constructor takes no outreach id, so outreach_id is always null in events built by
        // this class.
        this.outreachId = null;
        this.blockStrategyType = blockStrategyType;
        this.blockStrategyDetail = blockStrategyDetail;
        this.extraInfo = extraInfo;
    }
}
