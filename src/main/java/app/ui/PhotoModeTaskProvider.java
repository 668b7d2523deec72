/*
 * Contract for building task params for one photo item from a weakly held context, an event name
 * and a start time.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;
import java.util.List;

public interface PhotoModeTaskProvider {
    List<TaskParam> createTasks(WeakReference<Context> context, Aweme aweme, String eventName, long startTime);
}
