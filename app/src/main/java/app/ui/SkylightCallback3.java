/*
 * Callbacks for clearing skylight data, taking a refreshed item list, and opening a user's detail
 * page with an index and a total.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public interface SkylightCallback3 {
    void clearSkylightData();

    void onRefreshSuccess(List<? extends DiffItem2> list);

    void openDetail(User user, int i, int i2);
}
