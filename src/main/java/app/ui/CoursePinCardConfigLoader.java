/*
 * Turns a course-detail response into display fields on a shared PinCardConfig, then passes that
 * same config object to the callback. The course, the first template entry and the two price flags
 * decide each field. Every missing piece falls back to an empty string or zero rather than
 * failing. Because the config is mutated in place before the callback runs, whoever created it
 * sees the new values through their own reference.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.ContentAuditStatus;
import com.bytedance.android.livesdk.chatroom.api.SMBCourse;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePriceInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.GetSMBCourseDetailResponse;
import webcast.api.sub.TemplateInfo;

public final class CoursePinCardConfigLoader<T> implements Consumer {
    public final PinCardConfig config;
    public final Function1<PinCardConfig, Unit> onConfigLoaded;
    /**
     * If either this flag or forceLocalPrice is true, the local-currency price is used instead of
     * the template's money display.
     */
    public final boolean preferLocalPrice;
    public final boolean forceLocalPrice;

    public CoursePinCardConfigLoader(PinCardConfig config, CoursePinCardConfigHandler onConfigLoaded, boolean preferLocalPrice, boolean forceLocalPrice) {
        this.config = config;
        this.onConfigLoaded = onConfigLoaded;
        this.preferLocalPrice = preferLocalPrice;
        this.forceLocalPrice = forceLocalPrice;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PinCardConfigFactory@7960.getCoursePinCardConfig$1");
        GetSMBCourseDetailResponse.Data data = (GetSMBCourseDetailResponse.Data) ((BaseResponse) obj).data;
        SMBCourse course = data.course;
        // Takes only the first template; the result is null when the list is empty.
        TemplateInfo templateInfo = (TemplateInfo) ListUtils.getOrNull(0, data.templateList);
        PinCardConfig pinCardConfig = this.config;
        ContentAuditStatus pinText;
        String content;
        // Short-circuit chain: a null course, pin text or content each yield an empty pin text.
        if (course == null || (pinText = course.pinText) == null || (content = pinText.content) == null) {
            content = "";
        }
        pinCardConfig.pinText = content;
        // A null course counts as zero videos, both for choosing the plural form and for the
        // number formatted into it.
        pinCardConfig.validVideoText = ResourceUtils.getQuantityStringFormatted(R.plurals.x4, course != null ? course.validVideoCount : 0, course != null ? course.validVideoCount : 0);
        if (this.preferLocalPrice || this.forceLocalPrice) {
            SubPackagePriceInfo priceInfo = course != null ? course.priceInfo : null;
            String currencySymbol = priceInfo != null ? priceInfo.localCurrencySymbol : null;
            // Micros are integer-divided into whole units. For example, 4990000 micros becomes 4,
            // and the fraction is dropped.
            long price = (priceInfo != null ? priceInfo.localPriceAmountMicros : 0L) / 1000000;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(currencySymbol);
            newBuilder.append(price);
            pinCardConfig.priceText = StringBuilderUtils.build(newBuilder);
        } else {
            String moneyDisplay;
            // A missing template or money display leaves the price text empty.
            if (templateInfo == null || (moneyDisplay = templateInfo.moneyDisplay) == null) {
                moneyDisplay = "";
            }
            pinCardConfig.priceText = moneyDisplay;
        }
        String coverUrl = "";
        if (course != null && course.coverUrl != null) {
            coverUrl = course.coverUrl;
        }
        pinCardConfig.coverUrl = coverUrl;
        // Runs only after every field is set, so the callback sees the complete config.
        this.onConfigLoaded.invoke(this.config);
        TraceLogger.end("PinCardConfigFactory@7960.getCoursePinCardConfig$1");
    }
}
