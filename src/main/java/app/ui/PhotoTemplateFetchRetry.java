/*
 * Retry step that runs after a delay. It ignores the value it receives and starts a new
 * PhotoTemplateRepo.fetchItemAsset call with the stored asset, index, tag and the try count it was
 * built with.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;

public final class PhotoTemplateFetchRetry<T, R> implements ResultMapper4 {
    public final PhotoTemplateRepo repository;
    /**
     * The callback that creates this retry passes its own try count minus one, so each link in the
     * retry chain has one try fewer.
     */
    public final int maxTryCount;
    public final String requestTag;
    public final PhotoTemplateAsset templateAsset;
    public final int templateIndex;

    public PhotoTemplateFetchRetry(PhotoTemplateRepo photoTemplateRepo, PhotoTemplateAsset photoTemplateAsset, int i, int i2, String str) {
        this.repository = photoTemplateRepo;
        this.templateAsset = photoTemplateAsset;
        this.templateIndex = i;
        this.maxTryCount = i2;
        this.requestTag = str;
    }

    @Override
    public final Object apply(Object obj) {
        LogHelper2.logVerbose("PhotoTemplateRepo", "fetchItemAsset: fetch again");
        return PhotoTemplateRepo.fetchItemAsset(this.repository, this.templateAsset, this.templateIndex, this.maxTryCount, this.requestTag);
    }
}
