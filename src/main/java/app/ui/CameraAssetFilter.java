/*
 * Declares the camera-folder filter, whose path list and result cache are static and so shared by
 * every instance. filter wraps the assets, itself and the context in a
 * CameraAssetFilterContinuation. It passes that, with the caller's continuation and _0RIO.LIZ, to
 * _0nC6.LJI and returns that call's result.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import X._03KS;
import X._0RIO;
import X._0nC6;

/**
 * 相机目录素材过滤器
 */
public final class CameraAssetFilter implements AssetFilter {

    // 相机目录的路径片段
    public static final List<String> CAMERA_PATHS = Arrays.asList(
        "/DCIM/Camera/",
        "/DCIM/100ANDRO",
        "/DCIM/100MEDIA"
    );

    // 线程安全的结果缓存，初始容量 10000
    public static final ConcurrentHashMap<String, Boolean> cache = new ConcurrentHashMap<>(10000);

    @Override
    public final String getName() {
        return "CameraAssetFilter";
    }

    @Override
    public final Object filter(List<ClusterAsset> assets, ChainContext context, _03KS<? super List<ClusterAsset>> continuation) {
        return _0nC6.LJI(continuation, _0RIO.LIZ, new CameraAssetFilterContinuation(assets, this, context, null));
    }
}
