/*
 * Bridges the StreamHD model-download callback to the filter it was built with. Every status is
 * logged first. Status 1 starts StreamHD on that filter, and any other status reports error -13,
 * releases the filter and stores a derived last code.
 */
package app.ui;

import com.bytedance.bmf_mods_api.ByteStreamHDCallbackAPI;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.filter.bmf.BmfVideoStreamHDFilterImpl;

/**
 * BmfHd 模型下载回调实现类。
 * <p>
 * 实现了 {@link ByteStreamHDCallbackAPI} 接口，用于接收 BMF StreamHD 模型的下载状态通知。
 * 根据下载结果决定是初始化 StreamHD 还是释放滤镜资源。
 * <p>
 * 回调触发后：
 * <ul>
 *     <li>status == 1：模型下载成功，调用 {@link BmfVideoStreamHDFilterImpl#initStreamHD()}</li>
 *     <li>status != 1：模型下载失败，上报错误、释放资源并记录错误码</li>
 * </ul>
 */
public final class BmfHdCallbackAdapter implements ByteStreamHDCallbackAPI {
    public final BmfVideoStreamHDFilterImpl filter;

    public BmfHdCallbackAdapter(BmfVideoStreamHDFilterImpl filterImpl) {
        this.filter = filterImpl;
    }

    /**
     * 模型下载状态回调。
     *
     * @param status 下载状态码（1 = 成功，其他 = 失败）
     */
    @Override
    public final void callback(int status) {
        AVLog.logKibana(
                4,
                "BmfVideoStreamHD",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("ByteStreamHDCallback callback status:").append(status)
                ),
                null
        );

        if (status == 1) {
            this.filter.initStreamHD();
        } else {
            this.filter.onError(
                    -13,
                    "BmfVideoStreamHD",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("ByteStreamHDCallback model download fail status:").append(status)
                    ),
                    null
            );
            this.filter.release();
            // Runs after release() and reads the filter's current mDownloadStatus. The stored code
            // is that value shifted down by 100000, so a download status of 3 gives mLastCode
            // -99997.
            this.filter.mLastCode = this.filter.mDownloadStatus - 100000;
        }
    }
}
