/*
 * Coroutine body that closes out an unsubscribe flow. When the setting flag and the captured
 * enable flag are both true, it restarts ChatMessageBuffer, posts an UnsubscribeEvent, dismisses
 * the sheet held in the captured box if there is one, and clears the loading state. Otherwise it
 * only clears the loading state.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem$showUnsubscribeIntro$2$1$1$1", f = "BulletinPageInteractionAssem.kt", l = {}, m = "invokeSuspend")
public final class BulletinUnsubscribeCoroutine extends _0mlP implements Function2 {
    public final boolean $enable;
    // The box is read when the body runs, not when it is built, so a sheet stored after
    // construction is still dismissed.
    public final ValueBox<TuxSheet> $sheet;
    public final LoadingTextState $loadingState;

    public BulletinUnsubscribeCoroutine(boolean z, ValueBox<TuxSheet> valueBox, LoadingTextState loadingTextState, _03KS<? super BulletinUnsubscribeCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$enable = z;
        this.$sheet = valueBox;
        this.$loadingState = loadingTextState;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies all three captured values into the new instance.
        return (_03KS<Unit>) (_03KS) new BulletinUnsubscribeCoroutine(this.$enable, this.$sheet, this.$loadingState, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BulletinUnsubscribeCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinPageInteractionAssem@7878.showUnsubscribeIntro$2$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The setting is looked up first, with default true, and read even when $enable is false.
        // The full path runs only when both are true.
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "bulletin_fix_subscribe_crash_setting", true, true) && this.$enable) {
            ChatMessageBuffer.restart();
            EventBus2.send(new UnsubscribeEvent());
            // element is null when no sheet was stored; the null check skips dismissal in that
            // case.
            DialogFragment tuxSheet = this.$sheet.element;
            if (tuxSheet != null) {
                tuxSheet.dismiss();
            }
            // Both branches clear the loading state, so the loading indicator ends whatever path
            // is taken.
            this.$loadingState.setLoading(false);
        } else {
            this.$loadingState.setLoading(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinPageInteractionAssem@7878.showUnsubscribeIntro$2$1$1$1");
        return unit;
    }
}
