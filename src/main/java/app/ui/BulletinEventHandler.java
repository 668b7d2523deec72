/*
 * Handles a BoardWithWrapper update for a bulletin preview widget. Every state stores the board in
 * BoardDataManager. State 2 also loads items of type 1 and hands a BulletinObserveTask for the
 * widget to ViewUtils5.postRunnable with a new main-looper BPEAHandler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinEventHandler extends LambdaBase
implements Function1
{

	public final PreviewBulletinEditWidget widget;

	public BulletinEventHandler(PreviewBulletinEditWidget previewBulletinEditWidget) {
		super(1);
		this.widget = previewBulletinEditWidget;
	}

    @Override
    public Object invoke(Object object) {
        BoardWithWrapper boardWrapper = (BoardWithWrapper) object;
        int boardState = boardWrapper.state;
        // Both branches call setBoard first, so only state 2 does more; for example, state 1 just
        // stores the board.
        if (boardState != 2) {
            BoardDataManager.setBoard(boardWrapper.board);
        } else {
            BoardDataManager.setBoard(boardWrapper.board);
			BoardDataManager.loadItemByType(1);
			ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new BulletinObserveTask(widget));
        }
        return Unit.INSTANCE;
    }
}
