/*
 * Binds a POI anchor view shown in the comment area. It rounds the icon's corners, picks the icon
 * URL (the POI icon first, then the anchor's common icon) and loads it through one of two image
 * paths chosen by an experiment gate. It sets the title to the view's keyword and the subtitle to
 * the first comment sub-tag name, or to a video-count text when that name is empty. Finally it
 * queues a SwitchRunnable on the title view. The three view fields are found during bind and stay
 * null until bind runs; release does nothing.
 */
package app.ui;

import lambda.SwitchRunnable;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.PoiSubTag;
import com.ss.android.ugc.aweme.poi.anchor.PoiAnchorMakerDelegate;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PoiAnchorBinder2 implements AnchorStrategy2 {
    public final CommentPoiAnchorView anchorView;
    public SmartImageView iconView;
    public TuxTextView titleView;
    public TuxTextView subtitleView;

    public PoiAnchorBinder2(CommentPoiAnchorView commentPoiAnchorView) {
        this.anchorView = commentPoiAnchorView;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void bind(Aweme aweme, PoiFeedOperator poiFeedOperator) {
        CommentPoiAnchorView commentPoiAnchorView = this.anchorView;
        SmartImageView smartImageView = this.iconView = (SmartImageView) commentPoiAnchorView.findViewById(R.id.qhy);
        // Only the corner radius (2dp converted to pixels) is given; the other clip options are
        // left null.
        Float radius = DpConverter2.dpToPx(2);
        String str3 = null;
        OutlineClipHelper.applyRoundedClip(smartImageView, radius, null, null, null, null);
        PoiAnchorMakerDelegate poiAnchorMakerDelegate2 = commentPoiAnchorView.anchorMakerDelegate;
        PoiDataStruct poiDataStruct = poiAnchorMakerDelegate2.poiData;
        // Prefer the POI icon, fall back to the anchor's common icon; nothing is loaded when neither has a url
        loadIcon:
        {
            UrlModel icon;
            List<String> urlList;
            String coverUrl;
            // The POI icon counts only when its first URL is non-null and non-empty. The
            // common-icon fallback checks only for null at each step, so a non-null empty first
            // URL is still passed to the loader.
            if (poiDataStruct == null || (icon = poiDataStruct.getIcon()) == null || (urlList = icon.getUrlList()) == null || (coverUrl = (String) ListUtils17.getOrNull(0, urlList)) == null || !StringParser.isNotEmpty(coverUrl)) {
                AnchorCommonStruct anchorCommonStruct = poiAnchorMakerDelegate2.anchorCommon;
                if (anchorCommonStruct == null) {
                    break loadIcon;
                }
                UrlModel commonIcon = anchorCommonStruct.getIcon();
                if (commonIcon == null) {
                    break loadIcon;
                }
                List<String> commonUrlList = commonIcon.getUrlList();
                if (commonUrlList == null) {
                    break loadIcon;
                }
                coverUrl = (String) ListUtils17.getOrNull(0, commonUrlList);
                if (coverUrl == null) {
                    break loadIcon;
                }
            }
            // With the gate on, the load goes through a tagged request builder that carries the
            // POI id. With it off, the URL is displayed through a plain request.
            if (AnchorExperimentGate.isEnabled()) {
                ImageRequestBuilder2 imageRequestBuilder2 = new ImageRequestBuilder2("feed_detail", "poi_anchor", null);
                PoiDataStruct poiDataStruct2 = aweme.getPoiDataStruct();
                String poiId;
                // The POI id here comes from the Aweme's own POI data, not the delegate's, and
                // falls back to an empty string.
                if (poiDataStruct2 == null || (poiId = poiDataStruct2.getPoiId()) == null) {
                    poiId = "";
                }
                imageRequestBuilder2.extraParams = new ImageExtraParams(poiId, null, null, null, 14);
                aweme.getPoiDataStruct();
                Context context = commentPoiAnchorView.getContext();
                PoiAnchorMakerDelegate poiAnchorMakerDelegate = commentPoiAnchorView.anchorMakerDelegate;
                PoiDataStruct poiDataStruct4 = poiAnchorMakerDelegate.poiData;
                UrlModel icon2;
                List<String> urlList2;
                String str;
                // This repeats the URL choice made above, so the URI picked below belongs to the
                // same source as coverUrl: the POI icon's URI when its first URL is usable,
                // otherwise the common icon's URI. For the POI icon, an empty URI becomes null;
                // the common icon's URI is passed as is.
                if (poiDataStruct4 == null || (icon2 = poiDataStruct4.getIcon()) == null || (urlList2 = icon2.getUrlList()) == null || (str = (String) ListUtils17.getOrNull(0, urlList2)) == null || !StringParser.isNotEmpty(str)) {
                    str = null;
                }
                String str2;
                if (StringParser.isNotEmpty(str)) {
                    PoiDataStruct poiDataStruct5 = poiAnchorMakerDelegate.poiData;
                    UrlModel icon3;
                    if (poiDataStruct5 == null || (icon3 = poiDataStruct5.getIcon()) == null || (str2 = icon3.getUri()) == null || !StringParser.isNotEmpty(str2)) {
                        str2 = null;
                    }
                } else {
                    AnchorCommonStruct anchorCommonStruct2 = poiAnchorMakerDelegate.anchorCommon;
                    UrlModel icon4;
                    if (anchorCommonStruct2 != null && (icon4 = anchorCommonStruct2.getIcon()) != null) {
                        str2 = icon4.getUri();
                    } else {
                        str2 = null;
                    }
                }
                PoiImageLcpTracker tracker = PoiAnchorIconHelper.createIconRequest(imageRequestBuilder2, context, coverUrl, str2);
                // The target view is attached before submit, so the request knows where to draw
                // when it starts.
                tracker.into(this.iconView);
                tracker.submit();
            } else {
                ImageRequest request = ImageRequestFactory4.fromUrl(coverUrl);
                request.target = this.iconView;
                ViewUtils5.display(request);
            }
        }
        // The title and subtitle are looked up even when no icon was loaded, because the labeled
        // block only skips the image code.
        this.titleView = (TuxTextView) commentPoiAnchorView.findViewById(R.id.qi1);
        this.subtitleView = (TuxTextView) commentPoiAnchorView.findViewById(R.id.e3h);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(commentPoiAnchorView.getKeyword());
        }
        TextView textView2 = this.subtitleView;
        if (textView2 != null) {
            PoiDataStruct poiDataStruct3 = aweme.getPoiDataStruct();
            if (poiDataStruct3 != null) {
                PoiAnchorInfo commentAnchor = poiDataStruct3.getCommentAnchor();
                if (commentAnchor != null) {
                    List<PoiSubTag> subTags = commentAnchor.getSubTags();
                    if (subTags != null) {
                        PoiSubTag firstTag = ListUtils17.firstOrNull(subTags);
                        if (firstTag != null) {
                            str3 = firstTag.getName();
                        }
                    }
                }
            }
            // This covers a missing comment anchor, no sub-tags, or an empty first tag name. In
            // each case the subtitle becomes the operator's video-count text, using the
            // "comment_poi_video_count_threshold" setting with 100 as its default.
            if (!StringParser.isNotEmpty(str3)) {
                str3 = poiFeedOperator.getVideoCountText(SettingsManager.getIntValue("comment_poi_video_count_threshold", 100));
            }
            textView2.setText(str3);
        }
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView != null) {
            // The runnable is queued only when the title view was found.
            HandlerHook.viewPost(tuxTextView, new SwitchRunnable(commentPoiAnchorView, this, 45));
        }
    }
}
