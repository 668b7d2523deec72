/*
 * Maps an OnThisDay media model to a displayable Uri based on its load source, and reports whether
 * a model is a poster. Each path that cannot produce a Uri ends in Uri.EMPTY rather than null.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;

public final class MediaUriResolver {
    public static final Uri resolveUri(OnThisDayTiktokMediaModel onThisDayTiktokMediaModel) {
        // Photo-picker items prefer a file Uri built from absolutePath; a null or empty
        // absolutePath falls back to the local path through UriUtils.
        if (onThisDayTiktokMediaModel.loadSource == MediaSource4.PHOTO_PICKER) {
            String absolutePath = onThisDayTiktokMediaModel.absolutePath;
            if (absolutePath != null && absolutePath.length() != 0) {
                String path = onThisDayTiktokMediaModel.absolutePath;
                if (path == null) {
                    return Uri.EMPTY;
                }
                Object result;
                // Any exception while building the file Uri is captured as a failure result and
                // turned into Uri.EMPTY below.
                try {
                    result = Uri.fromFile(new SafeFile(path));
                    ResultUtils.constructorImpl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    ResultUtils.constructorImpl(result);
                }
                Uri uri2 = (Uri) (ResultUtils.isFailureImpl(result) ? null : result);
                if (uri2 == null) {
                    return Uri.EMPTY;
                }
                return uri2;
            }
            return UriUtils.fromPath(onThisDayTiktokMediaModel.getLocalPath());
        }
        // Items from every other source use the thumbnail string; a null thumbnail or a null from
        // parsing yields Uri.EMPTY.
        if (onThisDayTiktokMediaModel.thumbnail != null) {
            Uri uri = UriProtector.parse(onThisDayTiktokMediaModel.thumbnail);
            if (uri != null) {
                return uri;
            }
        }
        return Uri.EMPTY;
    }

    public static final boolean isPoster(OnThisDayTiktokMediaModel onThisDayTiktokMediaModel) {
        boolean ret = true;
        // A null model, or an isPoster value of zero or less, counts as not a poster.
        if (onThisDayTiktokMediaModel == null || onThisDayTiktokMediaModel.isPoster <= 0) {
            ret = false;
        }
        return ret;
    }
}
