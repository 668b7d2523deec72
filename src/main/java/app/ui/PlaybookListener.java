/*
 * Callbacks the playbook model fires on its registered listeners, one method per kind of change.
 * The handlers shown loop over model.listeners and call one method on each listener.
 */
package app.ui;

import java.util.List;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookTagAggregation;

public interface PlaybookListener {
    void onOfficialUserChanged(boolean officialUser);

    void onPlaybookListChanged(java.util.List<Playbook> list);

    void onTagAggregationsChanged(List<PlaybookTagAggregation> tagAggregations);

    void onPlaybooksByStatusChanged(int mapKey, List<Playbook> list);

    void onBannerChanged(BannerInfoHolder holder);

    void onFavoritePlaybooksChanged(List<Playbook> list);

    void onLatestUsedPlaybookIdChanged(Long id);

    void onPlaybookStatusChanged(ActivePlaybookState state);
}
