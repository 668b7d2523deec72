/*
 * Defers three unrelated UI and background tasks as one Runnable, and the int given at
 * construction picks which one run() executes. Case 0 sets a TextView's text and fades a view to
 * full opacity. Case 1 stores an image view's measured size on a cell and loads an image at that
 * size. Case 2 collects session, screen and scroll details and launches a background coroutine
 * that tracks a rendered reply. Each case opens and closes a TraceLogger section around its work,
 * and it drops an exception only when ExceptionFilter.shouldSwallow allows it.
 */
package Y;

import X.BooleanHolder;
import X.CoroutineScopeFactory2;
import X.ExceptionFilter;
import X.AbilityRegistry;
import X.CoroutineDispatchers;
import X.ServerMessage2;
import X.ScrollVisibility;
import X.ScrollPositionUtil;
import X.TakoSessionState2;
import X.StateHolderBase;
import X.CoroutineLauncher6;
import X.ImageLoader10;
import X.PowerList;
import X.TakoRenderMessageTracker;
import X.TraceLogger;
import X.ViewAnimation;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.series.feed.seriescenter.MiniDramaCenterOverViewBaseCell;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import p4.ViewTouchHelper;

public class ARunnableS22S1200000_19 implements Runnable {
    public final int $t;
    public Object l1;
    public String s0;
    public Object l2;

    /**
     * The constructor's argument order differs from the field order: the first argument goes to l2
     * and the second goes to l1.
     */
    public ARunnableS22S1200000_19(Object obj, Object obj2, String str, int i) {
        this.$t = i;
        this.l1 = obj2;
        this.s0 = str;
        this.l2 = obj;
    }

    public static final void run$0(ARunnableS22S1200000_19 runnable) {
        // In this case l1 is the TextView, s0 is its new text and l2 is the view that gets
        // animated.
        TraceLogger.begin("StickerButtonPanel@24f3.alphaTo$1");
        try {
            ((TextView) runnable.l1).setText(runnable.s0);
            // The text is set before the fade starts, so the new text is already in place as the
            // view becomes visible; the fade lasts 100 ms and ends at alpha 1.
            ViewAnimation animation = ViewTouchHelper.animate((View) runnable.l2);
            animation.alpha(1.0F);
            animation.setDuration(100L);
            animation.start();
        } catch (Throwable th) {
            // When the filter allows the throwable it is dropped and TraceLogger.end still runs;
            // when the throwable is rethrown, the trace section is left open.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("StickerButtonPanel@24f3.alphaTo$1");
    }

    public static final void run$1(ARunnableS22S1200000_19 runnable) {
        // In this case l1 is the cell, l2 is the RemoteImageView and s0 is the image source passed
        // to the loader.
        TraceLogger.begin("MiniDramaCenterOverViewBaseCell@20a9.onBindItemView$1$1");
        try {
            ((MiniDramaCenterOverViewBaseCell) runnable.l1).imageWidth = ((RemoteImageView) runnable.l2).getWidth();
            ((MiniDramaCenterOverViewBaseCell) runnable.l1).imageHeight = ((RemoteImageView) runnable.l2).getHeight();
            // The load takes the view's current width and height, so it is only useful once the
            // view has been laid out; before that, both values can be 0.
            RemoteImageView imageView = (RemoteImageView) runnable.l2;
            ImageLoader10.load(imageView, runnable.s0, imageView.getWidth(), ((RemoteImageView) runnable.l2).getHeight());
        } catch (Throwable th2) {
            if (!ExceptionFilter.shouldSwallow(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("MiniDramaCenterOverViewBaseCell@20a9.onBindItemView$1$1");
    }

    public static final void run$2(ARunnableS22S1200000_19 runnable) {
        TraceLogger.begin("TakoContentAssem@bd9.bind$2$9");
        try {
            // Any exception from the request setup is handled by the filter below, the same way as
            // in the other cases.
            runnable.launchReplyRequest();
        } catch (Throwable th3) {
            if (!ExceptionFilter.shouldSwallow(th3)) {
                throw th3;
            }
        }
        TraceLogger.end("TakoContentAssem@bd9.bind$2$9");
    }

    /**
     * Uses l1 as the TakoContentAssem, l2 as an optional ServerMessage2 and s0 as an extra string,
     * which goes to the tracker unchanged.
     */
    public final void launchReplyRequest() {
        TakoSessionState2 takoSessionState2;
        String screenType;
        String sessionId;
        Message message;
        String replyUuid;
        // The flag stays false when listView is null or the list is in any other visibility state;
        // it is true only for PARTIAL_BOTTOM or ABOVE_BOTTOM.
        BooleanHolder booleanHolder = new BooleanHolder();
        PowerList powerList = ((TakoContentAssem) this.l1).listView;
        if (powerList != null) {
            ScrollVisibility scrollVisibility = ScrollPositionUtil.getVisibility(powerList);
            if (scrollVisibility == ScrollVisibility.PARTIAL_BOTTOM || scrollVisibility == ScrollVisibility.ABOVE_BOTTOM) {
                booleanHolder.element = true;
            }
        }
        // Both abilities come from the assem's scope and may be missing. A missing context ability
        // leaves the session state null, and then every id below falls back to "".
        ITakoContextAbility iTakoContextAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope((TakoContentAssem) this.l1), ITakoContextAbility.class, null);
        StateHolderBase<TakoSessionState2> signalState = iTakoContextAbility != null ? iTakoContextAbility.getSignalState() : null;
        if (signalState != null) {
            takoSessionState2 = signalState.getCurrent();
        } else {
            takoSessionState2 = null;
        }
        ITakoScreenTypeAbility iTakoScreenTypeAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope((TakoContentAssem) this.l1), ITakoScreenTypeAbility.class, null);
        // The screen type is "full_screen" both when the ability is missing and when it returns
        // null.
        if (iTakoScreenTypeAbility == null || (screenType = iTakoScreenTypeAbility.getScreenType()) == null) {
            screenType = "full_screen";
        }
        if (takoSessionState2 != null) {
            sessionId = takoSessionState2.sessionId;
        } else {
            sessionId = null;
        }
        // Session, conversation and bot ids are normalised to "" so that the tracker always gets
        // non-null strings. replyUuid is not normalised and stays null when there is no message.
        if (sessionId == null) {
            sessionId = "";
        }
        String string = takoSessionState2 == null ? null : takoSessionState2.conversationId;
        if (string == null) {
            string = "";
        }
        String botId = takoSessionState2 == null ? null : takoSessionState2.botId;
        String string2 = botId == null ? "" : botId;
        ServerMessage2 serverMessage2 = (ServerMessage2) this.l2;
        if (serverMessage2 == null || (message = serverMessage2.message) == null) {
            replyUuid = null;
        } else {
            replyUuid = message.replyUuid;
        }
        // The tracker is built on the calling thread with values captured now, and its coroutine
        // runs on a scope backed by the background dispatcher.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.background), null, null, new TakoRenderMessageTracker(sessionId, string, string2, replyUuid, this.s0, booleanHolder, screenType, null), 3);
    }

    @Override
    public final void run() {
        // $t selects which of the merged bodies runs
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // The case number is put in front of the default Object text, so logs show which case an
        // instance runs, for example "2_Y.ARunnableS22S1200000_19@1a2b".
        return this.$t + "_" + super.toString();
    }
}
