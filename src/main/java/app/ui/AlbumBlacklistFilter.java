/*
 * Removes assets whose album appears in the scanAlbumBlackList context list. Blacklist entries and
 * asset album names both pass through normalizeAlbumName, so matching is exact and case-sensitive
 * after trimming. Nothing is removed when the blacklist normalizes to nothing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import X._03KS;
import X._0o4L;

/**
 * 相册黑名单过滤器
 *
 * 过滤来自黑名单相册的媒体
 * 黑名单相册列表从 context 的 scanAlbumBlackList 获取
 */
public final class AlbumBlacklistFilter implements AssetFilter {

    @Override
    public final String getName() {
        return "AlbumBlacklistFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        List<String> blacklist = (List<String>) context.get(
            _0o4L.INSTANCE,
            "scanAlbumBlackList"
        );

        // 规范化黑名单中的相册名用于比较，去掉规范化后为空的项
        Set<String> blacklistSet = new ArrayList<String>(
            blacklist.stream()
                .map(album -> MediaAssetsKt.normalizeAlbumName(album))
                .filter(java.util.Objects::nonNull)
                .collect(Collectors.toList())
        ).stream().collect(Collectors.toSet());

        // An empty set returns the caller's list itself, without logging; for example, a blacklist
        // made only of blank strings ends here.
        if (blacklistSet.isEmpty()) {
            return assets;
        }

        List<ClusterAsset> filtered = assets.stream()
                .filter(asset -> {
                    // 统一处理null、Trim和规范化
                    String albumName = MediaAssetsKt.normalizeAlbumName(asset.albumName);
                    // Assets with no usable album name are kept; for example, with blacklist entry
                    // " Camera ", an asset album "Camera" is removed but "camera" is kept.
                    return albumName == null || !blacklistSet.contains(albumName);
                })
                .collect(Collectors.toList());

        int filteredCount = assets.size() - filtered.size();

        ToolsLog.log(
            LogTag3.DEFAULT,
            "AutoPick-AlbumBlacklistFilter",
            "Filter: " + assets.size() + " → " + filtered.size() + " (filtered " + filteredCount + ")"
        );

        return filtered;
    }
}
