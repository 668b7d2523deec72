/*
 * Reads the promote web creation H5 URL string from SettingsManager on every call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Result;

/**
 * 获取推广网页创建 H5 URL 的配置值
 */
public final class PromoteWebCreationUrlConfig {

    public static final String getPromoteWebCreationH5Url() {
        Object result;
        try {
            SettingsManager.getInstance().getClass();
            result = SettingsManager.getString("promote_web_creation_h5_url", "");
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        String url = (String) (Result2.isFailure_impl(result) ? null : result);
        // A thrown error, a null value and an empty string all collapse to the same empty result,
        // so callers only need an emptiness check.
        if (url == null || url.length() == 0 ? true : false) {
            return "";
        }
        return url;
    }
}
