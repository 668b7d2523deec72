/*
 * Declares the blocking hub feed fetch that HubFeedFetcher implements, taking three ints and two
 * longs.
 */
package app.ui;

import com.ss.android.ugc.tiktok.addyours.hub.model.HubFeedResponse;

public interface HubFeedService extends Operator {
    HubFeedResponse fetchHubFeed(int i, int i2, int i3, long j, long j2);
}
