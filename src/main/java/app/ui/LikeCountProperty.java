/*
 * Singleton property reference to VibeDiggHistoryListState.likeCount, whose JVM getter signature
 * returns Integer. Its get reads that field directly.
 */
package app.ui;

import X._18oh;

public final class LikeCountProperty extends _18oh {
    public static final LikeCountProperty INSTANCE = new LikeCountProperty();

    public LikeCountProperty() {
        super(VibeDiggHistoryListState.class, "likeCount", "getLikeCount()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VibeDiggHistoryListState) obj).likeCount;
    }
}
