/*
 * Holds the resume state for the view model's fetchStickerSetList. On invokeSuspend it saves the
 * incoming result, sets the top bit of labelBits and calls fetchStickerSetList again. It passes
 * this object as the last argument and null, zeros and false for the rest, then returns the view
 * model's value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel", f = "StickerSetContentViewModel.kt", l = 377, m = "fetchStickerSetList")
public final class FetchStickerSetListContinuation extends _03Yr {

	public int labelBits;
	public Object result;
	/**
	 * refresh and page are public, and nothing in this class writes them.
	 */
	public boolean refresh;
	public int page;

	public final StickerSetContentViewModel viewModel;

	public FetchStickerSetListContinuation(StickerSetContentViewModel stickersetcontentviewmodel0
			, _03KS<? super FetchStickerSetListContinuation> completion) {

		super((_03KS) completion);
		viewModel = stickersetcontentviewmodel0;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		_lancet.com_ss_android_tools_TraceLogger_begin("StickerSetContentViewModel@7a70.fetchStickerSetList$1");
		this.result = obj;
		this.labelBits |= 0x80000000;
		Object fetchResult = viewModel.fetchStickerSetList(null, 0L, 0L, 0, false, this);
		_lancet.com_ss_android_tools_TraceLogger_end("StickerSetContentViewModel@7a70.fetchStickerSetList$1");
		return fetchResult;
	}
}
