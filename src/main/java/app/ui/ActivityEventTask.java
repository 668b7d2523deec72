/*
 * A no-argument callback that keeps a notice type and an activity and, when invoked, shows the
 * auto-submit notice of that type on the activity through a static call. It returns null.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.base.component.EventActivityComponent;

import kotlin.jvm.functions.Function0;

public final class ActivityEventTask implements Function0 {

    public final EventActivityComponent eventComponent;
    public final Activity activity;
    public final String noticeType;

    /**
     * Only stores the values; nothing is shown until invoke runs.
     */
    public ActivityEventTask(EventActivityComponent activityEventComponent, HostActivity hostActivity, String noticeType) {
        this.eventComponent = activityEventComponent;
        this.activity = hostActivity;
        this.noticeType = noticeType;
    }

    @Override
    public Object invoke() {
        EventActivityComponent.showAutoSubmitNotice(this.activity, this.noticeType);
        return null;
    }
}
