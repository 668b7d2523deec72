/*
 * Builds a chapter analytics event from the ability owner's search settings and event info: search
 * id, source, entrance, item id and origin. It then adds the Aweme id, optional token type and
 * session id, the chapter count, and the Aweme's log fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.List;

public class ChapterAbilityEventBuilder<T extends ChapterAbilityEventBuilder<T>> extends BaseEventObject<T> {

    public ChapterAbilityEventBuilder(String eventName, Aweme aweme, List<SearchKeyFramePoint> chapters, ISearchContextAbility abilityOwner) {
        super(eventName);

        // Both values are cast and dereferenced without null checks, so settings and event info
        // must already hold values when this runs.
        Object settingsRaw = abilityOwner.getSearchSettings().getValue();
        PreloadSettings settings = (PreloadSettings) settingsRaw;
        Object infoRaw = abilityOwner.getSearchEventInfo().getValue();
        SearchEventInfo info = (SearchEventInfo) infoRaw;
        setSearchId(settings.searchId);
        setSearchItemId(info.itemId);
        setSearchSource(settings.source);
        setAwemeId(aweme.getAid());
        setSearchFrom(info.from);
        String tokenType = SearchTokenHelper.getTokenType(aweme);
        // Token type and session id are added only when non-null, so a missing value leaves the
        // key out rather than storing null.
        if (tokenType != null) {
            put("token_type", tokenType);
        }
        put("list_item_id", aweme.getAid());
        String clientId = ClientIdProvider.getClientId();
        if (clientId != null) {
            put("end_to_end_search_session_id", clientId);
        }
        String entrance = settings.entrance;
        setSearchEntrance(entrance);
        // The count is stored as text, so an empty list gives "0".
        putString("chapters_num", String.valueOf(chapters.size()));
        // Log fields extracted from the Aweme are merged after all explicit fields.
        putAll(AwemeLogExtractor.extract(aweme, false));
    }
}
