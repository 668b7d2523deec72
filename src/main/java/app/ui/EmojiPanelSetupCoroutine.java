/*
 * Coroutine body that builds the emoji panel for a SharePanelEditRootAssem and adds it to the
 * assem's emoji container. It needs the assem's resolver and emoji container to be set and returns
 * without change if either is null. Otherwise it stores a new ItemLayoutCalculator in the assem's
 * hintHelper, clears two padding slots on one child view, records the calculator's root view as
 * the assem's contentView and adds that view to the container. The body has no suspension points,
 * and each exit closes the trace section it opened.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelEditRootAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelEditRootAssem$addEmojiPanel$1$1", f = "SharePanelEditRootAssem.kt", l = {}, m = "invokeSuspend")
public final class EmojiPanelSetupCoroutine extends SuspendLambda implements Function2 {
    public final SharePanelEditRootAssem assembly;
    public final List<String> emojis;
    public final int index;

    public EmojiPanelSetupCoroutine(SharePanelEditRootAssem sharePanelEditRootAssem, List<String> list, int i, Continuation<? super EmojiPanelSetupCoroutine> continuation) {
        // Arity 2 matches Function2, whose arguments are the coroutine receiver and the
        // continuation.
        super(2, (Continuation) continuation);
        this.assembly = sharePanelEditRootAssem;
        this.emojis = list;
        this.index = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call makes a new instance carrying the same assem, emoji list and index, so every
        // run starts from fresh coroutine state.
        return (Continuation<Unit>) (Continuation) new EmojiPanelSetupCoroutine(assembly, emojis, index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body at once with Unit as the incoming result.
        return ((EmojiPanelSetupCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePanelEditRootAssem@14d7.addEmojiPanel$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result holds a failure, before any view work is done.
        ResultKt.throwOnFailure(obj);
        AdlResponse7 adlResponse7 = assembly.resolver;
        // Every return path ends the trace section begun above; any new exit must do the same or
        // the trace stays open.
        if (adlResponse7 == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SharePanelEditRootAssem@14d7.addEmojiPanel$1$1");
            return unit;
        }
        ViewGroup viewGroup = assembly.emojiContainer;
        if (viewGroup == null) {
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("SharePanelEditRootAssem@14d7.addEmojiPanel$1$1");
            return unit2;
        }
        // The new calculator replaces any earlier hintHelper on the assem and is built from the
        // resolver, the soft keyboard listener, the container, the emojis and the index.
        assembly.hintHelper = new ItemLayoutCalculator(adlResponse7, assembly.softKeyboardListener, viewGroup, emojis, index, 16);
        ItemLayoutCalculator itemLayoutCalculator = assembly.hintHelper;
        // These null checks guard only the padding step, because the root view or the child view
        // may be missing.
        if (itemLayoutCalculator != null) {
            View view = itemLayoutCalculator.layout.rootView;
            if (view != null) {
                View findViewById = view.findViewById(R.id.glu);
                if (findViewById != null) {
                    // The boxed zeros fill the first and third padding slots; the nulls and 26 are
                    // passed through as they are.
                    RtlUtils4.setPadding(findViewById, Boxing.boxInt(0), null, Boxing.boxInt(0), null, 26);
                }
            }
        }
        SharePanelEditRootAssem sharePanelEditRootAssem = assembly;
        ItemLayoutCalculator itemLayoutCalculator2 = sharePanelEditRootAssem.hintHelper;
        View contentView = itemLayoutCalculator2 != null ? itemLayoutCalculator2.layout.rootView : null;
        sharePanelEditRootAssem.contentView = contentView;
        // The root view is added without layout params, so if it has none the container's default
        // params apply.
        viewGroup.addView(contentView);
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("SharePanelEditRootAssem@14d7.addEmojiPanel$1$1");
        return unit3;
    }
}
