/*
 * Coroutine body that asks the owning sticker page cell to update its sticker list after a delete
 * click. It holds only the cell reference. invoke builds a fresh instance through create and runs
 * the body at once with Unit, and the body has no suspension point, so the update happens within
 * that same call, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell$onDeleteClicked$3$1", f = "SocialAvatarStickersPageCell.kt", l = {}, m = "invokeSuspend")
public final class DeleteClickedTask extends _0mlP implements Function2 {
    public final SocialAvatarStickersPageCell this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAvatarStickersPageCell@14cc.onDeleteClicked$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The cell method is called directly in whatever context this coroutine runs in.
        this.this$0.updateStickerList();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SocialAvatarStickersPageCell@14cc.onDeleteClicked$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteClickedTask(SocialAvatarStickersPageCell socialAvatarStickersPageCell, _03KS<? super DeleteClickedTask> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = socialAvatarStickersPageCell;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The first argument is ignored; only the cell and the new continuation carry over.
        return (_03KS<Unit>) (_03KS) new DeleteClickedTask(this.this$0, (_03KS) continuation);
    }
}
