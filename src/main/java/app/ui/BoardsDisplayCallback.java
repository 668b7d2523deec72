/*
 * One-argument callback that starts the intelligent board upsert work. The constructor captures a
 * view model, context, board and index; invoke ignores its argument and launches
 * StartUpsertHandleChainsCoroutine with those values on IoDispatcher.dispatcher inside the view
 * model's viewModelScope. Using viewModelScope means the work is cancelled when the view model is
 * cleared.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardsDisplayCallback extends LambdaBase implements Function1
{
	public final LiveIntelligentBoardUpsertViewModel model;
	public final Context context;
	public final Board board;
	public final int index;

	@Override
	public final Object invoke(Object object) {
		LiveIntelligentBoardUpsertViewModel intelligentBoardUpsertViewModel = this.model;
		Context context = this.context;
		Board board = this.board;
		int n = this.index;
		// getClass() throws NullPointerException here if the captured view model is null, before
		// any coroutine is launched.
		intelligentBoardUpsertViewModel.getClass();
		CoroutineScopeFactory6.launch$default(ViewModelKt.getViewModelScope(intelligentBoardUpsertViewModel), IoDispatcher.dispatcher, null, new StartUpsertHandleChainsCoroutine(intelligentBoardUpsertViewModel, context, board, n, null), 2);
		// Returns Unit at once; the upsert runs asynchronously after the callback has returned.
		return Unit.INSTANCE;
	}

	public BoardsDisplayCallback(LiveIntelligentBoardUpsertViewModel vm, Context ctx, Board board, int index) {
		super(1);
		this.model = vm;
		this.context = ctx;
		this.board = board;
		this.index = index;
	}
}
