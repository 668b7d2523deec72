/*
 * A Runnable that runs one of two unrelated tasks chosen by kind, and each task reads target,
 * firstName and secondName differently. Kind 0 treats target as a MutualRelationView and, once its
 * description text is laid out and ellipsized, shortens one of two names so the filled-in reason
 * template fits, then writes the result back to the view. Kind 1 treats target as an Aweme and
 * reports a share count of one, either through the monetization reporter for monetized items or
 * with secondName as extra. Each task goes through a static wrapper that brackets it with trace
 * begin and end and applies the exception filter.
 */
package Y;

import app.ui.AppContextHolder;
import app.ui.CatchingResult;
import app.ui.DiggReporter;
import app.ui.EventBuilder;
import app.ui.ExceptionFilter;
import app.ui.LoggerProvider;
import app.ui.MutualRelationView;
import app.ui.ResultFailure;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.content.Context;
import android.text.Layout;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.api.ICommonLogger;
import com.ss.android.ugc.aweme.feed.api.AwemeStatsApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;
import kotlin.text.StringsKt;

public class ARunnableS5S2100000_12 implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Cast to MutualRelationView for kind 0 and to Aweme for kind 1, so kind and target type must
     * match.
     */
    public Object target;
    /**
     * For kind 0 this is the name substituted for {0}; for kind 1 it becomes the event's enterFrom
     * value.
     */
    public String firstName;
    /**
     * For kind 0 this is the name shortened for {1}; for kind 1 it becomes the event's extra when
     * not null and the item is not monetized.
     */
    public String secondName;

    public ARunnableS5S2100000_12(Object target, String firstName, String secondName, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstName = firstName;
        this.secondName = secondName;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    public static final void handleMultiNameEllipsis(ARunnableS5S2100000_12 runnable) {
        TraceLogger.beginRun("MutualRelationView@df00.handleMultiNameEllipsis$1");
        try {
            runnable.ellipsizeName();
        } catch (Throwable e) {
            // Accepted throwables are dropped; others are rethrown before endRun.
            if (!ExceptionFilter.checkThrowable(e)) {
                throw e;
            }
        }
        TraceLogger.endRun("MutualRelationView@df00.handleMultiNameEllipsis$1");
    }

    public static final void mobShareCount(ARunnableS5S2100000_12 runnable) {
        TraceLogger.beginRun("ExternalGroupMobHelper@537.mobShareCount$1");
        try {
            runnable.reportMobShare();
        } catch (Throwable e) {
            if (!ExceptionFilter.checkThrowable(e)) {
                throw e;
            }
        }
        TraceLogger.endRun("ExternalGroupMobHelper@537.mobShareCount$1");
    }

    public final void ellipsizeName() {
        // The cast is outside the try below, so a wrong target type reaches the wrapper's filter
        // rather than the local failure log.
        MutualRelationView mutualRelationView = (MutualRelationView) this.target;
        String firstName = this.firstName;
        String secondName = this.secondName;
        // Holds either Unit on success or a failure wrapping the thrown exception.
        Object result;
        try {
            int lineCount = mutualRelationView.getTvDesc().getLineCount();
            ICommonLogger logger = LoggerProvider.get();
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            StringBuilderUtils.build(newBuilder.append("lineCount = ").append(lineCount));
            logger.d();
            // A line count of zero or less means there is no laid-out text yet, and the method
            // returns with the view unchanged.
            if (lineCount <= 0) {
                return;
            }
            Layout layout = mutualRelationView.getTvDesc().getLayout();
            // Only the last line is checked, and getEllipsisCount gives how many characters were
            // hidden there; a null layout counts as zero, which returns at the next check.
            int ellipsisCount = layout != null ? layout.getEllipsisCount(lineCount - 1) : 0;
            ICommonLogger logger2 = LoggerProvider.get();
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            StringBuilderUtils.build(newBuilder2.append("ellipsizeCount = ").append(ellipsisCount));
            logger2.d();
            if (ellipsisCount <= 0) {
                return;
            }
            int length = firstName.length();
            int length2 = secondName.length();
            ICommonLogger logger3 = LoggerProvider.get();
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            StringBuilderUtils.build(newBuilder3.append("firstNameLength = ").append(length).append(" and secondNameLength = ").append(length2));
            logger3.d();
            // When the hidden count reaches both name lengths plus six, the view is left
            // unchanged; for example, names of 5 and 4 characters give a limit of 15, so 15 or
            // more hidden characters returns here.
            if (ellipsisCount >= length + length2 + 6) {
                return;
            }
            // Shorten the second name if it is long enough, else shorten the first and replace the second with "...".
            int cutLength = ellipsisCount + 3;
            String shortSecondName = "...";
            // Example: with 4 hidden characters cutLength is 7, and a 10-character second name
            // keeps its first 3 characters (10 - 4 - 3) plus "...", so the text shrinks by exactly
            // the 4 hidden characters.
            if (length2 > cutLength) {
                StringBuilder newBuilder4 = StringBuilderUtils.newBuilder();
                shortSecondName = StringBuilderUtils.build(newBuilder4.append(secondName.substring(0, length2 - ellipsisCount - 3)).append("..."));
            } else if ((length2 == cutLength ? 0 : ellipsisCount - length2 + 3) > 0) {
                StringBuilder newBuilder5 = StringBuilderUtils.newBuilder();
                // The first name keeps length - ellipsisCount - 3 characters, floored at 0 so a
                // short first name becomes just "..."; for example, 4 hidden and a 10-character
                // name keeps 3 characters.
                firstName = StringBuilderUtils.build(newBuilder5.append(firstName.substring(0, Math.max(0, length - ellipsisCount - 3))).append("..."));
            }
            // {0} and {1} in the view's template are replaced case-sensitively; firstName is the
            // original value unless it was cut above.
            String reason = StringsKt.replace(StringsKt.replace(mutualRelationView.reasonTemplate, "{0}", firstName, false), "{1}", shortSecondName, false);
            ICommonLogger logger4 = LoggerProvider.get();
            StringBuilder newBuilder6 = StringBuilderUtils.newBuilder();
            StringBuilderUtils.build(newBuilder6.append("summary:").append("\n replaceNickNameA    = ").append(firstName).append("\n replaceNickNameB    = ").append(shortSecondName).append("\n resultReason2       = ").append(reason));
            logger4.d();
            mutualRelationView.getTvDesc().setText(reason);
            result = Unit.INSTANCE;
            CatchingResult.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            CatchingResult.constructor_impl(result);
        }
        // A throwable from any step inside the try, such as a substring or view call, arrives here
        // and is logged under the TTRecUserMutual tag instead of propagating.
        Throwable failure = CatchingResult.exceptionOrNull_impl(result);
        if (failure != null) {
            LoggerProvider.get().e("TTRecUserMutual", "ellipsize fail", failure);
        }
    }

    public final void reportMobShare() {
        EventBuilder eventBuilder = new EventBuilder();
        // Kind 1 requires target to be an Aweme, and every cast below assumes it.
        eventBuilder.awemeId = ((Aweme) this.target).getAid();
        eventBuilder.source = 1;
        eventBuilder.awemeType = ((Aweme) this.target).getAwemeType();
        eventBuilder.count = 1;
        eventBuilder.enterFrom = this.firstName;
        // Monetized items go through DiggReporter with the ad's log extra, ad id and creative id,
        // while other items only gain secondName as extra; in both cases the event is reported
        // afterwards.
        if (AwemeExtKt.isMonetizationTraffic((Aweme) this.target)) {
            Context appContext = AppContextHolder.getAppContext();
            CommonAdData monetizationData = AwemeExtKt.getMonetizationData((Aweme) this.target);
            String logExtra = monetizationData != null ? monetizationData.getLogExtra() : null;
            AwemeRawAd monetizationData2 = AwemeExtKt.getMonetizationData((Aweme) this.target);
            // String.valueOf on a missing ad id yields the text "null" rather than a null
            // reference, and the same holds for the creative id below.
            String adId = String.valueOf(monetizationData2 != null ? monetizationData2.getAdId() : null);
            CommonAdData monetizationData3 = AwemeExtKt.getMonetizationData((Aweme) this.target);
            DiggReporter.reportMonetizationEvent(appContext, logExtra, adId,
                    String.valueOf(monetizationData3 != null ? monetizationData3.getCreativeId() : null), eventBuilder);
        } else if (this.secondName != null) {
            eventBuilder.extra = this.secondName;
        }
        try {
            // Any throwable from building or reporting the event is dropped, so a failed report
            // never reaches the wrapper.
            AwemeStatsApi.report(eventBuilder.build());
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 return without doing anything.
        switch (this.kind) {
            case 0:
                handleMultiNameEllipsis(this);
                return;
            case 1:
                mobShareCount(this);
                return;
            default:
                return;
        }
    }
}
