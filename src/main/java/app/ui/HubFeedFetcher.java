/*
 * Fetches a hub feed page synchronously through the add-yours API and passes the arguments to that
 * call in a different order. A server exception or any other exception gives null, and its message
 * is discarded.
 */
package app.ui;

import com.ss.android.ugc.tiktok.addyours.hub.model.HubFeedResponse;

public final class HubFeedFetcher implements HubFeedService {
    @Override
    public final HubFeedResponse fetchHubFeed(int i, int i2, int i3, long j, long j2) {
        try {
            return (HubFeedResponse) AddYoursApiProvider.getApi().fetchHubFeed(j, i, j2, i2, i3).execute().body;
        } catch (ApiServerException e) {
            e.getMessage();
        } catch (Exception e2) {
            e2.getMessage();
        }
        return null;
    }
}
