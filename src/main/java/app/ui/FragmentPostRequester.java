/*
 * Turns local edit data into a post-live-fragment request and sends it through the owning state
 * holder's quick-post API. postLiveFragment copies the title, fragment id, privacy status,
 * hashtags, user identity and scene. Only when edit parameters are given does it convert the trim
 * times and optional render elements (music, subtitle sticker, caption position) into their
 * request types. Each absent nested local object becomes a null request field. The method takes a
 * coroutine continuation and returns whatever postAutoCut returns for it.
 */
package app.ui;

import com.bytedance.android.livesdk.replay.proto.TextStickerConfig;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.CaptionPositionLocal;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.EditParams;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.EditRenderElementsLocal;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.MusicLocal;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.TextStickerConfigLocal;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostApi;

import java.util.ArrayList;
import java.util.List;

import alrelin.api.anchor.CaptionPosition;
import alrelin.api.anchor.EditParam;
import alrelin.api.anchor.EditRenderElements;
import alrelin.api.anchor.HashTag;
import alrelin.api.anchor.Music;
import alrelin.api.anchor.PostLiveFragmentReq;
import alrelin.api.anchor.PostLiveFragmentResp;

public final class FragmentPostRequester implements ApiOperator {
    /**
     * Supplies the quick-post API, read through getValue at send time.
     */
    public final HighlightStateHolder owner;

    public FragmentPostRequester(HighlightStateHolder highlightStateHolder) {
        this.owner = highlightStateHolder;
    }

    public final Object postLiveFragment(String fragmentId, String title, int privateStatus, List<HashTag> hashTags, String userIdentity, EditParams editParams, int postByScene, Continuation<? super ApiResponse<PostLiveFragmentResp.ResponseData>> continuation) {
        PostLiveFragmentReq postLiveFragmentReq = new PostLiveFragmentReq();
        postLiveFragmentReq.title = title;
        postLiveFragmentReq.fragmentId = fragmentId;
        postLiveFragmentReq.privateStatus = privateStatus;
        // Null hashtags become an empty list, so the request never carries a null tag list.
        if (hashTags == null) {
            hashTags = new ArrayList<>();
        }
        postLiveFragmentReq.hashTagList = hashTags;
        // A null identity is sent as an empty string.
        if (userIdentity == null) {
            userIdentity = "";
        }
        postLiveFragmentReq.userIdentity = userIdentity;
        postLiveFragmentReq.postByScene = postByScene;
        // Without edit params, editParam on the request is never assigned.
        if (editParams != null) {
            EditParam editParam = new EditParam();
            editParam.startTime = editParams.getStartTime();
            editParam.endTime = editParams.getEndTime();
            EditRenderElementsLocal renderElements = editParams.getRenderElements();
            // Stays null when there are no render elements, and is still assigned to editParam
            // below.
            EditRenderElements editRenderElements = null;
            if (renderElements != null) {
                editRenderElements = new EditRenderElements();
                // Only the original video volume is copied unconditionally. Music, subtitle and
                // caption position are each converted when present and left null otherwise.
                editRenderElements.originVideoVolume = renderElements.getOriginVideoVolume();
                MusicLocal music = renderElements.getMusic();
                Music requestMusic = null;
                if (music != null) {
                    requestMusic = new Music();
                    requestMusic.musicId = music.getMusicId();
                    requestMusic.previewUrl = music.getPreviewUrl();
                    requestMusic.volume = music.getVolume();
                    requestMusic.duration = music.getDuration();
                    requestMusic.loop = music.getLoop();
                }
                editRenderElements.music = requestMusic;
                TextStickerConfigLocal subTitleLocal = renderElements.getSubTitleLocal();
                TextStickerConfig textStickerConfig = null;
                if (subTitleLocal != null) {
                    // The local subtitle maps to a text sticker carrying its center coordinates
                    // and text.
                    textStickerConfig = new TextStickerConfig();
                    textStickerConfig.centerX = subTitleLocal.getCenterX();
                    textStickerConfig.centerY = subTitleLocal.getCenterY();
                    textStickerConfig.text = subTitleLocal.getText();
                }
                editRenderElements.subTitle = textStickerConfig;
                CaptionPositionLocal captionPositionLocal = renderElements.getCaptionPositionLocal();
                CaptionPosition captionPosition = null;
                if (captionPositionLocal != null) {
                    captionPosition = new CaptionPosition();
                    captionPosition.centerX = captionPositionLocal.getCenterX();
                    captionPosition.centerY = captionPositionLocal.getCenterY();
                }
                editRenderElements.captionPosition = captionPosition;
            }
            editParam.renderElements = editRenderElements;
            postLiveFragmentReq.editParam = editParam;
        }
        // The request is fully built before dispatch, and the returned Object is postAutoCut's
        // result for this continuation.
        return ((LiveQuickPostApi) this.owner.quickPostApi.getValue()).postAutoCut(postLiveFragmentReq, continuation);
    }
}
