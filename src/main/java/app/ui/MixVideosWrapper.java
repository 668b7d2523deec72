/*
 * Adapts a MixVideosResponse to ListItemModel3, keeping the response reference as given.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse;

/**
 * 合集视频接口响应的封装
 */
public final class MixVideosWrapper implements ListItemModel3 {
    public final MixVideosResponse response;

    public MixVideosWrapper(MixVideosResponse response) {
        this.response = response;
    }
}
