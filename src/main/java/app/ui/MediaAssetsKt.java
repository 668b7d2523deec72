/*
 * Wraps each MediaModel in a new ClusterAsset, one per input and in input order. Each albumClass
 * is stored through normalizeAlbumName, so later consumers see trimmed, non-blank names or null.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import X._01x5;

/**
 * 辅助函数：将 MediaModel 列表转换为 ClusterAsset，并规范化相册名
 */
public final class MediaAssetsKt {

    /**
     * 规范化相册名：去除首尾空白，结果为空时返回 null
     *
     * @param albumName 原始相册名
     * @return 去除首尾空白后的相册名；输入为 null 或全为空白时返回 null
     */
    public static String normalizeAlbumName(String albumName) {
        if (albumName == null) {
            return null;
        }

        // Kotlin's trim strips every character that Char.isWhitespace accepts, a wider set than
        // String.trim uses; "  Trips " becomes "Trips" and "   " becomes null.
        String trimmed = StringsKt.trim(albumName).toString();
        return trimmed.length() > 0 ? trimmed : null;
    }

    public static List<ClusterAsset> wrapMedia(List<MediaModel> mediaModels) {
        List<ClusterAsset> result = new ArrayList<ClusterAsset>(
                _01x5.LJIJJ(mediaModels, 10));
        for (MediaModel mediaModel : mediaModels) {
            ClusterAsset clusterAsset = new ClusterAsset(mediaModel, null);
            clusterAsset.albumName = normalizeAlbumName(mediaModel.albumClass);
            result.add(clusterAsset);
        }
        return result;
    }
}
