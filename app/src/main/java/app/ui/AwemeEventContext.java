/*
 * Supplies an Android Context, the Aweme involved and an event type string.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeEventContext
{
    Context getContext();

    Aweme getAweme();

    String getEventType();
}
