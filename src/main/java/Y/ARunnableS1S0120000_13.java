/*
 * A Runnable with one target and two flags, whose run() picks one of two tasks by id. Id 0 starts,
 * or restarts, the scanning animation on an IBrightScanningView. Id 1 asks the current link
 * session for a direct join and hands the DataChannel and both flags to the join callback. Each
 * task runs inside a begin/end trace section, and any other id does nothing.
 */
package Y;

import android.animation.ValueAnimator;

import X.DirectJoinParam;
import X.ExceptionFilter;
import X.GuestDirectJoinCallback;
import X.IBrightScanningView;
import X.LinkSession;
import X.LinkmicGlobalState;
import X.MultiGuestHolderProvider;
import X.TraceSection;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizJoinDirectParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class ARunnableS1S0120000_13 implements Runnable {
    public final int id;
    public Object target;
    public boolean firstFlag;
    public boolean secondFlag;

    /**
     * Both flags are false, so a scan task built here always uses createAnimator(false) when no
     * animator exists yet.
     */
    public ARunnableS1S0120000_13(IBrightScanningView view, int id) {
        this.id = id;
        this.target = view;
        this.firstFlag = false;
        this.secondFlag = false;
    }

    public ARunnableS1S0120000_13(boolean firstFlag, boolean secondFlag, DataChannel channel, int id) {
        this.id = id;
        this.firstFlag = firstFlag;
        this.target = channel;
        this.secondFlag = secondFlag;
    }

    /**
     * With no animator, firstFlag chooses between the two create methods and secondFlag is passed
     * to whichever one runs. A running animator is cancelled first, so start() plays from the
     * beginning. start() reads the field again, so it uses whatever animator the create call left
     * there.
     */
    public static final void runStartScanning(ARunnableS1S0120000_13 runnable) {
        TraceSection.begin("BrightScanningImageView@8b32.start$2");
        try {
            IBrightScanningView iBrightScanningView = (IBrightScanningView) runnable.target;
            ValueAnimator valueAnimator = iBrightScanningView.animator;
            if (valueAnimator == null) {
                if (runnable.firstFlag) {
                    iBrightScanningView.createAnimatorAlt(runnable.secondFlag);
                } else {
                    iBrightScanningView.createAnimator(runnable.secondFlag);
                }
            } else if (valueAnimator.isRunning()) {
                iBrightScanningView.animator.cancel();
            }
            iBrightScanningView.animator.start();
        } catch (Throwable th) {
            // Accepted errors are swallowed; any other error leaves the section open
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("BrightScanningImageView@8b32.start$2");
    }

    public static final void runJoinTask(ARunnableS1S0120000_13 runnable) {
        TraceSection.begin("MultiGuestSuspendJoinedHelper@aee3.doJoinDirect$joinTask$1");
        try {
            runnable.joinDirect();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("MultiGuestSuspendJoinedHelper@aee3.doJoinDirect$joinTask$1");
    }

    /**
     * The route mode defaults to 2 when no holder is available and otherwise comes from
     * resolveRouteMode("reply"). The same value goes into both the join params and the callback.
     */
    public final void joinDirect() {
        MultiGuestDataHolder holder = MultiGuestHolderProvider.getHolder();
        int i = 2;
        if (holder != null) {
            i = holder.resolveRouteMode("reply");
        }
        // When there is no link session, nothing is sent and no callback is created, so the task
        // ends silently.
        LinkSession orNull = ((IMultiGuestV3InternalServiceV2) LinkmicGlobalState.internalService.getValue()).getLinkSession();
        if (orNull != null) {
            BizJoinDirectParams bizJoinDirectParams = new BizJoinDirectParams(i, 1, 0, 0, 0, 1);
            // The callback receives the DataChannel target and both flags unchanged, in the order
            // set by the second constructor.
            orNull.directJoin(new DirectJoinParam(bizJoinDirectParams), new GuestDirectJoinCallback(i, (DataChannel) this.target, this.firstFlag, this.secondFlag));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                runStartScanning(this);
                return;
            case 1:
                runJoinTask(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with id for logging.
        return String.valueOf(this.id) + "_" + super.toString();
    }
}
