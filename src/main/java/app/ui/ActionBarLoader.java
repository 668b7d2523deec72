/*
 * Coroutine block that writes a captured list of action-bar buttons into the repository's cache.
 * create copies the captured repository and buttons into a new instance for each run, and invoke
 * builds that instance and runs its body at once with Unit as the resume value. The body has no
 * suspension point: it checks the resume value, stores the buttons, and returns Unit between a
 * matching pair of trace markers.
 */
package app.ui;

import com.ss.android.ugc.tools.chat.input.model.ActionBarButtonConfBusiness;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stores the given AI-chat action-bar buttons in the repository cache. */
@DebugMetadata(f = "AiChatActionBarRepository.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.tools.chat.input.model.AiChatActionBarRepositoryImpl$getAiChatActionBarConfig$1$1")
public final class ActionBarLoader extends SuspendLambda implements Function2 {

    public final AiChatActionBarRepositoryImpl repository;

    public final List<ActionBarButtonConfBusiness> buttons;

    public ActionBarLoader(AiChatActionBarRepositoryImpl repositoryImpl, List<ActionBarButtonConfBusiness> buttons, Continuation continuation) {
        super(2, continuation);
        this.repository = repositoryImpl;
        this.buttons = buttons;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the captured fields carry over to the new instance.
        return new ActionBarLoader(this.repository, this.buttons, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActionBarLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatActionBarRepositoryImpl@b11c.getAiChatActionBarConfig$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.repository.cache.setActionBarButtons(this.buttons);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiChatActionBarRepositoryImpl@b11c.getAiChatActionBarConfig$1$1");
        return unit;
    }
}
