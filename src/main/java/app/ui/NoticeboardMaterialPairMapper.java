/*
 * Maps a NoticeboardTemplate to a Pair of media node id and converted material info, the same
 * shape NoticeboardMaterialMapper builds from a response.
 */
package app.ui;

import kotlin.Pair;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class NoticeboardMaterialPairMapper<T, R> implements ValueMapper {
    public static final NoticeboardMaterialPairMapper INSTANCE = new NoticeboardMaterialPairMapper();

    @Override
    public final Object apply(Object obj) {
        return new Pair<>(((NoticeboardTemplate) obj).mediaNodeId, ((NoticeboardTemplate) obj).convertNoticeboardMaterialInfo);
    }
}
