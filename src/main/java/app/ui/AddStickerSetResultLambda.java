/*
 * Handles an add attempt that ended in an error. It first puts a copy of the item back into the
 * view model's list at position, with its set status set to IN_STORE. It then picks a toast by
 * error type. For an ApiServerException2 with code 100018, the set is added to the data source,
 * the sy0 toast is shown and a success event is reported. Other server errors show the server's
 * own message, and any other throwable shows the sy3 text. After that, a failed add result is
 * reported on every path.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel$addStickerSet$1$1$3$1", f = "StickerSetContentViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerSetResultLambda extends _0mlP implements Function2{

	public final StickerSetContentViewModel viewModel;

	// The list slot the rewritten item is written into; it has to be a valid index in the view
	// model's list.
	public final int position;

	public final StickerSetItem item;
	public final Throwable error;
	public final View view;
	public final Long requestId;
	public AddStickerSetResultLambda(StickerSetContentViewModel stickersetcontentviewmodel, int position2, StickerSetItem stickersetitem, Throwable throwable, View view2, Long id, _03KS<? super AddStickerSetResultLambda> completion) {
		super(2, (_03KS) completion);
		viewModel = stickersetcontentviewmodel;
		position = position2;
		item = stickersetitem;
		error = throwable;
		view = view2;
		requestId = id;
	}

	@Override
	public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
		return (_03KS<Unit>) (_03KS) new AddStickerSetResultLambda(viewModel, position, item, error, view, requestId, (_03KS) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object cont) {
		return ((AddStickerSetResultLambda) create(obj, (_03KS) cont)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		_lancet.com_ss_android_tools_TraceLogger_begin("StickerSetContentViewModel@7a70.addStickerSet$1$1$3$1");
		_07td.LJFF();
		_0GeD.LIZIZ(obj);
		// Only the set status changes here: every other info field is passed through from
		// item.info, and the rewritten item replaces the entry at position before any toast is
		// shown.
		viewModel.listSetItemAt(position, StickerSetItem.copy$default(item, item.info.copy(item.info.setId, item.info.name, item.info.desc, item.info.iconUrl, item.info.stickerType, item.info.authorUid, item.info.authorAvatar, item.info.authorName, _0mi6.LJ(StickerSetStatus.IN_STORE.getStatus()), item.info.setStatusMsg, item.info.createdTime, item.info.updatedTime, item.info.shouldLockSticker, item.info.stickerSubType, item.info.subscribeStatus, item.info.tierId, item.info.privilegeUrl, item.info.ctaText, item.info.ctaLink, item.info.creationTaskId, item.info.stickerMeta, item.info.enterMethod, item.info.enterMethodForRedesign, item.info.fakeInputHash), null, 2));
		if (error instanceof ApiServerException2) {
			// Server error 100018 is handled like a successful add
			if (((ApiServerException2) error).getErrorCode() == 100018) {
				viewModel.getStickerSetDataSource().addStickerSet(item.info);
				ToastBuilder6 toast = new ToastBuilder6(view);
				toast.setTextRes(com.ss.android.ugc.tiktok.lite.R.string.sy0);
				toast.show();
				IMStickerApi.Companion.getInstance().getImStickerAnalytics().reportAddStickerResult(requestId.toString(), item.info.getAuthorUid() != null ? item.info.getAuthorUid().toString() : null, viewModel.getAnalyticsSource(), item.info.getStickerType() != null && item.info.getStickerType().intValue() == StickerType5.ANIMATED.getType(), true, viewModel.getItemPositionForAnalytics(item), viewModel.getItemSourceForAnalytics(item), null, ServiceLocator15.instance.getSessionId());
			} else {
				ToastBuilder6 toast = new ToastBuilder6(view);
				// The toast text is whatever message came with the server error.
				toast.setText(((ApiServerException2) error).getErrorMsg());
				toast.show();
			}
		} else {
			// Any throwable that is not an ApiServerException2 shows the fixed sy3 text, and so
			// does a null error, since instanceof is false for null.
			ToastBuilder6 toast = new ToastBuilder6(view);
			toast.setTextRes(com.ss.android.ugc.tiktok.lite.R.string.sy3);
			toast.show();
		}
		// Runs after whichever branch was taken, with the success flag false. The other arguments
		// are built the same way as in the success report.
		IMStickerApi.Companion.getInstance().getImStickerAnalytics().reportAddStickerResult(requestId.toString(), item.info.getAuthorUid() != null ? item.info.getAuthorUid().toString() : null, viewModel.getAnalyticsSource(), item.info.getStickerType() != null && item.info.getStickerType().intValue() == StickerType5.ANIMATED.getType(), false, viewModel.getItemPositionForAnalytics(item), viewModel.getItemSourceForAnalytics(item), null, ServiceLocator15.instance.getSessionId());
		Unit unit = Unit.INSTANCE;
		_lancet.com_ss_android_tools_TraceLogger_end("StickerSetContentViewModel@7a70.addStickerSet$1$1$3$1");
		return unit;
	}
}
