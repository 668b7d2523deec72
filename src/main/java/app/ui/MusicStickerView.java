/*
 * Sticker view for a music sticker on a video. Touch start and touch end fall through to the
 * StickerBoundsBase handling only when MusicStickerRouter reports the redirect path disabled;
 * otherwise both return false. A click logs music_sticker_click and hands the callback whatever
 * the touch helper resolves at that point. alignToStamp lays a view over the sticker's first
 * tracked stamp.
 */
package app.ui;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.music.model.MusicStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class MusicStickerView extends StickerBoundsBase {
    public final Aweme aweme;

    public MusicStickerView(Context context, TouchHelper touchHelper, InteractStickerStruct interactStickerStruct, ShareParams shareParams, Aweme aweme) {
        super(context, touchHelper, interactStickerStruct, shareParams);
        this.aweme = aweme;
    }

    @Override
    public final List<NormalTrackTimeStamp> getTimeStamps(long j, InteractStickerStruct interactStickerStruct) {
        // Time stamps come from StickerAttrHelper for the given time and sticker.
        return StickerAttrHelper.getTimeStamps(j, interactStickerStruct);
    }

    @Override
    public final boolean onTouchStart(float f, float f2, int i, long j) {
        if (MusicStickerRouter.isRedirectPathDisabled()) {
            return super.onTouchStart(f, f2, i, j);
        }
        return false;
    }

    @Override
    public final boolean onTouchEnd(long j, int i, float f, float f2, TouchResultCallback touchResultCallback) {
        // The base result counts only when the redirect path is disabled.
        if (MusicStickerRouter.isRedirectPathDisabled() && super.onTouchEnd(j, i, f, f2, touchResultCallback)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(float f, float f2, TouchResultCallback touchResultCallback) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        ShareParams params = this.shareParams;
        EnterFromInfo enterFromInfo;
        // Each field is null when its source is missing, so the event is still sent without share
        // params or an Aweme.
        paramsBuilder.putSanitized("enter_from", params != null && (enterFromInfo = params.enterFromInfo) != null ? enterFromInfo.enterFrom : null);
        Aweme aweme = this.aweme;
        paramsBuilder.putSanitized("group_id", aweme != null ? aweme.getGroupId() : null);
        Aweme aweme2 = this.aweme;
        paramsBuilder.putSanitized("author_id", aweme2 != null ? AwemeExtKt.getAuthorUid(aweme2) : null);
        MusicStickerStruct musicStickerStruct = this.struct.getMusicStickerStruct();
        paramsBuilder.putSanitized("music_id", musicStickerStruct != null ? musicStickerStruct.getMusicId() : null);
        EventReporter.report("music_sticker_click", paramsBuilder.params);
        // The callback is always invoked after the event, with the touch helper's result at the
        // tap point.
        touchResultCallback.onTouchResult(this.touchHelper.resolveAt(f, f2));
    }

    // Places, scales and rotates the view onto the sticker's first tracked position.
    public final void alignToStamp(View view) {
        // A view that has not been laid out has zero size and would make the scale below divide by
        // zero, so it is left unchanged.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        List<NormalTrackTimeStamp> timeStamps = StickerAttrHelper.getTrackTimeStamps(this.struct);
        NormalTrackTimeStamp normalTrackTimeStamp2 = timeStamps != null ? (NormalTrackTimeStamp) CollectionsExt.getFirst(timeStamps) : null;
        if (normalTrackTimeStamp2 == null) {
            return;
        }
        RectF rectF = toRectF(normalTrackTimeStamp2);
        // The scale is the stamp height over the view height, applied to both axes so the aspect
        // is kept. Example: a stamp 100 by 50 at (10, 20) and a view 200 by 100 give scale 0.5 and
        // translationX 10 + (100 - 200) / 2 = -40. With a center pivot, the scaled view is 100
        // wide and spans 10 to 110.
        float height = rectF.height() / view.getHeight();
        // A center pivot keeps the scaled and rotated view centered where the translation places
        // it.
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);
        CommonUtils.setTranslationX(view, rectF.left + ((rectF.width() - view.getWidth()) / 2.0f));
        CommonUtils.setTranslationY(view, rectF.top + ((rectF.height() - view.getHeight()) / 2.0f));
        CommonUtils.setScaleX(view, height);
        CommonUtils.setScaleY(view, height);
        CommonUtils.setRotation(view, normalTrackTimeStamp2.getRotation());
        // The view is made visible (0 is View.VISIBLE) and redrawn.
        CommonUtils.setVisibility(0, view);
        view.invalidate();
    }
}
