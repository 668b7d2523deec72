/*
 * Runs one of three callbacks chosen by a fixed selector: storing a Gson-serialized value under a
 * string key, marking a trace span for a region status failure, or logging a story request error
 * with its message and cause.
 */
package Y;

import app.ui.Consumer2;
import app.ui.KeyValueStore;
import app.ui.Logger2;
import app.ui.GsonProviderHolder;
import app.ui.LogConfig;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;

import kotlin.Pair;

public class MiscActionConsumer implements Consumer2 {
    // Chooses which callback this instance runs.
    public final int selector;

    public MiscActionConsumer(int i) {
        this.selector = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                acceptNextTime(this, obj);
                return;
            case 1:
                acceptRegionStatusError(this, obj);
                return;
            case 2:
                acceptStoryApiError(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Expects a kotlin Pair whose first item is the String key and whose second is any object; the
     * second is turned into JSON with the shared Gson and stored under that key, and any other
     * payload shape throws ClassCastException.
     */
    public static final void acceptNextTime(MiscActionConsumer miscActionConsumer, Object obj) {
        TraceLogger.begin("SurveyFrequencyGroup@f8de.setNextTime$2");
        Pair pair = (Pair) obj;
        KeyValueStore.instance.storeString((String) pair.getFirst(), GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), pair.getSecond()));
        TraceLogger.end("SurveyFrequencyGroup@f8de.setNextTime$2");
    }

    /**
     * Only marks a trace span; the payload is not read.
     */
    public static final void acceptRegionStatusError(MiscActionConsumer miscActionConsumer, Object obj) {
        String str = I18nSettingManageMyAccountActivity._pnsPageId;
        TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.getRegionStatus$2L");
        TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.getRegionStatus$2L");
    }

    /**
     * Casts the payload to Throwable and logs under the AwemeModel tag a message built as
     * requestStoryAPI error, msg, then the throwable's message, then cause.
     */
    public static final void acceptStoryApiError(MiscActionConsumer miscActionConsumer, Object obj) {
        Throwable th = (Throwable) obj;
        int level = LogConfig.logLevel;
        Logger2.error("AwemeModel",
                StringBuilderUtils.build(StringBuilderUtils.NewBuilder().append("requestStoryAPI error, msg: ").append(th.getMessage()).append(" cause: ")
                .append(th.getCause())));
    }
}
