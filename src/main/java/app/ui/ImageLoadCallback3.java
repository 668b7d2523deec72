/*
 * Reacts to the outcome of an image load, with `type` choosing among five behaviours for different
 * owners: large and medium album cells (0, 1), a comment image holder (2), a comment sticker
 * holder (3) and a header gallery cell (4). On success it clears placeholder backgrounds, wires
 * click and long-click listeners, applies click effects and records load metrics. On failure it
 * puts a fallback background or icon in place, records the error and, for comment images, resizes
 * the container. On release it records preview and sticker-load bookkeeping. The meaning of
 * `payload` depends on `type`, and any other `type` falls through to the superclass.
 */
package app.ui;

import Y.ACListenerS110S0200000_10;
import Y.ACListenerS140S0100000_22;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.album.cell.PoiAlbumLargeImageCell;
import com.ss.android.ugc.aweme.poi.album.cell.PoiAlbumMediumImageCell;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.IHeaderGalleryAbility;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryCell;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class ImageLoadCallback3 extends BaseImageListener3 {
    // Selects which callback variant this instance runs.
    public final int type;
    /**
     * Cast to a concrete class that depends on `type`, so an owner of the wrong class makes the
     * callback throw ClassCastException.
     */
    public Object owner;
    /**
     * Holds a LayerDrawable for failure backgrounds in types 0, 1 and 4, a UrlModel for release in
     * type 2, and a CommentStickerStruct in type 3.
     */
    public Object payload;

    /**
     * Runs once the image has been decoded and set on the view.
     */
    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        switch (this.type) {
            case 0:
                PoiAlbumLargeImageCell poiAlbumLargeImageCell = (PoiAlbumLargeImageCell) this.owner;
                // Clearing the background here undoes the payload drawable that onFailure sets.
                // Without it, a success that follows an earlier failure would leave the fallback
                // drawn behind the image.
                poiAlbumLargeImageCell.getBinding4().imageFrame.setBackground(null);
                return;
            case 1:
                PoiAlbumMediumImageCell poiAlbumMediumImageCell = (PoiAlbumMediumImageCell) this.owner;
                poiAlbumMediumImageCell.getBinding5().imageFrame.setBackground(null);
                return;
            case 2:
                // Metrics are recorded only when the gate is on and both the comment and its cid
                // are non-null; a missing value skips the records silently.
                if (FeatureGateAlphaTwo.isEnabled()) {
                    Comment comment = ((CommentMediaHolder) this.owner).comment;
                    String cid;
                    if (!(comment == null || (cid = comment.getCid()) == null)) {
                        // Success passes 1 and true here, while the failure path passes 0 and
                        // false for the same cid.
                        CacheRegistry5.recordFailure(1, cid, null, null);
                        CacheRegistry5.recordOutcome(cid, "outter", true);
                    }
                }
                CommentMediaHolder commentMediaHolder = (CommentMediaHolder) this.owner;
                PlaceholderImageView2 placeholderImageView2 = commentMediaHolder.imageView;
                if (placeholderImageView2 != null) {
                    // Passes 147 to the click listener, where onFailure passes 148 for the same
                    // holder.
                    ViewUtils5.attachListener(placeholderImageView2, new ACListenerS140S0100000_22(commentMediaHolder, 147));
                }
                // Long press stays on unless a portrait comment has a zero photo-to-sticker entry; then the config decides.
                boolean enableLongClick = false;
                // The flag also stays false when the gate is off, the context source or common
                // model is missing, or the mode is landscape. In the portrait case a null comment
                // or a null entry sets it to true.
                if (CommentStickerGate.isEnabled()) {
                    CommentContextSource commentContextSource = ((CommentMediaHolder) this.owner).contextSource;
                    CommentCommonModel commonModel;
                    if (!(commentContextSource == null || (commonModel = commentContextSource.getCommonModel()) == null || commonModel.isLandscapeMode())) {
                        Comment comment2 = ((CommentMediaHolder) this.owner).comment;
                        Integer photo2StickerEntry;
                        enableLongClick = comment2 == null || (photo2StickerEntry = comment2.getPhoto2StickerEntry()) == null || photo2StickerEntry.intValue() != 0;
                    }
                }
                // With the flag false, the config value alone decides. For example, an entry of 0
                // with a config of 0 returns with no long-click listener, while a config of 1
                // still installs one.
                if (!enableLongClick && ((Number) ConfigHolder95.INSTANCE.getValue()).intValue() <= 0) {
                    return;
                }
                CommentMediaHolder commentMediaHolder2 = (CommentMediaHolder) this.owner;
                View view2 = commentMediaHolder2.imageView;
                if (view2 != null) {
                    view2.setOnLongClickListener(new PoiLongClickHandler(commentMediaHolder2, 17));
                    return;
                }
                return;
            case 3:
                Comment comment4;
                // The load report is sent only for comments that carry a sticker struct. It passes
                // 1 on success, while onFailure passes 0.
                if (FeatureGateAlphaTwo.isEnabled() && (comment4 = ((CommentMediaHolder) this.owner).comment) != null && comment4.getStickerStruct() != null) {
                    Comment comment5 = ((CommentMediaHolder) this.owner).comment;
                    String cid2;
                    if (!(comment5 == null || (cid2 = comment5.getCid()) == null)) {
                        CommentEventLogger.reportLoad(1, cid2, false);
                    }
                }
                CommentMediaHolder commentMediaHolder3 = (CommentMediaHolder) this.owner;
                PlaceholderImageView2 placeholderImageView22 = commentMediaHolder3.imageView;
                if (placeholderImageView22 != null) {
                    // This cast requires the payload to be a CommentStickerStruct; null passes the
                    // cast, but any other class throws.
                    ViewUtils5.attachListener(placeholderImageView22, new ACListenerS110S0200000_10((CommentStickerStruct) this.payload, commentMediaHolder3, 27));
                }
                if (CommentStickerConsumptionSpecExp.isEnabled()) {
                    ClickEffectHelper clickEffectHelper = ClickEffectHelper.instance;
                    BitmapImageView bitmapImageView = ((CommentMediaHolder) this.owner).imageView;
                    AnimationType4 animationType4 = AnimationType4.STICKER;
                    ImageHierarchy hierarchy;
                    RoundingConfig roundingConfig;
                    float[] cornerRadii;
                    float f = 0.0f;
                    // The radius comes from the first entry of the hierarchy's corner radii. It
                    // stays 0 when the view, hierarchy, rounding config or array is null, for
                    // example on an unrounded image.
                    if (!(bitmapImageView == null || (hierarchy = (ImageHierarchy) bitmapImageView.getHierarchy()) == null || (roundingConfig = hierarchy.roundingParams) == null || (cornerRadii = roundingConfig.cornerRadii) == null)) {
                        f = cornerRadii[0];
                    }
                    ClickEffectHelper.applyEffectWithRadius(clickEffectHelper, bitmapImageView, animationType4, f, null, 8);
                    CommentMediaHolder commentMediaHolder4 = (CommentMediaHolder) this.owner;
                    CommentStickerStruct stickerStruct = (CommentStickerStruct) this.payload;
                    View view3 = commentMediaHolder4.imageView;
                    if (view3 != null) {
                        // The sticker long-click listener is installed only when the consumption
                        // experiment is on; otherwise no long-click listener is set here.
                        view3.setOnLongClickListener(new LongClickListener2(stickerStruct, commentMediaHolder4, 3));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Clears the gallery placeholder, then tells the hosting fragment's gallery
                // ability which position finished loading.
                View view4 = ((PoiHeaderGalleryCell) this.owner).albumView;
                if (view4 != null) {
                    view4.setBackground(null);
                }
                Fragment fragment = MapUtils6.getFragment((PoiHeaderGalleryCell) this.owner);
                IHeaderGalleryAbility iHeaderGalleryAbility;
                // When there is no fragment or no registered ability, the selection is skipped
                // without error.
                if (fragment != null && (iHeaderGalleryAbility = AbilityRegistry.getAbility(AbilityScope.of(fragment, null), IHeaderGalleryAbility.class, null)) != null) {
                    iHeaderGalleryAbility.selectGalleryItem(((PoiHeaderGalleryCell) this.owner).getLayoutPosition());
                    return;
                }
                return;
            default:
                // Types outside 0 to 4 keep the base behaviour.
                super.onFinalImageSet(uri, view, imageSize, animatable);
                return;
        }
    }

    /**
     * Types 2 and 3 run the base release first, then add their own bookkeeping.
     */
    @Override
    public final void onRelease(Uri uri, View view) {
        switch (this.type) {
            case 2:
                super.onRelease(uri, view);
                Comment comment = ((CommentMediaHolder) this.owner).comment;
                if (comment != null) {
                    List<CommentImageStruct> imageList = comment.getImageList();
                    // A preview is recorded only when the comment has a non-empty image list, the
                    // payload UrlModel is non-null and the cid is non-null.
                    if (!(imageList == null || imageList.isEmpty()) && ((UrlModel) this.payload) != null) {
                        UrlModel urlModel = (UrlModel) this.payload;
                        Comment comment2 = ((CommentMediaHolder) this.owner).comment;
                        String cid;
                        if (!(comment2 == null || (cid = comment2.getCid()) == null)) {
                            CacheRegistry5.recordPreview(urlModel, cid, "preview");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                super.onRelease(uri, view);
                Comment comment3 = ((CommentMediaHolder) this.owner).comment;
                if (comment3 != null && comment3.getStickerStruct() != null) {
                    Comment comment4 = ((CommentMediaHolder) this.owner).comment;
                    String cid2;
                    if (comment4 != null && (cid2 = comment4.getCid()) != null) {
                        CommentStickerStruct commentStickerStruct = (CommentStickerStruct) this.payload;
                        CommentMediaHolder commentMediaHolder = (CommentMediaHolder) this.owner;
                        // The mapped type, id, aweme id and page name are gathered before the mode
                        // check. A missing aweme id or page name becomes an empty string, and a
                        // null sticker id is stored as empty.
                        String stickerType = CommentStickerMapper.mapStickerType(commentStickerStruct.getStickerType());
                        String id = commentStickerStruct.getId();
                        String str = "";
                        Aweme aweme = commentMediaHolder.aweme;
                        String aid;
                        if (aweme == null || (aid = aweme.getAid()) == null) {
                            aid = "";
                        }
                        String str2 = commentMediaHolder.pageName;
                        if (str2 == null) {
                            str2 = "";
                        }
                        // Outside mode one nothing is stored. In mode one, a cid that is already
                        // in the reported set only logs a skip, so each cid gets at most one start
                        // entry after it has been reported.
                        if (SettingHolderP2.isModeOne()) {
                            if (CommentEventLogger.reportedCids.contains(cid2)) {
                                StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("startStickerLoad skipped: already reported id=").append(cid2));
                                return;
                            }
                            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("startStickerLoad id=").append(cid2).append(" stickerId=")
                                    .append(id).append(" groupId=").append(aid));
                            // Stores the current time in milliseconds with the sticker details,
                            // keyed by cid, so a later entry for the same cid replaces the earlier
                            // one.
                            CommentEventLogger.stickerLoads.put(cid2, new StickerLoadInfo(id != null ? id : str, stickerType, aid, str2, System.currentTimeMillis()));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onRelease(uri, view);
                return;
        }
    }

    /**
     * Types are checked in order 0, 1, then not-2 (covering 3, 4 and others), with type 2 handled
     * in the final else.
     */
    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        int i = this.type;
        if (i == 0) {
            PoiAlbumLargeImageCell poiAlbumLargeImageCell = (PoiAlbumLargeImageCell) this.owner;
            // The payload drawable becomes the visible fallback until a later success clears it.
            poiAlbumLargeImageCell.getBinding4().imageFrame.setBackground((LayerDrawable) this.payload);
        } else if (i == 1) {
            PoiAlbumMediumImageCell poiAlbumMediumImageCell = (PoiAlbumMediumImageCell) this.owner;
            poiAlbumMediumImageCell.getBinding5().imageFrame.setBackground((LayerDrawable) this.payload);
        } else if (i != 2) {
            if (i == 3) {
                Comment comment2;
                // The error report needs the gate on and a sticker struct on the comment. A null
                // throwable reports a null message. reset() runs afterwards whether or not the
                // report was sent.
                if (FeatureGateAlphaTwo.isEnabled() && (comment2 = ((CommentMediaHolder) this.owner).comment) != null && comment2.getStickerStruct() != null) {
                    Comment comment3 = ((CommentMediaHolder) this.owner).comment;
                    String cid;
                    if (!(comment3 == null || (cid = comment3.getCid()) == null)) {
                        CommentEventLogger.reportLoad(0, cid, false);
                    }
                    String message = th != null ? th.getMessage() : null;
                    Aweme aweme = ((CommentMediaHolder) this.owner).aweme;
                    String str = "";
                    String aid;
                    if (aweme == null || (aid = aweme.getAid()) == null) {
                        aid = "";
                    }
                    String str2 = ((CommentMediaHolder) this.owner).pageName;
                    if (str2 != null) {
                        str = str2;
                    }
                    String id = ((CommentStickerStruct) this.payload).getId();
                    String stickerType = CommentStickerMapper.mapStickerType(((CommentStickerStruct) this.payload).getStickerType());
                    CommentEventLogger.reportStickerError(message, aid, str, id, stickerType);
                }
                ((CommentMediaHolder) this.owner).reset();
            } else if (i == 4) {
                View view2 = ((PoiHeaderGalleryCell) this.owner).albumView;
                if (view2 != null) {
                    view2.setBackground((LayerDrawable) this.payload);
                }
            } else {
                super.onFailure(uri, view, th);
            }
        } else {
            // With the gate on, this records failure code 0 along with the mapped error code as
            // text, then starts a CommentImageTask on the IO dispatcher with the throwable and
            // uri.
            if (FeatureGateAlphaTwo.isEnabled()) {
                Comment comment4 = ((CommentMediaHolder) this.owner).comment;
                String cid2;
                if (!(comment4 == null || (cid2 = comment4.getCid()) == null)) {
                    CacheRegistry5.recordFailure(0, cid2, String.valueOf(ErrorCodeMapper4.mapErrorCode(AppContextHolder20.getContext(), th)), th != null ? th.getMessage() : null);
                    CacheRegistry5.recordOutcome(cid2, "outter", false);
                }
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new CommentImageTask((CommentMediaHolder) this.owner, th, uri, null), 3);
            }
            View view1 = ((CommentMediaHolder) this.owner).imageView;
            if (view1 != null) {
                // Builds a 24dp icon over a 75dp gradient background. Each size goes through
                // getDpInt and then toPx, and the image view is read again before use.
                Context context2 = view1.getContext();
                BitmapImageView bitmapImageView;
                if (!(context2 == null || (bitmapImageView = ((CommentMediaHolder) this.owner).imageView) == null)) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.iconRes = R.raw.icon_image_alt_1_fill;
                    iconDrawableBuilder.tintAttr = R.attr.bu;
                    iconDrawableBuilder.iconWidth = DimensionUtils2.toPx(DpConverter2.getDpInt(24));
                    iconDrawableBuilder.iconHeight = DimensionUtils2.toPx(DpConverter2.getDpInt(24));
                    TuxIconDrawable drawable = iconDrawableBuilder.toDrawable(context2);
                    GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                    gradientDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.getDpInt(75));
                    gradientDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.getDpInt(75));
                    gradientDrawableBuilder.defaultColorRes = R.attr.c6;
                    bitmapImageView.setImageDrawable(RtlUtils4.applyPadding(drawable, gradientDrawableBuilder.build(context2)));
                }
            }
            CommentMediaHolder commentMediaHolder = (CommentMediaHolder) this.owner;
            PlaceholderImageView2 placeholderImageView22 = commentMediaHolder.imageView;
            if (placeholderImageView22 != null) {
                // Passes 148 here, unlike the 147 used on success.
                ViewUtils5.attachListener(placeholderImageView22, new ACListenerS140S0100000_22(commentMediaHolder, 148));
            }
            View view3 = ((CommentMediaHolder) this.owner).containerView;
            if (view3 != null) {
                ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                if (layoutParams != null) {
                    // Makes the container a 75dp square and adds gapPx to the height only. For
                    // example, if 75dp converts to 150px and gapPx is 8, the result is 150 by 158.
                    layoutParams.width = DimensionUtils2.toPx(DpConverter2.getDpInt(75));
                    layoutParams.height = DimensionUtils2.toPx(DpConverter2.getDpInt(75)) + CommentMediaHolder.gapPx;
                }
            }
            View view4 = ((CommentMediaHolder) this.owner).containerView;
            if (view4 != null) {
                // Changing LayoutParams fields in place does not trigger a new layout on Android,
                // so this call is needed for the new size to take effect.
                view4.requestLayout();
            }
        }
    }

    /**
     * Note the argument order: the payload comes first and the owner second, unlike
     * RepostImageListener, which takes only an owner.
     */
    public ImageLoadCallback3(Object obj, Object obj2, int i) {
        this.type = i;
        this.owner = obj2;
        this.payload = obj;
    }
}
