/*
 * Coroutine step that fills the bulletin input box when BulletinDraftAssem sets up its input. If
 * the assem already has a draft, it only updates the input state and returns. Otherwise it builds
 * a hint from the current edit source type and an optional initial text, and stores the hint on
 * the assem. It then sends the hint to a BulletinEditInputAbility found in the assem's scope, or
 * directly to the edit text when there is none. Finally it writes the text with the cursor at its
 * end and logs any selected topic into the edit view model's log params.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinDraftAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: BulletinDraftAssem.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinDraftAssem$initInputContent$1", f = "BulletinDraftAssem.kt", l = {}, m = "invokeSuspend")
public final class InitInputContentCoroutine extends SuspendLambda implements Function2 {
    public Object result;
    public final BulletinDraftAssem this$0;
    // May be null. Every use below is guarded.
    public final SearchEditText inputViewImpl;
    // The initial text for the box. Null or empty means only a hint is applied.
    public final String draftText;

    public InitInputContentCoroutine(BulletinDraftAssem bulletinDraftAssem, SearchEditText editText, String str, Continuation<? super InitInputContentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = bulletinDraftAssem;
        this.inputViewImpl = editText;
        this.draftText = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InitInputContentCoroutine initInputContentCoroutine = new InitInputContentCoroutine(this.this$0, this.inputViewImpl, this.draftText, (Continuation) continuation);
        initInputContentCoroutine.result = obj;
        return (Continuation<Unit>) (Continuation) initInputContentCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InitInputContentCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinDraftAssem@dc79.initInputContent$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        // An existing draft takes precedence: the input state is updated with true, and no hint or
        // text is applied.
        if (this.this$0.hasDraft()) {
            this.this$0.updateInputState(this.inputViewImpl, true);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BulletinDraftAssem@dc79.initInputContent$1");
            return unit;
        }
        BulletinDraftAssem bulletinDraftAssem = this.this$0;
        String draft = this.draftText;
        Context context = bulletinDraftAssem.getAssemContext();
        // First is the hint, second the text to put into the input box
        Pair<String, String> hintAndContent;
        // With no context no hint can be built, so both values stay null and a null hint is
        // applied below.
        if (context == null) {
            hintAndContent = new Pair<>(null, null);
        } else {
            // The hint depends only on the edit source type, and both branches build it the same
            // way. A draft of "hi" gives (hint, "hi"), while "" or null gives (hint, null).
            String sourceType = ((BulletinInputState) bulletinDraftAssem.inputViewModel.getValue().getState()).editSource.sourceType;
            if (draft != null && draft.length() != 0) {
                String hintText = bulletinDraftAssem.buildHintText(context, sourceType);
                hintAndContent = new Pair<>(hintText, draft);
            } else {
                String hintText = bulletinDraftAssem.buildHintText(context, sourceType);
                hintAndContent = new Pair<>(hintText, null);
            }
        }
        String hint = hintAndContent.getFirst();
        String content = hintAndContent.getSecond();
        // Stored on the assem before it is applied, so the assem's field matches what the view
        // shows.
        this.this$0.hintText = hint;
        // When an ability is registered in the assem's scope, it receives the hint and the edit
        // text's own hint is left unchanged.
        BulletinEditInputAbility bulletinEditInputAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.this$0), BulletinEditInputAbility.class, null);
        if (bulletinEditInputAbility != null) {
            bulletinEditInputAbility.setHintText(hint);
        } else {
            SearchEditText searchEditText = this.inputViewImpl;
            if (searchEditText != null) {
                searchEditText.setHint(hint);
            }
        }
        // Text is written only when non-empty, so otherwise any text already in the box stays as
        // it is.
        if (content != null && content.length() != 0) {
            SearchEditText searchEditText2 = this.inputViewImpl;
            if (searchEditText2 != null) {
                searchEditText2.setText(content);
            }
            SearchEditText searchEditText3 = this.inputViewImpl;
            if (searchEditText3 != null) {
                // A selection at content.length() places the cursor after the last character, for
                // example position 5 for "hello".
                searchEditText3.setSelection(content.length());
            }
        }
        BulletinDraftAssem draftAssem = this.this$0;
        Pair pair = draftAssem.selectedTopic;
        // Only the first element of the selected topic pair is logged, under the key topic_text.
        // Nothing is written when no topic is selected.
        if (pair != null) {
            ((Map) ((BulletinEditViewModel) ((LazyViewModel) draftAssem.editViewModel).getValue()).logParams)
                    .put("topic_text", pair.getFirst());
        }
        Unit unit2 = Unit.INSTANCE;
        // Both return paths end the trace that began at the top of the method.
        TraceLogger.end("BulletinDraftAssem@dc79.initInputContent$1");
        return unit2;
    }
}
