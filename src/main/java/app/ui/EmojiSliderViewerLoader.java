/*
 * Loads pages of emoji slider viewers for the current Aweme. fetchViewers makes a blocking API
 * call keyed by the aweme's aid and a cursor, and maps each returned entry to an
 * EmojiSliderReactionItem. It wraps the list in an ApiResult that carries the next cursor when
 * more pages exist. For the first page it also posts whether any viewers came back. setAweme must
 * run first, otherwise fetchViewers returns an error.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.emojislider.model.EmojiSliderStickerStruct;
import com.ss.android.ugc.aweme.emojisticker.api.model.EmojiSliderReactionResponse;
import com.ss.android.ugc.aweme.emojisticker.api.model.EmojiSliderReactionResult;
import com.ss.android.ugc.aweme.emojisticker.api.model.EmojiSliderResultEntry;
import com.ss.android.ugc.aweme.emojisticker.common.viewerlist.ReactionApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.ArrayList;
import java.util.List;

public final class EmojiSliderViewerLoader {
    public static final int DEFAULT_TYPE = 0;

    public final EventLogParams callbacks;

    public long cursor;

    /**
     * Starts false and is set only by cursor 0 calls: true when the first page is non-empty, false
     * on an empty page, a missing aid or any exception. postValue allows the update from the
     * thread running the blocking request.
     */
    public final MutableLiveData<Boolean> loadingState;
    public boolean initialFetched;
    public Aweme aweme;
    public EmojiSliderStickerStruct stickerStruct;

    public EmojiSliderViewerLoader(EventLogParams callbacks) {
        this.callbacks = callbacks;
        loadingState = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * voted is serialized to JSON with the shared Gson and sent with the request; a cursor of 0
     * marks the first page.
     */
    public ApiResult fetchViewers(List voted, long cursor) {
        try {
            Aweme aweme = this.aweme;
            if (aweme != null) {
                String aid = aweme.getAid();
                if (aid != null) {
                    // Any failure in the request or in the mapping below falls to the catch block
                    // and yields an ErrorResult4.
                    EmojiSliderReactionResponse wrapper = (EmojiSliderReactionResponse) ReactionApi.api.fetchEmojiSliderReactionListDetail(aid,
                            2, 20L, cursor,
                            GsonProviderHolder.getGson().getGson().toJson(voted)).execute().body;
                    List viewers = new ArrayList();
                    EmojiSliderReactionResult result = wrapper.emojiSliderReactionResult;
                    if (result != null) {
                        List resultList = result.emojiSliderResultList;
                        if (resultList != null) {
                            // The initial list size comes from limitedCapacity; the loop still
                            // maps every entry of resultList.
                            List mapped = (List) new ArrayList(CollectionUtils2.limitedCapacity(resultList, 10));
                            for (Object obj : resultList) {
                                EmojiSliderResultEntry entry = (EmojiSliderResultEntry) obj;
                                // Each item carries this.aweme, the entry's user and vote value,
                                // the shared callbacks and the fixed "sticker click" label.
                                mapped.add(new EmojiSliderReactionItem(entry.user, this.aweme, entry.voteVal, callbacks, "sticker click"));
                            }
                            viewers.addAll((List)mapped);
                        }
                    }
                    // Example: a first-page call returning three entries posts true, while any
                    // call with a non-zero cursor leaves loadingState alone.
                    if (cursor == 0L) {
                        loadingState.postValue(!viewers.isEmpty());
                    }
                    EmojiSliderReactionResult result2 = wrapper.emojiSliderReactionResult;
                    // When hasMore is set, the result carries nextCursor so the caller can ask for
                    // the following page; otherwise a SuccessResult5 holds the list with no
                    // cursor.
                    if (result2 != null && result2.hasMore) {
                        return MixResultFactory.createWithDefaults(ApiResult.companion, null,
                                result2 != null ? Long.valueOf(result2.nextCursor) : null,
                                viewers, 1);
                    }
                    ApiResult.companion.getClass();
                    return new SuccessResult5(viewers);
                }
            }
            // Reached when aweme or its aid is null, in which case no request is made.
            if (cursor == 0L) {
                loadingState.postValue(Boolean.FALSE);
            }
            MixResultFactory factory = ApiResult.companion;
            Exception exception = new Exception("Fetch emoji slider viewer list error: aweme aid is null");
            factory.getClass();
            return new ErrorResult4(exception);
        } catch (Exception ex) {
            if (cursor == 0L) {
                loadingState.postValue(Boolean.FALSE);
            }
            ApiResult.companion.getClass();
            return new ErrorResult4(ex);
        }
    }

    /**
     * Keeps the emoji slider struct of the first interact sticker whose type is 101. If none
     * matches or aweme is null, stickerStruct keeps its earlier value.
     */
    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
        if (aweme != null) {
            List structs = aweme.getInteractStickerStructs();
            if (structs != null) {
                for (Object obj : structs) {
                    if (((InteractStickerStruct) obj).getType() == 101) {
                        stickerStruct = ((InteractStickerStruct) obj).getEmojiSliderStickerStruct();
                        break;
                    }
                }
            }
        }
    }
}
