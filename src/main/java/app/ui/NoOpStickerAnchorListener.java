/*
 * AnchorExtension whose two hooks are empty. No params are appended to the map and nothing happens
 * after anchors are created, so the caller's inputs stay unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import java.util.LinkedHashMap;
import java.util.List;

public final class NoOpStickerAnchorListener implements AnchorExtension {

    @Override
    public final void appendAnchorParams(BaseShortVideoContext baseShortVideoContext, LinkedHashMap<String, String> linkedHashMap, List<CreateAnchorInfo> createAnchorInfos) {
    }

    @Override
    public final void onAnchorsCreated(BaseShortVideoContext baseShortVideoContext, List<CreateAnchorInfo> createAnchorInfos) {
    }

}
