/*
 * Looks up the dependency's disabled ids once per call and drops each asset whose MediaModel id is
 * among them. A missing dependency, a null set or an empty set leaves the input untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import X._03KS;
import X._0nwa;

/**
 * 禁用媒体过滤器
 *
 * 通过 AlbumDependency.getDisabledIds() 获取置灰的媒体ID集合，
 * 过滤掉不可选的资产，只保留可选的资产。
 */
public final class DisabledMediaFilter implements AssetFilter {

    public final AlbumDependency dependency;

    public DisabledMediaFilter(AlbumDependency dependency) {
        this.dependency = dependency;
    }

    @Override
    public final String getName() {
        return "DisabledMediaFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        Set<?> ids = dependency != null ? dependency.getDisabledIds() : null;
        // A null dependency or a null id set falls back to _0nwa.INSTANCE before the emptiness
        // check.
        final Set<?> disabledIds = ids != null ? ids : _0nwa.INSTANCE;

        if (disabledIds.isEmpty()) {
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DisabledMedia", "No disabled media, skip");
            return assets;
        }

        // contains uses equals, so set entries must have the same type as MediaModel.id to match;
        // for example, an Integer 42 never matches the id "42".
        List<ClusterAsset> filtered = assets.stream()
                .filter(asset -> !disabledIds.contains(((MediaModel) asset.mediaModel).id))
                .collect(Collectors.toList());

        int filteredCount = assets.size() - filtered.size();

        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DisabledMedia",
                "Filter: " + assets.size() + " → " + filtered.size() +
                        " (disabled " + filteredCount + ")");

        return filtered;
    }
}
