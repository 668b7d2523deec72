/*
 * Contract for a live feed's item source: read the list, the current item, its position and the
 * count, update or insert items by index, ask for a user's last time, and fetch pages
 * asynchronously through a two-argument callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public interface ILiveFeedDataSource {

    List<Aweme> getAwemeList();

    Aweme getCurrentAweme();

    Integer getIndex();

    int getCount();

    boolean updateAweme(int index, Aweme aweme, String key);

    long getLastTime(long userId, boolean immediate);

    void insertAweme(int index, Aweme aweme);

    boolean isLoading();

    void fetchPage(JSONObject params, Function2 callback);

    boolean checkPayload(JSONObject payload);
}
