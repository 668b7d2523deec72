/*
 * Runs once a sticker set add has gone through: it records the set in the view model's data
 * source, shows a toast with string resource sy0 on the given view, and sends an add-result
 * analytics event marked as a success. The four fields hold the captured values. create copies
 * them into a fresh instance bound to a new completion, and invoke chains create and then
 * invokeSuspend. The body runs between a matching trace begin and end call.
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
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel$addStickerSet$1$1$2$1", f = "StickerSetContentViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerSetLambda extends _0mlP implements Function2 {

	public final StickerSetContentViewModel viewModel;
	public final StickerSetItem item;
	public final View view;
	public final Long requestId;

	public AddStickerSetLambda(StickerSetContentViewModel stickersetcontentviewmodel, StickerSetItem stickersetitem, View view2, Long id, _03KS<? super AddStickerSetLambda> completion) {
		super(2, (_03KS) completion);
		viewModel = stickersetcontentviewmodel;
		item = stickersetitem;
		view = view2;
		requestId = id;
	}

	@Override
	public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
		return (_03KS<Unit>) (_03KS) new AddStickerSetLambda(viewModel, item, view, requestId, (_03KS) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object cont) {
		// The first argument goes to create, which does not keep it, so the body always starts
		// from Unit.INSTANCE.
		return ((AddStickerSetLambda) create(obj, (_03KS) cont)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		_lancet.com_ss_android_tools_TraceLogger_begin("StickerSetContentViewModel@7a70.addStickerSet$1$1$2$1");
		_07td.LJFF();
		_0GeD.LIZIZ(obj);
		viewModel.getStickerSetDataSource().addStickerSet(item.info);
		ToastBuilder6 toast = new ToastBuilder6(view);
		toast.setTextRes(com.ss.android.ugc.tiktok.lite.R.string.sy0);
		toast.show();
		// The author id is sent as text, or as null when absent. The animated flag is true only
		// when the sticker type is non-null and equals StickerType5.ANIMATED's type, so a null
		// type counts as not animated. requestId must be non-null because toString is called on
		// it.
		IMStickerApi.Companion.getInstance().getImStickerAnalytics().reportAddStickerResult(requestId.toString(), item.info.getAuthorUid() != null ? item.info.getAuthorUid().toString() : null, viewModel.getAnalyticsSource(), item.info.getStickerType() != null && item.info.getStickerType().intValue() == StickerType5.ANIMATED.getType(), true, viewModel.getItemPositionForAnalytics(item), viewModel.getItemSourceForAnalytics(item), null, ServiceLocator15.instance.getSessionId());
		Unit unit = Unit.INSTANCE;
		_lancet.com_ss_android_tools_TraceLogger_end("StickerSetContentViewModel@7a70.addStickerSet$1$1$2$1");
		return unit;
	}
}
