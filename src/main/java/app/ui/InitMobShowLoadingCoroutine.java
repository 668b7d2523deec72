/*
 * A suspend block that sets the tracking parameter show_status to "loading" on the ability
 * registered for the loading assem's content state, between trace begin and end markers. invoke
 * creates a new instance through create with the given continuation and runs invokeSuspend on it
 * with Unit. Nothing in the body suspends, so it completes in one pass and returns Unit. If no
 * tracking ability is registered, the block records nothing.
 */
package app.ui;

import app.coroutine.ContinuationBase;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$MobAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.VisualSearchAICardLoadingAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.VisualSearchAICardLoadingAssem$initMobShowLogic$3$1", f = "VisualSearchAICardLoadingAssem.kt", l = {}, m = "invokeSuspend")
public final class InitMobShowLoadingCoroutine extends SuspendBlock implements Function2 {
    // The assem is copied into each instance made by create, and its content state is the lookup
    // key.
    public final VisualSearchAICardLoadingAssem assem;

    public InitMobShowLoadingCoroutine(VisualSearchAICardLoadingAssem visualSearchAICardLoadingAssem, SuspendContinuation<? super InitMobShowLoadingCoroutine> continuation) {
        // The value 2 is the arity that Function2 expects.
        super(2, (SuspendContinuation) continuation);
        this.assem = visualSearchAICardLoadingAssem;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new InitMobShowLoadingCoroutine(this.assem, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The obj argument only passes through create, and the body always resumes with Unit.
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VisualSearchAICardLoadingAssem@8966.initMobShowLogic$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Any failure in the resumed value is thrown here, before the tracking lookup runs.
        ResultUtils.throwOnFailure(obj);
        // A null result means no tracking ability exists for this content state; the parameter is
        // then left unset.
        SearchServiceCenter$MobAbility searchServiceCenter$MobAbility = AbilityRegistry.getAbility(this.assem.getContentState(), SearchServiceCenter$MobAbility.class, null);
        if (searchServiceCenter$MobAbility != null) {
            searchServiceCenter$MobAbility.setTrackParams(MapUtilsKt.mutableMapOf(new Pair<>("show_status", "loading")));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchAICardLoadingAssem@8966.initMobShowLogic$3$1");
        return unit;
    }
}
