/*
 * Copies a ReportState4 field by field into final fields. These hold the event names, a header
 * map, report parameters, flags, and weak references to an Activity, a Fragment, a view target and
 * a context, so holding these params does not stop those objects from being collected.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestParams8 {
    public static final int DEFAULT_FLAG = 0;
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Object> contextRef;
    public final String eventName;
    public final String eventTag;
    public final WeakReference<Fragment> fragmentRef;
    public final ConcurrentHashMap<String, String> headers;
    public final boolean isCloseable;
    public final boolean isFromSpecial;
    public final String businessId;
    public final boolean needReport;
    public final String pageName;
    public final ReportParams reportParams;
    public final WeakReference<Object> viewRef;

    public RequestParams8(ReportState4 state) {
        // Several names differ from their sources: pageName comes from eventId, businessId from
        // extraTag, isFromSpecial from attached, needReport from enabled, viewRef from targetRef,
        // and isCloseable from reported. headers shares the state's map object instead of copying
        // it.
        this.pageName = state.eventId;
        this.businessId = state.extraTag;
        this.headers = state.extras;
        this.eventTag = state.eventTag;
        this.eventName = state.eventName;
        this.reportParams = state.reportParams;
        this.isFromSpecial = state.attached;
        this.fragmentRef = state.fragmentRef;
        this.needReport = state.enabled;
        this.activityRef = state.activityRef;
        this.viewRef = state.targetRef;
        this.isCloseable = state.reported;
        this.contextRef = state.contextRef;
    }
}
