/*
 * Builds the same chapter event fields as ChapterAbilityEventBuilder, in the same order. The
 * search fields come from the ability scope's settings and event info, and the Aweme adds its id,
 * optional token type, session id, chapter count and log fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.List;

public class ChapterAbilityEventBuilder2<T extends ChapterAbilityEventBuilder2<T>> extends BaseEventObject<T> {
    public ChapterAbilityEventBuilder2(String eventName, Aweme aweme, List<SearchKeyFramePoint> list, ISearchContextAbility abilityScope) {
        super(eventName);
        // Neither value is null-checked, so the scope must already have settings and event info
        // before construction.
        PreloadSettings preloadSettings = (PreloadSettings) abilityScope.getSearchSettings().getValue();
        SearchEventInfo searchEventInfo = (SearchEventInfo) abilityScope.getSearchEventInfo().getValue();
        setSearchId(preloadSettings.searchId);
        setSearchItemId(searchEventInfo.itemId);
        setSearchSource(preloadSettings.source);
        setAwemeId(aweme.getAid());
        setSearchFrom(searchEventInfo.from);
        String tokenType = SearchTokenHelper.getTokenType(aweme);
        if (tokenType != null) {
            put("token_type", tokenType);
        }
        put("list_item_id", aweme.getAid());
        String clientId = ClientIdProvider.getClientId();
        if (clientId != null) {
            put("end_to_end_search_session_id", clientId);
        }
        setSearchEntrance(preloadSettings.entrance);
        // Only the list size is used here, as a string; an empty list records "0".
        putString("chapters_num", String.valueOf(list.size()));
        putAll(AwemeLogExtractor.extract(aweme, false));
    }
}
