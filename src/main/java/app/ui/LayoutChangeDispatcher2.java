/*
 * Reacts to view layout changes by sending each onLayoutChange call to one of twelve handlers
 * picked by the kind given at construction. Each handler casts target to the component it serves.
 * They resize or move related views (cover image height, post time baseline, live photo aspect),
 * refresh panels, shadows and visibility on their hosts, or forward the new and old top and bottom
 * bounds. Kinds 5, 7 and 8 remove the listener on their first call, so they run once per
 * registration. Kinds 9 and 11 return early when the bounds did not change in the way they check.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem;
import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.aweme.feed.collection.sub.component.SurfaceViewTransitionAdaptAssem;
import com.ss.android.ugc.aweme.feed.model.LivePhotoStruct;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.livephoto.vh.LivePhotoViewHolder;
import com.ss.android.ugc.aweme.tablet.api.helper.feed.fakelandscape.TabletFakeLandscapeAbility;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModePanelControlShadowAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag.FeedCreativeLivePhotoVideoTagAssem;
import com.ss.android.ugc.feed.platform.tablet.RotateLandscapeVideoShrinkComponent;

public class LayoutChangeDispatcher2 implements View.OnLayoutChangeListener {
    // Selects which handler below runs for this listener instance.
    public final int kind;
    /**
     * The component the chosen handler casts to; a type that does not match the kind fails with
     * ClassCastException on the first layout.
     */
    public Object target;

    public LayoutChangeDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (kind) {
            case 0: refreshPhotoSlidesLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 1: syncSurfaceViewHeight((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 2: updateShadowOnLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 3: updateBottomOnLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 4: forwardPhotoStateLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 5: applyShrinkAfterLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 6: handleVisibilityLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 7: alignAuthorInfoBaseline((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 8: updateTagVisibility((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 9: rebindCoverOnLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            case 10: refreshInteractionOnLayout((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
            // Any other kind ignores the layout change.
            case 11: rescaleLivePhoto((LayoutChangeDispatcher2) this, view, i, i2, i3, i4, i5, i6, i7, i8); break;
        }
    }

    public static final void refreshPhotoSlidesLayout(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        CommercePhotoModeAssem host = (CommercePhotoModeAssem) dispatcher.target;
        IPhotoSlidesAbility ability = host.getPhotoSlidesAbility();
        // Passes a null holder when the host has no photo slides ability, with a delay of 0.
        host.scheduleLayoutUpdate(ability != null ? ability.getCurrentHolder() : null, 0L);
    }
    public static final void syncSurfaceViewHeight(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        if (view != null) {
            float translationY = view.getTranslationY();
            // The cover image copies the changed view's translationY on every layout, even when
            // the height check below skips the resize.
            ViewUtils2.setTranslationY(((SurfaceViewTransitionAdaptAssem) dispatcher.target).getCoverImage(), translationY);
            Integer validate = view.getHeight();
            // A height of 0, as before the first measure, leaves the cover's params alone;
            // otherwise the cover gets MATCH_PARENT (-1) width and the view's height, so a
            // 1920-pixel-tall view gives a 1920-pixel cover.
            if (validate.intValue() > 0) {
                SurfaceViewTransitionAdaptAssem host = (SurfaceViewTransitionAdaptAssem) dispatcher.target;
                int targetHeight = validate.intValue();
                View targetView = host.getCoverImage();
                ViewGroup.LayoutParams customParams = targetView.getLayoutParams();
                customParams.width = -1;
                customParams.height = targetHeight;
                ViewUtils2.setLayoutParams(targetView, customParams);
            }
        }
    }
    public static final void refreshInteractionOnLayout(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        ((InteractionPresenter) dispatcher.target).updateVisibility();
        // resetTranslation runs only when the SwitchConfig setting is true, and only after
        // updateVisibility.
        if (((Boolean) SwitchConfig.setting.getValue()).booleanValue()) {
            ((InteractionPresenter) dispatcher.target).resetTranslation();
        }
    }
    public static final void rescaleLivePhoto(LayoutChangeDispatcher2 dispatcher, View changedView, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        int newW = r - l;
        int oldW = oldR - oldL;
        int newH = b - t;
        int oldH = oldB - oldT;
        // Only a size change counts: moving from (0,0,100,200) to (50,0,150,200) keeps width 100
        // and height 200 and returns here, so a move alone never reapplies the aspect.
        if (newW == oldW && newH == oldH) {
            return;
        }
        LivePhotoStruct struct = ((LivePhotoViewHolder) dispatcher.target).livePhotoStruct;
        if (struct != null) {
            Video videoModel = struct.getVideoModel();
            if (videoModel != null) {
                LivePhotoViewHolder livePhotoViewHolder = (LivePhotoViewHolder) dispatcher.target;
                ImageView.ScaleType scaleType = livePhotoViewHolder.scaleType;
                // The holder's own scaleType takes precedence; when it is null, the photo view's
                // current scale type is used.
                livePhotoViewHolder.applyVideoAspect(videoModel, scaleType == null ? livePhotoViewHolder.photoView.getScaleType() : scaleType);
            }
        }
    }


    /**
     * Kinds 2 and 3 share this host type and differ only in whether the shadow layout or the
     * bottom layout is updated.
     */
    public static final void updateShadowOnLayout(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        if (view == null) {
            return;
        }
        ((PhotoModePanelControlShadowAssem) dispatcher.target).updateShadowLayout();
    }

    public static final void updateBottomOnLayout(LayoutChangeDispatcher2 dispatcher, View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        if (v == null) {
            return;
        }
        ((PhotoModePanelControlShadowAssem) dispatcher.target).updateBottomLayout();
    }

    public static final void forwardPhotoStateLayout(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // A null ability or a null photo state ends the handler with no effect.
        IPhotoSlidesAbility validate = (IPhotoSlidesAbility) ((InteractAreaComponent) dispatcher.target).photoAbilityLazy.getValue();
        if (validate != null) {
            ImageCacheConfig photoState = validate.getPhotoState();
            if (photoState != null) {
                // Only the vertical bounds are forwarded: new top and bottom, then old top and
                // bottom.
                photoState.applyLayoutBounds(view, t, b, oldT, oldB);
            }
        }
    }
    public static final void applyShrinkAfterLayout(LayoutChangeDispatcher2 dispatcher, View layoutView, int l, int t, int r, int b, int oldCenterX, int ol, int or, int ob) {
        // Removed first, so this runs once per registration even when the checks below return
        // early.
        layoutView.removeOnLayoutChangeListener(dispatcher);
        RotateLandscapeVideoShrinkComponent target = (RotateLandscapeVideoShrinkComponent) dispatcher.target;
        // Proceeds only when shrinkState is 0 and lastRatio is positive; the negated comparison
        // also rejects NaN.
        if (target.shrinkState != 0 || !(target.lastRatio > 0.0f)) {
            return;
        }
        TabletFakeLandscapeAbility ab = (TabletFakeLandscapeAbility) target.fakeLandscapeAbility.getValue();
        if (ab != null) {
            ab.enterFakeLandscape();
        }
        RotateLandscapeVideoShrinkComponent target2 = (RotateLandscapeVideoShrinkComponent) dispatcher.target;
        FeedTransitionHelper effectHandler = target2.shrinkHelper;
        if (effectHandler != null) {
            float m = target2.lastRatio;
            // Fake landscape is entered before scaling, so without a shrinkHelper it is still
            // entered and only the scaling is skipped; lastRatio is passed for both arguments.
            effectHandler.applyScale(m, m);
        }
    }

    /**
     * Forwards only top and bottom, new then old, in the same order as forwardPhotoStateLayout.
     */
    public static final void handleVisibilityLayout(LayoutChangeDispatcher2 dispatcher, View changedView, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        ((VisibilityHelper) dispatcher.target).handleLayoutChange(changedView, t, b, oldT, oldB);
    }

    public static final void alignAuthorInfoBaseline(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // Detaches itself before measuring, so the alignment happens on the first layout only.
        view.removeOnLayoutChangeListener(dispatcher);
        int[] titlePos = new int[2];
        int[] timePos = new int[2];
        View titleView = ((VideoAuthorInfoRelationAssem) dispatcher.target).titleView;
        if (titleView == null) {
            titleView = null;
        }
        titleView.getLocationOnScreen(titlePos);
        View timeOuterView = ((VideoAuthorInfoRelationAssem) dispatcher.target).postTimeView;
        if (timeOuterView != null) {
            timeOuterView.getLocationOnScreen(timePos);
            VideoAuthorInfoRelationAssem videoAuthorInfoRelationAssem = (VideoAuthorInfoRelationAssem) dispatcher.target;
            TuxTextView postTimeView = videoAuthorInfoRelationAssem.postTimeView;
            if (postTimeView != null) {
                int yaxis = titlePos[1];
                TextView textView = videoAuthorInfoRelationAssem.titleView;
                // The title's baseline in screen coordinates: its screen y plus the baseline
                // offset inside the view.
                int titleBaseline = yaxis + (textView == null ? null : textView).getBaseline();
                TextView timeView = ((VideoAuthorInfoRelationAssem) dispatcher.target).postTimeView;
                if (timeView != null) {
                    // Offset that puts the post time's baseline on the title's baseline
                    float y = titleBaseline - timeView.getBaseline() - timePos[1];
                    View view2 = ((VideoAuthorInfoRelationAssem) dispatcher.target).postTimeView;
                    // getLocationOnScreen already includes the current translation, so it is added
                    // back: with a title baseline at 500, a time baseline offset of 30 and a time
                    // top at 460, y is 10, and an existing translation of 4 passes 14.
                    ViewUtils2.setTranslationYWithOffset(postTimeView, y + (view2 == null ? 0.0f : view2.getTranslationY()));
                }
            }
        }
    }

    public static final void updateTagVisibility(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // Runs once: the listener is removed before anything is measured.
        view.removeOnLayoutChangeListener(dispatcher);
        ViewParent parent = ((FeedCreativeLivePhotoVideoTagAssem) dispatcher.target).getActionView().getParent();
        View parentView;
        Number parentW;
        // A parent that is not a ViewGroup counts as width 0.
        if ((parent instanceof ViewGroup) && (parentView = (View) parent) != null) {
            parentW = parentView.getWidth();
        } else {
            parentW = 0.0F;
        }
        ReusedUIAssem host = (FeedCreativeLivePhotoVideoTagAssem) dispatcher.target;
        int itemW = host.getActionView().getWidth();
        // An action view whose visibility is not VISIBLE (0) adds no width.
        int itemW2 = host.getActionView().getVisibility() == 0 ? itemW : 0;
        float endOff = ((FeedCreativeLivePhotoVideoTagAssem) dispatcher.target).getHorizontalOffset();
        // With a 300 px parent, a visible 120 px action view, an offset of 10 and dpToPx(4) giving
        // 8, the room is 300 - 120 + 10 + 8 = 198, and the tag shows only if contentViewLazy's
        // value is at most 198.
        float endOff2 = parentW.floatValue() - itemW2 + endOff + UnitUtils.dpToPx(4);
        FeedCreativeLivePhotoVideoTagAssem tagAssem = (FeedCreativeLivePhotoVideoTagAssem) dispatcher.target;
        tagAssem.setTagVisible(endOff2 >= ((Number) tagAssem.contentViewLazy.getValue()).intValue());
    }

    public static final void rebindCoverOnLayout(LayoutChangeDispatcher2 dispatcher, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // An identical new and old rectangle means nothing moved or resized, so the cover is not
        // rebound; any change in position or size rebinds it.
        if (l == oldL && t == oldT && r == oldR && b == oldB) {
            return;
        }
        AdMultiContentViewHolder holder = (AdMultiContentViewHolder) dispatcher.target;
        MultiContentBinder binder = holder.binder;
        // Without a binder nothing is rebound.
        if (binder != null) {
            binder.bindCover(holder.container, holder.cover, true);
        }
    }
}
