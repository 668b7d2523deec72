/*
 * Chooses which image URL model to display from a TuxImageModel. First choice is the local image
 * when it is non-empty and the app version reaches its minimum. Next is a light or dark variant by
 * theme when both exist, then whichever single variant exists, otherwise null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

/**
 * 根据本地版本和主题选择图片地址
 */
public final class ImageUrlSelector {
    public static final boolean isValid(ImageUrlModel imageUrlModel) {
        return imageUrlModel != null && !imageUrlModel.isEmpty();
    }

    public static final ImageUrlModel pickImageUrl(Context context, TuxImageModel tuxImageModel) {
        if (isValid(tuxImageModel.getImageUrlLocal()) && toVersionNumber(OfflineChecker.versionInfo.getVersionName()) >= tuxImageModel.getMinLocalVersion()) {
            return tuxImageModel.getImageUrlLocal();
        } else if (isValid(tuxImageModel.getImageUrlLight()) && isValid(tuxImageModel.getImageUrlDark())) {
            Integer num = ThemeAttrResolver.resolveAttr(R.attr.fpn, context);
            // A resolved theme attribute of 0 selects dark; a missing attribute or any other value
            // falls back to light.
            if (num == null || num.intValue() != 0) {
                return tuxImageModel.getImageUrlLight();
            }
            return tuxImageModel.getImageUrlDark();
        } else if (isValid(tuxImageModel.getImageUrlLight())) {
            return tuxImageModel.getImageUrlLight();
        } else {
            if (isValid(tuxImageModel.getImageUrlDark())) {
                return tuxImageModel.getImageUrlDark();
            }
            return null;
        }
    }

    // 点分版本号转为数字，每段占两位十进制
    public static final long toVersionNumber(String str) {
        long j = 0;
        for (Object part : a0.LJJLI(str, new String[]{"."}, 0, 6)) {
            // Example: "1.2.3" gives ((0*100+1)*100+2)*100+3 = 10203. A part of 100 or more spills
            // into the digits of the part before it.
            j = (j * 100) + CastIntegerProtector.valueOf((String) part).longValue();
        }
        return j;
    }
}
