/*
 * Handles a submit status taken from the report details UI state. A success logs an
 * artist_report_result event, opens a full-screen "report submitted" sheet at 90% of screen height
 * when an activity and fragment manager exist, and sets a dismiss callback on the fragment. A
 * failure sets the shared submitFailed holder to true. The body has no suspension points, so one
 * call runs straight through.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.music.assem.report.compose.ReportDetailsFragmentCompose;
import com.ss.android.ugc.aweme.music.assem.report.compose.ReportSubmittedFragmentCompose;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseSuspendContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.music.assem.report.compose.ReportDetailsFragmentCompose$OnSubmitEvent$2$1", f = "ReportDetailsFragmentCompose.kt", l = {}, m = "invokeSuspend")
public final class ReportSubmitSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final ReportDetailsFragmentCompose $this_run;
    public final ValueHolder<ReportDetailsUiState> $this_with;
    public final MutableValueHolder<Boolean> $submitFailed;
    public final String $musicId;

    public ReportSubmitSuspendLambda(ValueHolder<ReportDetailsUiState> valueHolder, String str, ReportDetailsFragmentCompose reportDetailsFragmentCompose, MutableValueHolder<Boolean> mutableValueHolder, CoroutineContinuation<? super ReportSubmitSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$this_with = valueHolder;
        this.$musicId = str;
        this.$this_run = reportDetailsFragmentCompose;
        this.$submitFailed = mutableValueHolder;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Builds a fresh instance with the same captured values for each launch; the first
        // argument is not used.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ReportSubmitSuspendLambda(this.$this_with, this.$musicId, this.$this_run, this.$submitFailed, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the given continuation and runs its body with Unit.
        return ((BaseSuspendContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Begins a trace section that the matching end call below closes before returning.
        TraceLogger.begin("ReportDetailsFragmentCompose@23c1.OnSubmitEvent$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkFailure(obj);
        // The event is consumed, so each status is handled at most once. A null event, a null
        // consumed value, or any status other than success or failure does nothing.
        OneShot<SubmitStatus> oneShot = this.$this_with.getValue().submitStatusEvent;
        if (oneShot != null) {
            SubmitStatus consume = oneShot.consume();
            if (consume != null) {
                switch (consume) {
                    case SUBMIT_SUCCESS: {
                        ParamsBuilder paramsBuilder = new ParamsBuilder();
                        paramsBuilder.putSanitized("music_id", this.$musicId);
                        paramsBuilder.putSanitized("result", "success");
                        MusicPlayViewModel musicPlayViewModel = (MusicPlayViewModel) ((LazyHolder) this.$this_run.musicPlayVMLazy).getValue();
                        String musicId = this.$musicId;
                        // play_music_flag is 1 when this music id is in the view model's
                        // playedMusicIds, else 0.
                        paramsBuilder.putInt(musicPlayViewModel.playedMusicIds.contains(musicId) ? 1 : 0, "play_music_flag");
                        Monitor.onEventAll("artist_report_result", paramsBuilder.builder);
                        HostActivity context = this.$this_run.getActivity();
                        if (context != null) {
                            FragmentManager supportFragmentManager = context.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                Fragment fragment = this.$this_run;
                                SheetBuilder sheetBuilder = new SheetBuilder(false, 0);
                                TuxSheet sheet = sheetBuilder.sheet;
                                sheet.fullScreen = true;
                                sheet.useAltSheetLayout = false;
                                ReportSubmittedFragmentCompose submittedFragment = new ReportSubmittedFragmentCompose();
                                sheetBuilder.sheet.contentFragment = submittedFragment;
                                sheetBuilder.setStyle(1);
                                // For example, a screen height of 2000 px gives a fixed sheet
                                // height of 1800.
                                int height = (int) (ScreenUtils.getScreenHeight(fragment.getActivity()) * 0.9d);
                                TuxSheet builtSheet = sheetBuilder.sheet;
                                builtSheet.fixedHeightPx = height;
                                // The sheet is shown only when the fragment has an activity and a
                                // fragment manager; otherwise the event is still logged.
                                builtSheet.show(supportFragmentManager, "report_submitted");
                            }
                        }
                        String pageId = TuxSheet._pnsPageId;
                        // The dismiss callback is set whether or not the sheet was shown.
                        SheetHelper.setFragmentDismissCallback(this.$this_run, SuccessSheetState.INSTANCE);
                        break;
                    }
                    case SUBMIT_FAIL:
                        this.$submitFailed.setValue(Boolean.TRUE);
                        break;
                    default:
                        break;
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReportDetailsFragmentCompose@23c1.OnSubmitEvent$2$1");
        return unit;
    }
}
