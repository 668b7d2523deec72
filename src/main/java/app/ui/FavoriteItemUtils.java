/*
 * Helper that checks whether a gift item's status code is 22 or 23.
 */
package app.ui;

/**
 * 收藏礼物工具方法
 */
public final class FavoriteItemUtils {
    /**
     * 状态码是否为 22 或 23
     */
    public static final boolean isFavoriteLike(FavoriteGiftItem item) {
        // A null status code yields false instead of failing on unboxing.
        return (item.statusCode != null && item.statusCode == 22) ||
                (item.statusCode != null && item.statusCode == 23);
    }
}
