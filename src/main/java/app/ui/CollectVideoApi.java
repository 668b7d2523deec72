/*
 * Calls the empty-item collection path named in the _0iZP annotation, sending cursor and count
 * tagged by _0iZE, and yields a CollectVideoResponse through the _03KS continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.music.music.collect.video.CollectVideoResponse;

import X._03KS;
import X._0iZE;
import X._0iZP;

public interface CollectVideoApi {
    @_0iZP("/aweme/v1/music/collection/empty/item/")
    Object fetchEmptyItems(@_0iZE("cursor") int cursor, @_0iZE("count") int count, _03KS<? super CollectVideoResponse> continuation);
}
