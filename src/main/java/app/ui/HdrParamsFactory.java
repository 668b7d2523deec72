/*
 * Builds the edit UI model for auto enhancement and one-key HDR from an edit model, an HDR flag
 * and a bit set. Bit 0 decides whether the entry shows, and bit 1 forces HDR off before the HDR
 * state is checked. The HDR bundle also carries the resolved cache path for the one-key HDR lens.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class HdrParamsFactory {

    public static EditUiModel create(
            VideoPublishEditModel model,
            boolean isHdrEnabled,
            int flags) {

        // Example: flags 3 shows the entry and forces HDR off; flags 2 hides it and forces HDR
        // off; flags 0 hides it and keeps isHdrEnabled as passed.
        boolean show =
                (flags & 1) != 0;
        boolean forceHide =
                (flags & 2) != 0;

        if (forceHide) {
            isHdrEnabled = false;
        }

        return new EditUiModel(
                PublishEditHelper.isAutoEnhanceOn(model),
                model.getAutoEnhanceType(),
                show,
                HdrDefaults.getDefaultLevel(),
                HdrDefaults.getDefaultMode(),
                new HdrBundle(
                        OneKeyHdrHelper.isHdrApplied(model, isHdrEnabled),
                        ServiceLocator
                                .get()
                                .getServiceProvider()
                                .getPathService()
                                .resolvePath(
                                        model.getCreativeInfo(),
                                        CacheDirectoryType
                                                .VE_LENS_ONE_KEY_HDR,
                                        "",
                                        true
                                ),
                        OneKeyHdrHelper.isHdrApplied(model, isHdrEnabled)
                )
        );
    }
}
