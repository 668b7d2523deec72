/*
 * Page lifecycle listener that acts only on resume. It builds a page-resume event and sends it
 * through ErrorReporter's event reporter. It looks up the page's info through BtmSDK, requests the
 * first-show and enter-time report fields, and takes a page name from the btm. A null page,
 * missing info or any thrown error reports code 105 instead. An empty btm skips reporting
 * silently.
 */
package app.ui;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class PageResumeReporter implements PageLifecycleListener4 {
    public static final PageResumeReporter INSTANCE = new PageResumeReporter();

    @Override
    public final void onPageCreated(Object target) {
    }

    @Override
    public final void onPageDestroyed(Object target) {
    }

    @Override
    public final void onPagePaused(Object target) {
    }

    @Override
    public final void onPageResumed(Object target) {
        if (target == null) {
            ErrorReporter.reportError(105);
        } else {
            try {
                PageFinder finder = PageFinder.via(target);
                BtmSDK sdk = BtmSDK.INSTANCE;
                BtmPageInfo pageInfo = sdk.getBtmPageInfoV2(finder);
                if (pageInfo == null) {
                    ErrorReporter.reportError(105);
                    return;
                }

                String pageBtm = pageInfo.pageBtm;
                // Returns without reporting any error, unlike the missing-info case above.
                if (pageBtm.length() == 0) {
                    return;
                }

                Map<String, Object> params = sdk.createReportParams(
                    pageBtm,
                    finder,
                    ArrayUtils.toSet(new ReportParamKey[]{
                        ReportParamKey.FIRST_SHOW,
                        ReportParamKey.ENTER_TIME
                    })
                );
                // A btm_pre that is missing or not a String becomes null, and null is passed on as
                // an empty string.
                Object btmPreValue = params.get("btm_pre");
                String btmPre = btmPreValue instanceof String ? (String) btmPreValue : null;
                String appendRes = a0.LJJLIIIJL('.', btmPre == null ? "" : btmPre, "");
                Object enterTimeValue = params.get("enter_time");
                // Stays 0 when enter_time is missing or not a Number.
                long enterTime = 0L;
                if (enterTimeValue instanceof Number) {
                    Number n = (Number) enterTimeValue;
                    if (n != null) {
                        enterTime = n.longValue();
                    }
                }
                Object firstShowValue = params.get("first_show");
                // Stays false when first_show is missing or not a Boolean.
                boolean isFirstShow = false;
                if (firstShowValue instanceof Boolean) {
                    Boolean b = (Boolean) firstShowValue;
                    if (b != null) {
                        isFirstShow = b;
                    }
                }
                List parts = a0.LJJLI(pageBtm, new String[]{"."}, 0, 6);
                // Element 1 of the returned list becomes the page name; a list with one element or
                // none gives an empty name.
                String pageName = parts.size() > 1 ? (String) parts.get(1) : "";
                ErrorReporter.eventReporter.report(
                    new PageResumeEvent(
                        enterTime,
                        pageName,
                        appendRes,
                        isFirstShow
                    )
                );
            } catch (Throwable e) {
                // Catching Throwable stops any failure in lookup, parameter building or reporting
                // from escaping the lifecycle callback, and reports it as code 105, the same as a
                // missing page.
                ErrorReporter.reportError(105);
            }
        }
    }
}
