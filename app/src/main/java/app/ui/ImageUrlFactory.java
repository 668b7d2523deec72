/*
 * Builds ImageUrlModel values from a UrlModel or from one URL string, and can keep only the first
 * URL of the model's list.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageUrlFactory {
    public static ImageUrlModel toImageUrlModel(UrlModel urlModel) {
        return buildImageUrlModel(urlModel, Boolean.FALSE);
    }

    public static ImageUrlModel buildImageUrlModel(UrlModel urlModel, Boolean useFirstThumb) {
        // A null model gives an empty uri and an empty list instead of null.
        if (urlModel == null) {
            return new ImageUrlModel("", Collections.emptyList());
        }
        List<String> urlList = urlModel.getUrlList();
        String uri = urlModel.getUri();
        List<String> subList;
        // With useFirstThumb set, only the first URL is kept, as a one-element subList view of the
        // model's list. A null or empty list is passed on unchanged. A null Boolean is unboxed
        // here and throws.
        if (useFirstThumb && urlList != null && !urlList.isEmpty()) {
            subList = urlList.subList(0, 1);
        } else {
            subList = urlList;
        }
        return new ImageUrlModel(uri, subList);
    }

    /**
     * Wraps one URL, which may be null, in a new mutable list, with an empty uri.
     */
    public static ImageUrlModel fromSingleUrl(String url) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(url);
        return new ImageUrlModel("", arrayList);
    }
}
