/*
 * A suspend block that sets the start icon of the captured RegenerateAssem's regenerate button to
 * R.raw.icon_arrow_clockwise, inside a trace section. invoke expects a Result2 as its first
 * argument and unboxes and reboxes it. It then creates a new instance holding the same
 * RegenerateAssem and the given continuation, and runs that instance with Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateAssem;

import X._03KS;
import X._07td;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateAssem$observeState$1", f = "RegenerateAssem.kt", l = {}, m = "invokeSuspend")
public final class RegenerateAssemObserveStateLambda extends SuspendLambda2 implements Function2 {

    public final RegenerateAssem regenerateAssem;

    public RegenerateAssemObserveStateLambda(RegenerateAssem regenerateAssem, _03KS<? super RegenerateAssemObserveStateLambda> continuation) {
        super(2, (_03KS) continuation);
        this.regenerateAssem = regenerateAssem;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS) new RegenerateAssemObserveStateLambda(this.regenerateAssem, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("RegenerateAssem@34fe.observeState$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        ActionButton button = this.regenerateAssem.getRegenerateButton();
        // getRegenerateButton may return null; the icon update is then skipped, and the block
        // still returns Unit.INSTANCE.
        if (button != null) {
            button.setButtonStartIcon(R.raw.icon_arrow_clockwise);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("RegenerateAssem@34fe.observeState$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Result2 fails here with ClassCastException.
        Object value = ((Result2) obj).unbox_impl();
        _03KS ks = (_03KS) obj2;
        return ((a) create(Result2.box_impl(value), ks)).invokeSuspend(Unit.INSTANCE);
    }
}
