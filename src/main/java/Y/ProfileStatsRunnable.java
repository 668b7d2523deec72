/*
 * Runs one deferred UI or analytics step chosen by dispatchIndex, each keyed by a single string.
 * Index 0 shows a popup toast with that text on the current host's activity. Index 1 reports and
 * then discards the per-profile load and slide-back counts cached in AwemeStatsCache under that
 * string. Indexes 2 to 4 send FAQ events whose one extra parameter is the string. Each branch sits
 * between TraceLogger begin and end, with ExceptionFilter deciding whether a throwable propagates.
 */
package Y;

import X.ActivityResolver;
import X.AwemeStatsCache;
import X.ErrorLogger;
import X.EventReporter;
import X.ExceptionFilter;
import X.FaqEventTracker;
import X.MapCasts;
import X.OptimizerHelper;
import X.PageHostProvider;
import X.ParamsBuilder;
import X.PopupToast;
import X.ScenePageHost;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.app.Activity;

import java.util.Map;

public class ProfileStatsRunnable implements Runnable {
    public final int dispatchIndex;
    /**
     * Its meaning depends on the branch: toast text, profile key into the stats caches, button
     * type, page name or FAQ id.
     */
    public String text;

    /**
     * Holds only the string and the branch index; every branch reads everything else from static
     * caches or providers.
     */
    public ProfileStatsRunnable(String str, int i) {
        this.dispatchIndex = i;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.dispatchIndex) {
            case 0:
                String str = "PolicyNoticeServiceImpl@4917.universalPopupCallback$1$showPopupToast$1";
                TraceLogger.begin(str);
                try {
                    ScenePageHost host = PageHostProvider.getCurrentHost();
                    // A missing host passes null to the resolver, and the toast is shown only when
                    // a non-null activity comes back.
                    Activity resolveActivity = ActivityResolver.resolveActivity(host != null ? host.getHostActivity() : null);
                    if (!(resolveActivity == null)) {
                        PopupToast popupToast = new PopupToast(resolveActivity);
                        popupToast.setText(this.text);
                        popupToast.show();
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str);
                break;
            case 1:
                String str7 = "ProfileAwemeInfoStatistics@1930.reportOtherProfile$1";
                TraceLogger.begin(str7);
                try {
                    // Both maps are looked up by the same key, and either may be null.
                    Map<String, Integer> map = AwemeStatsCache.loadAllStats.get(this.text);
                    Map<String, Integer> map2 = AwemeStatsCache.slideBackStats.get(this.text);
                    // Reporting runs only when at least one of the two maps for this key is
                    // non-empty; otherwise the cached entries stay untouched.
                    if ((map != null && !map.isEmpty()) || (map2 != null && !map2.isEmpty())) {
                        try {
                            int i = 0;
                            int i2 = 0;
                            ParamsBuilder builder = new ParamsBuilder();
                            if (map != null) {
                                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                                    String key = entry.getKey();
                                    int intValue = entry.getValue().intValue();
                                    builder.putInt(intValue, key);
                                    // Totals are added as long and cast back to int, so a sum past
                                    // Integer.MAX_VALUE wraps.
                                    i = (int) (((long) i) + ((long) intValue));
                                }
                            }
                            if (map2 != null) {
                                for (Map.Entry<String, Integer> entry2 : map2.entrySet()) {
                                    // Slide-back keys get a _back_slide suffix so they do not
                                    // collide with load keys in the same parameter set.
                                    String str2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(entry2.getKey()).append("_back_slide"));
                                    int intValue2 = entry2.getValue().intValue();
                                    builder.putInt(intValue2, str2);
                                    i2 = (int) (((long) i2) + ((long) intValue2));
                                }
                            }
                            // Example: load counts {a: 2, b: 3} and slide-back counts {c: 4} give
                            // the parameters a=2, b=3, c_back_slide=4, other_load_all_size=5 and
                            // other_slide_back_all_size=4.
                            builder.putInt(i, "other_load_all_size");
                            builder.putInt(i2, "other_slide_back_all_size");
                            builder.putObject(Boolean.FALSE, "is_my_profile");
                            EventReporter.trackEvent("profile_aweme_statistic_info", builder.params);
                            // Cache entries are removed only after the event has been tracked; if
                            // anything above throws, the catch below logs it and the counts stay
                            // cached.
                            MapCasts.asMutable(AwemeStatsCache.loadAllStats).remove(this.text);
                            MapCasts.asMutable(AwemeStatsCache.slideBackStats).remove(this.text);
                        } catch (Exception e) {
                            int level = OptimizerHelper.level;
                            ErrorLogger.error("Profile_ProfileAwemeInfoStatistics",
                                    "reportOtherProfile exception: " + e.getMessage() + ", cause: "
                                            + e.getCause());
                        }
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end(str7);
                break;
            case 2:
                String str6 = "FaqEventTrack@30b9.trackButtonShow$1";
                TraceLogger.begin(str6);
                try {
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    // The common FAQ parameters are added first, then the one field specific to
                    // this event.
                    FaqEventTracker.addCommonParams(paramsBuilder);
                    paramsBuilder.putSanitized("button_type", this.text);
                    EventReporter.trackEvent("show_submit_report_button_na", paramsBuilder.params);
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isIgnorable(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end(str6);
                break;
            case 3:
                String str5 = "FaqEventTrack@30b9.trackClickSearch$1";
                TraceLogger.begin(str5);
                try {
                    ParamsBuilder paramsBuilder2 = new ParamsBuilder();
                    FaqEventTracker.addCommonParams(paramsBuilder2);
                    paramsBuilder2.putSanitized("page_name", this.text);
                    EventReporter.trackEvent("click_searchbar_na", paramsBuilder2.params);
                } catch (Throwable th4) {
                    if (!ExceptionFilter.isIgnorable(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end(str5);
                break;
            case 4:
                String str4 = "FaqEventTrack@30b9.trackEnterTopicPage$1";
                TraceLogger.begin(str4);
                try {
                    ParamsBuilder paramsBuilder3 = new ParamsBuilder();
                    FaqEventTracker.addCommonParams(paramsBuilder3);
                    paramsBuilder3.putSanitized("faq_id", this.text);
                    EventReporter.trackEvent("enter_topics_page_na", paramsBuilder3.params);
                } catch (Throwable th5) {
                    if (!ExceptionFilter.isIgnorable(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end(str4);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.dispatchIndex + "_" + super.toString();
    }
}
