/*
 * Runs as a coroutine body that shows the fan group join panel. It finds the host activity for the
 * stored context and packs the join params and server response into a Bundle for a new
 * FanGroupJoinPanelFragment. It then shows that fragment in a draggable bottom sheet whose dismiss
 * listener is the shared JoinPanelDismissListener. invoke builds a fresh instance through create
 * and runs it at once. The body has no suspension points, so it finishes and returns Unit in that
 * single call.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.fangroup.fragment.FanGroupJoinPanelFragment;
import com.ss.android.ugc.aweme.fangroup.model.GroupJoinResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.fangroup.utils.FanGroupJoinDowngradeImpl$tryJoinGroup$3$1", f = "FanGroupJoinServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class JoinPostAction extends SuspendLambda implements Function2 {
    public final Context context;

    public final FanGroupJoinPanelParams joinParams;

    public final GroupJoinResponse response;

    @Override
    public final Object invokeSuspend(Object object) {

        // Opens a trace section whose label matches the end call, so the whole body is measured as
        // one span.
        TraceLogger.begin("FanGroupJoinDowngradeImpl@b193.tryJoinGroup$3$1");

        CoroutineSingletons.getCoroutineSuspended();

        ResultUtils.throwOnFailure(object);

        String pageId = FanGroupJoinPanelFragment._pnsPageId;
        final Context context = this.context;
        final FanGroupJoinPanelParams fanGroupJoinPanelParams = this.joinParams;
        final GroupJoinResponse groupJoinResponse = this.response;

        // With no host activity or no fragment manager, the panel is not shown, yet Unit is still
        // returned as a normal completion.
        final HostActivity findHostActivity = TuxDialogHelper.findHostActivity(context);
        if (findHostActivity != null) {
            final FragmentManager supportFragmentManager = findHostActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                final Fragment fanGroupJoinPanelFragment = new FanGroupJoinPanelFragment();
                final Bundle bundle = new Bundle();
                ViewUtils5.putParcelable(bundle, "join_panel_params", fanGroupJoinPanelParams);
                ViewUtils5.putParcelableResponse(bundle, "join_panel_join_group_resp", groupJoinResponse);
                fanGroupJoinPanelFragment.setArguments(bundle);
                // Sheet options are written straight onto the builder's TuxSheet before setMode(1)
                // and show.
                final SheetBuilder sheetBuilder = new SheetBuilder(false, 0);
                final TuxSheet sheet = sheetBuilder.sheet;
                sheet.contentFragment = fanGroupJoinPanelFragment;
                sheet.draggable = true;
                sheet.altSheetLayoutEnabled = false;
                sheetBuilder.setMode(1);
                final JoinPanelDismissListener dismissListener = JoinPanelDismissListener.instance;
                final TuxSheet builtSheet = sheetBuilder.sheet;
                // sheetBuilder.sheet is read again here; it is the same sheet configured above, so
                // the earlier settings apply.
                builtSheet.onDismissListener = dismissListener;
                // The tag FanGroupJoinPanelFragment names this sheet within the fragment manager.
                builtSheet.show(supportFragmentManager, "FanGroupJoinPanelFragment");
            }
        }
        Unit instance = Unit.INSTANCE;
        TraceLogger.end("FanGroupJoinDowngradeImpl@b193.tryJoinGroup$3$1");
        return instance;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // create returns a new instance holding the same three fields, which then runs with Unit
        // as its resume value.
        return ((JoinPostAction)create(obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 passed to super matches Function2. context, joinParams and response are the only
    // state that create copies into each new instance.
    public JoinPostAction(Context context, FanGroupJoinPanelParams joinparams, GroupJoinResponse response, Continuation<? super JoinPostAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.joinParams = joinparams;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(java.lang.Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new JoinPostAction(this.context, this.joinParams, this.response, (Continuation)continuation);
    }
}
