/*
 * Bundles three objects and an opcode into one Runnable for UI work that is run later. The opcode
 * picks a case method that casts view, owner and data to the types that case needs. These cover
 * billboard images and height animations, a live preview surface, MVP seat contributors, LiveData
 * observers and a popup hide animation. Case 2 chains into case 1 by posting a new instance onto a
 * view, built with the first constructor's opcode-specific field order. Every case wraps its work
 * in TraceLogger begin and end labels and rethrows a caught throwable only when
 * ExceptionFilter.isFatal returns false.
 */
package Y;

import X.BillboardView;
import X.CoroutineLauncher6;
import X.CoroutineScopeFactory2;
import X.Dispatcher;
import X.Dispatchers2;
import X.ExceptionFilter;
import X.HidePopAnimationCoroutine;
import X.IoDispatcher;
import X.LivePlayerController;
import X.LiveUtilsKt;
import X.MvpSeatContributors;
import X.OptimizerHelper;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.livesdk.grouplive.assem.mvpseat.GroupLiveMvpSeatAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol;

import kotlin.jvm.functions.Function0;

public class UiRunnable implements Runnable {

    /**
     * Selects the case in run and never changes; the three object fields are public and must match
     * that case's casts when run executes.
     */
    public final int opcode;
    /**
     * Roles of data, owner and view depend on the opcode: for 0 they are a Bitmap, LayoutParams
     * and a BillboardView; for 5 to 7 they are an Observer, a LifecycleOwner and LiveData.
     */
    public Object data;
    public Object owner;
    public Object view;

    public UiRunnable(View data, View view, BillboardView owner, int opcode) {
        this.opcode = opcode;
        // Opcode 1 keeps the billboard first; every other opcode keeps the first view first.
        switch (opcode) {
            // Example: case 2 passes its data view and its anchor, so case 1 receives the
            // billboard in view, the former data view in owner and the anchor in data.
            case 1:
                this.view = owner;
                this.owner = data;
                this.data = view;
                break;
            default:
                this.view = data;
                this.owner = owner;
                this.data = view;

        }
    }

    /**
     * Stores the objects in view, owner, data order exactly as passed, whatever the opcode.
     */
    public UiRunnable(Object view, Object owner, Object data, int opcode) {
        this.opcode = opcode;
        this.view = view;
        this.owner = owner;
        this.data = data;
    }

    public static final void runCase0(UiRunnable runnable) {
        TraceLogger.begin("ECBillboardContentView@5ff7.showPic$2$1$onCompleted$1");

        try {
            runnable.applyBackgroundBitmap();
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ECBillboardContentView@5ff7.showPic$2$1$onCompleted$1");
    }

    public static final void runCase1(UiRunnable runnable) {
        TraceLogger.begin("ECBillboardContentView@5ff7.tryAnimate$1$1");

        try {
            runnable.animateHeightChange();
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ECBillboardContentView@5ff7.tryAnimate$1$1");
    }

    public static final void runCase2(UiRunnable runnable) {
        TraceLogger.begin("ECBillboardContentView@5ff7.tryAnimate$1");

        try {
            // A null anchor skips the post entirely.
            View anchor = (View) runnable.view;
            if (anchor != null) {
                BillboardView billboard = (BillboardView) runnable.owner;
                // Runs case 1 later by posting it through HandlerHook.viewPost on the anchor
                // rather than calling it now.
                HandlerHook.viewPost(anchor, new UiRunnable((View) runnable.data, anchor, billboard, 1));
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ECBillboardContentView@5ff7.tryAnimate$1");
    }

    public static final void runCase3(UiRunnable runnable) {
        TraceLogger.begin("LivePreviewTabScene@198f.initLivePreview$1$1$4");

        try {
            // Visibility is set first, then the player is sized from the surface's current width
            // and height, and the owner callback is invoked last.
            LiveUtilsKt.setVisible((SurfaceView) runnable.view);
            View surface = (SurfaceView) runnable.view;
            ((LivePlayerController) runnable.data).setVideoSize(surface.getWidth(), surface.getHeight());
            ((Function0) runnable.owner).invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("LivePreviewTabScene@198f.initLivePreview$1$1$4");
    }

    public static final void runCase4(UiRunnable runnable) {
        TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.showMvpSeatOnViewCreated$2");

        try {
            runnable.startMvpSeatContributors();
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("GroupLiveMvpSeatAssem@92f0.showMvpSeatOnViewCreated$2");
    }

    public static final void runCase5(UiRunnable runnable) {
        TraceLogger.begin("LifecycleExtensionsKt@38c0.observeOnMainThread$1");

        // LiveData.observe must be called on the main thread; cases 5, 6 and 7 make the same call
        // and differ only in their trace labels.
        try {
            ((LiveData) runnable.view).observe((LifecycleOwner) runnable.owner, (Observer) runnable.data);
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("LifecycleExtensionsKt@38c0.observeOnMainThread$1");
    }

    public static final void runCase6(UiRunnable runnable) {
        TraceLogger.begin("LifecycleExtensionsKt@38c0.observeOnMainThread$2");

        try {
            ((LiveData) runnable.view).observe((LifecycleOwner) runnable.owner, (Observer) runnable.data);
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("LifecycleExtensionsKt@38c0.observeOnMainThread$2");
    }

    public static final void runCase7(UiRunnable runnable) {
        TraceLogger.begin("LifecycleExtensionsKt@38c0.observeOnMainThreadPost$1");

        try {
            ((LiveData) runnable.view).observe((LifecycleOwner) runnable.owner, (Observer) runnable.data);
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("LifecycleExtensionsKt@38c0.observeOnMainThreadPost$1");
    }

    public static final void runCase8(UiRunnable runnable) {
        TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.menuPopShow$1$4");

        try {
            ProfileNavbarSettingProtocol protocol = (ProfileNavbarSettingProtocol) runnable.view;
            View anchor = (View) runnable.owner;
            TuxTextView textView = (TuxTextView) runnable.data;
            // getClass works as a null check on the protocol before anything is launched.
            protocol.getClass();
            Dispatcher dispatcher = IoDispatcher.instance;
            // Starts HidePopAnimationCoroutine in a scope built on the main dispatcher, passing
            // the protocol, text view and anchor; menuPopShown is cleared once launch returns.
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(Dispatchers2.mainDispatcher), null, null, new HidePopAnimationCoroutine(protocol, textView, anchor, null), 3);
            ((ProfileNavbarSettingProtocol) runnable.view).menuPopShown = false;
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ProfileNavbarSettingProtocol@e8db.menuPopShow$1$4");
    }

    /**
     * imageView is read again at each step, so a null image view skips the params and the
     * background, while the log still runs and prints null.
     */
    public final void applyBackgroundBitmap() {
        SmartImageView imageView = ((BillboardView) this.view).imageView;
        if (imageView != null) {
            // In this case owner holds the LayoutParams to apply.
            ViewUtils5.applyLayoutParams(imageView, (ViewGroup.LayoutParams) this.owner);
        }

        BillboardView holder = ((BillboardView) this.view);
        imageView = holder.imageView;
        if (imageView != null) {
            Bitmap bitmap = (Bitmap) this.data;
            Resources resources = holder.getResources();
            // Wraps the Bitmap from data using the billboard's own resources.
            imageView.setBackground(new BitmapDrawable(resources, bitmap));
        }

        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("background:");
        imageView = ((BillboardView) this.view).imageView;
        StringBuilderUtils.log(builder.append(imageView != null ? imageView.getBackground() : null));
    }

    /**
     * Animates from the owner view's measured height to the data view's; nothing happens unless
     * both heights are positive and differ, so 120 and 200 give a 300 ms animator running from 120
     * to 200.
     */
    public final void animateHeightChange() {
        int lastHeight = BillboardView.measureHeight((View) this.owner);
        int nextHeight = BillboardView.measureHeight((View) this.data);
        if (nextHeight > 0 && lastHeight > 0 && nextHeight != lastHeight) {
            View nextView = (View) this.data;
            if (nextView != null) {
                ValueAnimator animator = ValueAnimator.ofInt(lastHeight, nextHeight);
                animator.setDuration(300L);
                int logLevel = OptimizerHelper.logLevel;
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("height1:").append(lastHeight).append(", height2:").append(nextHeight));
                // Logs the data view's layout-params height before the animator starts.
                int originHeight = nextView.getLayoutParams().height;
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("originHeight:").append(originHeight));

                // Both listeners are bound to the data view; the animator itself only produces the
                // int values between the two heights.
                animator.addUpdateListener(new ViewUpdateListener(nextView, 12));
                animator.addListener(new ViewAnimatorListener(nextView, nextView, 1));
                animator.start();
            }

            int logLevel = OptimizerHelper.logLevel;
            // This summary is logged once per run whenever the height test passes.
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("nextHeight: ").append(nextHeight).append(", lastHeight: ").append(lastHeight).append(", nextView: ").append((View) this.data));
        }

    }

    /**
     * Shows the view, then starts the contributors and gives them the first and second teamInfos
     * entries; each step re-reads mvpSeatContributors and is skipped while it is null.
     */
    public final void startMvpSeatContributors() {
        LiveUtilsKt.setVisible((View) this.view);
        GroupLiveMvpSeatAssem assem = (GroupLiveMvpSeatAssem) this.owner;
        MvpSeatContributors contributors = assem.mvpSeatContributors;
        if (contributors != null) {
            contributors.start();
        }

        assem = (GroupLiveMvpSeatAssem) this.owner;
        contributors = assem.mvpSeatContributors;
        if (contributors != null) {
            // teamInfos index 0 feeds the first team and index 1 the second.
            contributors.setFirstTeam(ListProtector.get(((CompetitionInfo) this.data).teamInfos, 0).contributors);
        }

        assem = (GroupLiveMvpSeatAssem) this.owner;
        contributors = assem.mvpSeatContributors;
        if (contributors != null) {
            contributors.setSecondTeam(ListProtector.get(((CompetitionInfo) this.data).teamInfos, 1).contributors);
        }

    }

    @Override
    public final void run() {
        // Opcodes outside 0 to 8 do nothing.
        switch (this.opcode) {
            case 0:
                runCase0(this);
                break;
            case 1:
                runCase1(this);
                break;
            case 2:
                runCase2(this);
                break;
            case 3:
                runCase3(this);
                break;
            case 4:
                runCase4(this);
                break;
            case 5:
                runCase5(this);
                break;
            case 6:
                runCase6(this);
                break;
            case 7:
                runCase7(this);
                break;
            case 8:
                runCase8(this);
                break;
            default:
                // do nothing
        }
    }

    @Override
    public String toString(){
        // Prefixes the default Object string with the opcode, giving for example 3_ followed by
        // the class name and hash.
        return this.opcode + "_" + super.toString();
    }

}
