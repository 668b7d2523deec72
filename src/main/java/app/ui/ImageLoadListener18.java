/*
 * Routes image-load and animation callbacks to one of nineteen variant behaviours, chosen by the
 * integer passed to the constructor. Each of the four interface methods switches on
 * switching_field and hands this instance to a static helper. That helper casts target to the type
 * its variant expects, then sets a load flag on it, logs, changes view visibility, sets a local
 * drawable or starts an animated drawable. For several variants, onImageSet and onImageFailed
 * write the same flag, so whichever callback arrives last decides its value. Values outside 0 to
 * 18 turn every callback into a no-op.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Target type per variant, as cast by the helpers: 0 MatchMvpSeatView, 1 GuestMaskState, 2
 * EmptyMaskView, 3 EmptyMaskView2, 4 AvatarView6, 5 GuestViewHolder, 6 to 8 AvatarViewHolder, 9
 * and 10 StringResources, 11 GuestSurfaceView, 12 and 13 HostTagView, 14 GuestViewModel, 15
 * GuestPlayerView, 16 AvatarBizElement, 17 and 18 GuestMaskView. A mismatched target throws
 * ClassCastException only when a casting helper actually runs. Helpers with empty bodies never
 * touch target.
 */
public class ImageLoadListener18 implements ImageLoadListener5 {
    // Selects which of the callback variants below this instance runs.
    public final int switching_field;
    // Object the selected variant updates; its type depends on switching_field.
    public Object target;

    /**
     * Nothing here checks that obj matches variant i, so the caller must pair them by the table on
     * the class. The variant is fixed for the instance's lifetime because switching_field is
     * final, while target can still be reassigned.
     */
    public ImageLoadListener18(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    /**
     * Variant 8 ignores failures, so nothing in this class lowers the avatarThreeReady flag that
     * onImageSetEight raises.
     */
    public static final void onImageFailedEight$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    /**
     * Variant 18 undoes what onImageSetEighteen wrote by clearing avatarTwoLoaded on the
     * second-avatar GuestMaskView. The url argument is not used.
     */
    public static final void onImageFailedEighteen$lambda$0(ImageLoadListener18 this_, String str, Exception it) {
        ((GuestMaskView) this_.target).avatarTwoLoaded = false;
        // A null exception gives a null message, which is passed to the logger as it is instead of
        // being dereferenced.
        String message = it != null ? it.getMessage() : null;
        // The tag is BizType5.BIZ's value followed by "_MultiGuestV3GuestMask_246". Variant 17
        // builds the same pattern with 220, so the two avatars log under different tags but with
        // the same message text.
        LinkMicALogger.e(BizType5.BIZ.getValue() + "_MultiGuestV3GuestMask_" + 246, "load avatar image failed for,", message, null);
    }

    /**
     * Variant 11 reacts to failure in three steps: it clears hasRenderAvatar, logs under the same
     * tag its success helper uses, then shows the local drawable el6 in the avatar view.
     */
    public static final void onImageFailedEleven$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
        ((GuestSurfaceView) this_.target).hasRenderAvatar = false;
        Logger20.e("VideoOffBizViewElement", "avatar failed!");
        // avatarView is read once and null-checked, so a missing view only skips the drawable
        // swap; the flag and the log above still take effect.
        DraweeImageView draweeImageView = ((GuestSurfaceView) this_.target).avatarView;
        if (draweeImageView != null) {
            draweeImageView.setImageResource(R.drawable.el6);
        }
    }

    public static final void onImageFailedFifteen$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    public static final void onImageFailedFive$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    /**
     * Variant 4 shows the local drawable el5 on the AvatarView6 target after a failure. Its
     * success helper is empty, so only a failure changes this view.
     */
    public static final void onImageFailedFour$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
        ((AvatarView6) this_.target).setActualImageResource(R.drawable.el5);
    }

    /**
     * Variant 14 follows the same pattern as variants 2 and 3: it clears a flag and logs under
     * "guidence", but the target is a GuestViewModel.
     */
    public static final void onImageFailedFourteen$lambda$0(ImageLoadListener18 this_, String str, Exception it) {
        ((GuestViewModel) this_.target).avatarLoaded = false;
        String message = it != null ? it.getMessage() : null;
        // When it is null, string concatenation renders the message as "null", giving "load avatar
        // image failed for null".
        Logger20.e("guidence", "load avatar image failed for " + message);
    }

    public static final void onImageFailedNine$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    public static final void onImageFailedOne$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    public static final void onImageFailedSeven$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    /**
     * Variant 17 is the first-avatar counterpart of variant 18: it clears avatarOneLoaded and logs
     * with the 220 suffix.
     */
    public static final void onImageFailedSeventeen$lambda$0(ImageLoadListener18 this_, String str, Exception it) {
        ((GuestMaskView) this_.target).avatarOneLoaded = false;
        String message = it != null ? it.getMessage() : null;
        LinkMicALogger.e(BizType5.BIZ.getValue() + "_MultiGuestV3GuestMask_" + 220, "load avatar image failed for,", message, null);
    }

    public static final void onImageFailedSix$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    /**
     * Variant 16 clears avatarLoaded without logging, undoing what onImageSetSixteen may have set.
     */
    public static final void onImageFailedSixteen$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
        ((AvatarBizElement) this_.target).avatarLoaded = false;
    }

    public static final void onImageFailedTen$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    public static final void onImageFailedThirteen$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    /**
     * Variant 3 writes false into avatarLoading, the same field that onImageSetThree sets true for
     * a non-empty url.
     */
    public static final void onImageFailedThree$lambda$0(ImageLoadListener18 this_, String str, Exception it) {
        ((EmptyMaskView2) this_.target).avatarLoading = false;
        String message = it != null ? it.getMessage() : null;
        Logger20.e("guidence", "load avatar image failed for " + message);
    }

    public static final void onImageFailedTwelve$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
    }

    /**
     * Variant 2 clears isAvatarLoaded, the flag that onImageSetTwo raises.
     */
    public static final void onImageFailedTwo$lambda$0(ImageLoadListener18 this_, String str, Exception it) {
        ((EmptyMaskView) this_.target).isAvatarLoaded = false;
        String message = it != null ? it.getMessage() : null;
        Logger20.e("guidence", "load avatar image failed for " + message);
    }

    /**
     * Variant 0 only logs on failure and leaves the MatchMvpSeatView untouched, so updateRingState
     * runs only after a success.
     */
    public static final void onImageFailedZero$lambda$0(ImageLoadListener18 this_, String str, Exception exc) {
        // exc is concatenated through its toString, or as "null" when absent; url is logged the
        // same way.
        Logger20.e("MatchMvpSeatView", "image load failed. url=" + str + " exception=" + exc);
    }

    public static final void onImageReleasedEight$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedEighteen$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedEleven$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedFifteen$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedFive$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedFour$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedFourteen$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedNine$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedOne$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedSeven$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedSeventeen$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedSix$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedSixteen$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedTen$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedThirteen$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedThree$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedTwelve$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedTwo$lambda$0(ImageLoadListener18 this_) {
    }

    public static final void onImageReleasedZero$lambda$0(ImageLoadListener18 this_) {
    }

    /**
     * Variants 6, 7 and 8 share the AvatarViewHolder type and raise avatarOneReady, avatarTwoReady
     * and avatarThreeReady respectively. They ignore the url and size, so even an empty url counts
     * as ready.
     */
    public static final void onImageSetEight$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((AvatarViewHolder) this_.target).avatarThreeReady = true;
    }

    /**
     * Example: str "a" sets avatarTwoLoaded to true, while a str that StringUtil.isEmpty reports
     * as empty sets it to false.
     */
    public static final void onImageSetEighteen$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((GuestMaskView) this_.target).avatarTwoLoaded = !StringUtil.isEmpty(str);
    }

    /**
     * Variant 11 records whether the set image came with a url, as judged by StringUtil.isEmpty.
     */
    public static final void onImageSetEleven$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((GuestSurfaceView) this_.target).hasRenderAvatar = !StringUtil.isEmpty(str);
        // The log reads the field back after the assignment, so it reports the value just stored.
        Logger20.d("VideoOffBizViewElement", "avatar set hasRenderAvatar=" + ((GuestSurfaceView) this_.target).hasRenderAvatar);
    }

    /**
     * Variant 15 raises iconLoaded on any success. Its failure helper is empty, so the flag is
     * never lowered here.
     */
    public static final void onImageSetFifteen$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((GuestPlayerView) this_.target).iconLoaded = true;
    }

    /**
     * Variant 5 acts once the image is set: it hides the GiftIconView held in cutSameHelper and
     * the AvatarView6 in boardsAbility, then shows the AvatarView6 in cameraParam. Width, height
     * and url are ignored.
     */
    public static final void onImageSetFive$lambda$0$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        GiftIconView giftIconView = ((GuestViewHolder) this_.target).cutSameHelper;
        // Each view is null-checked on its own, so one missing view does not stop the other two
        // from updating.
        if (giftIconView != null) {
            ViewUtils.setInvisible(giftIconView);
        }
        AvatarView6 avatarView6 = ((GuestViewHolder) this_.target).boardsAbility;
        if (avatarView6 != null) {
            ViewUtils.setInvisible(avatarView6);
        }
        AvatarView6 avatarView62 = ((GuestViewHolder) this_.target).cameraParam;
        if (avatarView62 != null) {
            ViewUtils.setVisible(avatarView62);
        }
    }

    /**
     * Variant 4 does nothing on success; only its failure helper changes the view.
     */
    public static final void onImageSetFour$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
    }

    /**
     * TextUtils.isEmpty is true for null or zero length. So a null url leaves avatarLoaded false,
     * and "x" makes it true.
     */
    public static final void onImageSetFourteen$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((GuestViewModel) this_.target).avatarLoaded = !TextUtils.isEmpty(str);
    }

    /**
     * Variants 9 and 10 write imageOneLoaded and imageTwoLoaded on the same StringResources type,
     * letting one object track two loads through two listener instances.
     */
    public static final void onImageSetNine$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((StringResources) this_.target).imageOneLoaded = true;
    }

    /**
     * Variant 1 raises ticketIconLoaded on any success, and its failure helper does not lower it.
     */
    public static final void onImageSetOne$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((GuestMaskState) this_.target).ticketIconLoaded = true;
    }

    public static final void onImageSetSeven$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((AvatarViewHolder) this_.target).avatarTwoReady = true;
    }

    /**
     * Same rule as variant 18 but for the first avatar: the flag is true only when
     * StringUtil.isEmpty rejects str.
     */
    public static final void onImageSetSeventeen$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((GuestMaskView) this_.target).avatarOneLoaded = !StringUtil.isEmpty(str);
    }

    public static final void onImageSetSix$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((AvatarViewHolder) this_.target).avatarOneReady = true;
    }

    public static final void onImageSetSixteen$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((AvatarBizElement) this_.target).avatarLoaded = !StringUtil.isEmpty(str);
    }

    public static final void onImageSetTen$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((StringResources) this_.target).imageTwoLoaded = true;
    }

    /**
     * Variants 12 and 13 each set a different HostTagView flag: 12 sets isDisplayReady and 13 sets
     * isDisplayBound.
     */
    public static final void onImageSetThirteen$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((HostTagView) this_.target).isDisplayBound = true;
    }

    /**
     * avatarLoading becomes true for a non-empty url such as "x" and false for null or "",
     * mirroring the failure helper's false.
     */
    public static final void onImageSetThree$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((EmptyMaskView2) this_.target).avatarLoading = !TextUtils.isEmpty(str);
    }

    public static final void onImageSetTwelve$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((HostTagView) this_.target).isDisplayReady = true;
    }

    public static final void onImageSetTwo$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        ((EmptyMaskView) this_.target).isAvatarLoaded = !TextUtils.isEmpty(str);
    }

    /**
     * Variant 0 logs the url and size first, then asks the MatchMvpSeatView to recompute its ring
     * state. Because of this order, the log is written even if updateRingState throws.
     */
    public static final void onImageSetZero$lambda$0(ImageLoadListener18 this_, int i, int i2, String str) {
        Logger20.e("MatchMvpSeatView", "image load success. url=" + str + " width=" + i + " height=" + i2);
        ((MatchMvpSeatView) this_.target).updateRingState();
    }

    /**
     * Variant 1's handler. Variants 6, 7, 8, 9, 10, 12, 13 and 15 use identical bodies.
     */
    public static final void startAnimatedDrawable$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        // Only AnimatedDrawable2 is handled. Any other Animatable, or null, fails the instanceof
        // test, and nothing starts.
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            // The drawable's LLILLIZIL is wrapped in a FixedLoopAnimationBackend with 0 as the
            // second argument and installed through LJI before start(), so playback begins on the
            // wrapped backend.
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void startAnimatedDrawableSeven$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void startAnimatedDrawableEight$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    /**
     * Variants 0, 2 to 5, 11, 14 and 16 to 18 leave the animatable alone.
     */
    public static final void startAnimatedDrawableFive$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableFour$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableThree$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableTwo$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableZero$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    @Override
    public final void onAnimationReady(Animatable animatable) {
        // Cases 1, 6 to 10, 12, 13 and 15 install the fixed-loop backend and start the drawable;
        // every other case returns without touching it.
        switch (this.switching_field) {
            case 0:
                startAnimatedDrawableZero$lambda$0(this, animatable);
                return;
            case 1:
                startAnimatedDrawable$lambda$0(this, animatable);
                return;
            case 2:
                startAnimatedDrawableTwo$lambda$0(this, animatable);
                return;
            case 3:
                startAnimatedDrawableThree$lambda$0(this, animatable);
                return;
            case 4:
                startAnimatedDrawableFour$lambda$0(this, animatable);
                return;
            case 5:
                startAnimatedDrawableFive$lambda$0(this, animatable);
                return;
            case 6:
                startAnimatedDrawableSix$lambda$0(this, animatable);
                return;
            case 7:
                startAnimatedDrawableSeven$lambda$0(this, animatable);
                return;
            case 8:
                startAnimatedDrawableEight$lambda$0(this, animatable);
                return;
            case 9:
                startAnimatedDrawableNine$lambda$0(this, animatable);
                return;
            case 10:
                startAnimatedDrawableTen$lambda$0(this, animatable);
                return;
            case 11:
                startAnimatedDrawableEleven$lambda$0(this, animatable);
                return;
            case 12:
                startAnimatedDrawableTwelve$lambda$0(this, animatable);
                return;
            case 13:
                startAnimatedDrawableThirteen$lambda$0(this, animatable);
                return;
            case 14:
                startAnimatedDrawableFourteen$lambda$0(this, animatable);
                return;
            case 15:
                startAnimatedDrawableFifteen$lambda$0(this, animatable);
                return;
            case 16:
                startAnimatedDrawableSixteen$lambda$0(this, animatable);
                return;
            case 17:
                startAnimatedDrawableSeventeen$lambda$0(this, animatable);
                return;
            case 18:
                startAnimatedDrawableEighteen$lambda$0(this, animatable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onImageFailed(String str, Exception exc) {
        // Nine variants react to failure: 0, 2, 3, 4, 11, 14, 16, 17 and 18. The other ten helpers
        // are empty.
        switch (this.switching_field) {
            case 0:
                onImageFailedZero$lambda$0(this, str, exc);
                return;
            case 1:
                onImageFailedOne$lambda$0(this, str, exc);
                return;
            case 2:
                onImageFailedTwo$lambda$0(this, str, exc);
                return;
            case 3:
                onImageFailedThree$lambda$0(this, str, exc);
                return;
            case 4:
                onImageFailedFour$lambda$0(this, str, exc);
                return;
            case 5:
                onImageFailedFive$lambda$0(this, str, exc);
                return;
            case 6:
                onImageFailedSix$lambda$0(this, str, exc);
                return;
            case 7:
                onImageFailedSeven$lambda$0(this, str, exc);
                return;
            case 8:
                onImageFailedEight$lambda$0(this, str, exc);
                return;
            case 9:
                onImageFailedNine$lambda$0(this, str, exc);
                return;
            case 10:
                onImageFailedTen$lambda$0(this, str, exc);
                return;
            case 11:
                onImageFailedEleven$lambda$0(this, str, exc);
                return;
            case 12:
                onImageFailedTwelve$lambda$0(this, str, exc);
                return;
            case 13:
                onImageFailedThirteen$lambda$0(this, str, exc);
                return;
            case 14:
                onImageFailedFourteen$lambda$0(this, str, exc);
                return;
            case 15:
                onImageFailedFifteen$lambda$0(this, str, exc);
                return;
            case 16:
                onImageFailedSixteen$lambda$0(this, str, exc);
                return;
            case 17:
                onImageFailedSeventeen$lambda$0(this, str, exc);
                return;
            case 18:
                onImageFailedEighteen$lambda$0(this, str, exc);
                return;
            default:
                return;
        }
    }

    /**
     * All nineteen release helpers have empty bodies, so a release never changes any target,
     * whatever switching_field holds.
     */
    @Override
    public final void onImageReleased() {
        switch (this.switching_field) {
            case 0:
                onImageReleasedZero$lambda$0(this);
                return;
            case 1:
                onImageReleasedOne$lambda$0(this);
                return;
            case 2:
                onImageReleasedTwo$lambda$0(this);
                return;
            case 3:
                onImageReleasedThree$lambda$0(this);
                return;
            case 4:
                onImageReleasedFour$lambda$0(this);
                return;
            case 5:
                onImageReleasedFive$lambda$0(this);
                return;
            case 6:
                onImageReleasedSix$lambda$0(this);
                return;
            case 7:
                onImageReleasedSeven$lambda$0(this);
                return;
            case 8:
                onImageReleasedEight$lambda$0(this);
                return;
            case 9:
                onImageReleasedNine$lambda$0(this);
                return;
            case 10:
                onImageReleasedTen$lambda$0(this);
                return;
            case 11:
                onImageReleasedEleven$lambda$0(this);
                return;
            case 12:
                onImageReleasedTwelve$lambda$0(this);
                return;
            case 13:
                onImageReleasedThirteen$lambda$0(this);
                return;
            case 14:
                onImageReleasedFourteen$lambda$0(this);
                return;
            case 15:
                onImageReleasedFifteen$lambda$0(this);
                return;
            case 16:
                onImageReleasedSixteen$lambda$0(this);
                return;
            case 17:
                onImageReleasedSeventeen$lambda$0(this);
                return;
            case 18:
                onImageReleasedEighteen$lambda$0(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onImageSet(int i, int i2, String str) {
        // Every case from 0 to 18 except 4 writes to its target here. Case 5 calls a helper whose
        // name carries a doubled lambda suffix but takes the same arguments.
        switch (this.switching_field) {
            case 0:
                onImageSetZero$lambda$0(this, i, i2, str);
                return;
            case 1:
                onImageSetOne$lambda$0(this, i, i2, str);
                return;
            case 2:
                onImageSetTwo$lambda$0(this, i, i2, str);
                return;
            case 3:
                onImageSetThree$lambda$0(this, i, i2, str);
                return;
            case 4:
                onImageSetFour$lambda$0(this, i, i2, str);
                return;
            case 5:
                onImageSetFive$lambda$0$lambda$0(this, i, i2, str);
                return;
            case 6:
                onImageSetSix$lambda$0(this, i, i2, str);
                return;
            case 7:
                onImageSetSeven$lambda$0(this, i, i2, str);
                return;
            case 8:
                onImageSetEight$lambda$0(this, i, i2, str);
                return;
            case 9:
                onImageSetNine$lambda$0(this, i, i2, str);
                return;
            case 10:
                onImageSetTen$lambda$0(this, i, i2, str);
                return;
            case 11:
                onImageSetEleven$lambda$0(this, i, i2, str);
                return;
            case 12:
                onImageSetTwelve$lambda$0(this, i, i2, str);
                return;
            case 13:
                onImageSetThirteen$lambda$0(this, i, i2, str);
                return;
            case 14:
                onImageSetFourteen$lambda$0(this, i, i2, str);
                return;
            case 15:
                onImageSetFifteen$lambda$0(this, i, i2, str);
                return;
            case 16:
                onImageSetSixteen$lambda$0(this, i, i2, str);
                return;
            case 17:
                onImageSetSeventeen$lambda$0(this, i, i2, str);
                return;
            case 18:
                onImageSetEighteen$lambda$0(this, i, i2, str);
                return;
            default:
                return;
        }
    }

    /**
     * Variant 9, with the same body as variant 1's handler.
     */
    public static final void startAnimatedDrawableNine$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void startAnimatedDrawableTen$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void startAnimatedDrawableTwelve$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void startAnimatedDrawableThirteen$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void startAnimatedDrawableFifteen$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void startAnimatedDrawableSix$lambda$0(ImageLoadListener18 this_, Animatable playing) {
        AnimatedDrawable2 animatedDrawable2 = playing instanceof AnimatedDrawable2 ? (AnimatedDrawable2) playing : null;
        if (animatedDrawable2 != null) {
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    /**
     * Empty, like the handlers for variants 11, 14, 16 and 17.
     */
    public static final void startAnimatedDrawableEighteen$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableEleven$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableFourteen$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableSeventeen$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }

    public static final void startAnimatedDrawableSixteen$lambda$0(ImageLoadListener18 this_, Animatable playing) {
    }
}
