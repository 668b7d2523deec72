/*
 * Two-argument suspend lambda that receives a load-state value and updates the material selection
 * scene to match. create makes a fresh instance bound to the same scene and stores the incoming
 * value in its loadState; invoke runs create and then invokeSuspend, so each invocation works on
 * its own instance. invokeSuspend never suspends. It first passes the state to the select-all
 * adapter. On an initial load with an empty media list, it shows and animates the loading dots and
 * hides the other controls; on success or failure, it calls showLoadedState. Trace begin and end
 * calls bracket this work under one label.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.BaseMaterialSelectScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine lambda for handling load state changes in material selection scene.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene$setupListContainer$3$9$1", f = "MaterialSelectPagingScene.kt", l = {}, m = "invokeSuspend")
public final class MaterialLoadStateContinuation extends SuspendLambda implements Function2 {
    public final MaterialSelectPagingScene scene;
    /** Load state: SUCCESS, FAILED, RUNNING or INITIAL_LOADING */
    public Object loadState;

    public MaterialLoadStateContinuation(MaterialSelectPagingScene scene, Continuation<? super MaterialLoadStateContinuation> continuation) {
        // An arity of 2 matches Function2: the state value plus the continuation.
        super(2, (Continuation) continuation);
        this.scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        final MaterialLoadStateContinuation continuation2 = new MaterialLoadStateContinuation(this.scene, (Continuation) continuation);
        // The value goes into the new instance, leaving this one untouched, so separate
        // invocations never share state.
        continuation2.loadState = obj;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MaterialLoadStateContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MaterialSelectPagingScene@7b25.setupListContainer$3$9$1");
        // The result is discarded; nothing below suspends, so the body completes within this call.
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure, before any UI is touched; in that case
        // the trace end call is skipped, as it is for the exception thrown at the bottom.
        ResultUtils.throwOnFailure(obj);
        LoadState40 loadState = (LoadState40) this.loadState;
        OnThisDayMediaAdapter adapter = this.scene.selectAllHolder;
        // The adapter receives every state, including RUNNING, before the scene reacts; a missing
        // adapter does not stop the switch below.
        if (adapter != null) {
            adapter.setLoadState(loadState);
        }
        // A null state throws NullPointerException here when the enum switch reads its ordinal.
        switch (loadState) {
            case INITIAL_LOADING: {
                RecyclerAdapter mediaAdapter = this.scene.mediaListAdapter;
                // Only a first load with nothing yet shown gets the full loading look, so a reload
                // over existing items keeps the list visible. A null adapter skips this step as
                // well.
                if (mediaAdapter != null && mediaAdapter.getItemCount() == 0) {
                    BaseMaterialSelectScene baseScene = this.scene;
                    LoadingDotsView loadingDots = baseScene.bottomPanel;
                    if (loadingDots != null) {
                        // 0 is View.VISIBLE; the 8 passed to the calls below is View.GONE, which
                        // also frees the views' layout space.
                        ViewUtils5.setVisibility(loadingDots, 0);
                    }
                    LoadingDotsView loadingDots2 = baseScene.bottomPanel;
                    if (loadingDots2 != null) {
                        loadingDots2.startAnimation();
                    }
                    View backButton = baseScene.backButton;
                    if (backButton != null) {
                        ViewUtils5.setViewVisibility(8, backButton);
                    }
                    TuxCheckBox toggleView = baseScene.toggleView;
                    if (toggleView != null) {
                        ViewUtils5.setCheckBoxVisibility(toggleView, 8);
                    }
                    View bottomBar = baseScene.bottomBar;
                    if (bottomBar != null) {
                        ViewUtils5.setViewVisibility(8, bottomBar);
                    }
                    TuxTextView subtitleText = baseScene.subtitleText;
                    if (subtitleText != null) {
                        ViewUtils5.setTextViewVisibility(subtitleText, 8);
                    }
                    RecyclerView materialList = baseScene.materialList;
                    if (materialList != null) {
                        ViewUtils5.setRecyclerViewVisibility(materialList, 8);
                    }
                }
                break;
            }
            case RUNNING: {
                // No UI change while a load runs, beyond the adapter update above.
                break;
            }
            case SUCCESS: {
                this.scene.showLoadedState();
                break;
            }
            case FAILED: {
                // Failure restores the same loaded layout as success; no separate error view is
                // shown here.
                this.scene.showLoadedState();
                break;
            }
            default: {
                // Guards the switch, which covers all four handled states; only a state outside
                // those four reaches this line.
                throw new NoWhenBranchException();
            }
        }
        Unit unit5 = Unit.INSTANCE;
        TraceLogger.end("MaterialSelectPagingScene@7b25.setupListContainer$3$9$1");
        return unit5;
    }
}
