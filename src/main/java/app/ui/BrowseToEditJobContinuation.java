/*
 * Holds the resume state for the view model's browseToEditJob. On invokeSuspend it saves the
 * incoming result, sets the top bit of label and calls browseToEditJob again, passing itself. It
 * returns that call's value unchanged, inside a trace begin and end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel", f = "StickerSetContentViewModel.kt", l = 229, m = "browseToEditJob")
public final class BrowseToEditJobContinuation extends _03Yr {

	public int label;
	public Object result;

	public final StickerSetContentViewModel viewModel;

	public BrowseToEditJobContinuation(StickerSetContentViewModel stickersetcontentviewmodel0
			, _03KS<? super BrowseToEditJobContinuation> completion) {

		super((_03KS) completion);
		viewModel = stickersetcontentviewmodel0;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		_lancet.com_ss_android_tools_TraceLogger_begin("StickerSetContentViewModel@7a70.browseToEditJob$1");
		this.result = obj;
		// 0x80000000 is the sign bit, so OR-ing it in leaves the lower bits of label as they were.
		this.label |= 0x80000000;
		Object jobResult = viewModel.browseToEditJob(this);
		_lancet.com_ss_android_tools_TraceLogger_end("StickerSetContentViewModel@7a70.browseToEditJob$1");
		return jobResult;
	}
}
