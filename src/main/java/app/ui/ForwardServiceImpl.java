/*
 * Inert ForwardService. It hands out the equally inert video cache provider, media downloader and
 * image downloader, and otherwise answers false, -1 or an empty ForwardMedia. Its action methods
 * accept their arguments and do nothing, so callers waiting on callbacks such as those passed to
 * forwardWithCallback or confirmForward never receive them.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.story.forward.ForwardImageDownloader;
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader;
import com.ss.android.ugc.aweme.services.story.forward.ForwardVideoPlayerCacheProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 转发服务的空实现，所有方法均不做处理或返回默认值
 */
public final class ForwardServiceImpl implements ForwardService {
	@Override
	public final boolean canForward(Fragment fragment, Aweme aweme) {
		// Answering false here and in isForwardable tells callers that no item can be forwarded.
		return false;
	}

	@Override
	public final ForwardVideoPlayerCacheProvider getVideoCacheProvider() {
		// A new provider is created on every call, since the class keeps no fields.
		return new ForwardVideoCacheProvider();
	}

	@Override
	public final ForwardMediaDownloader getVideoDownloader() {
		return new ForwardMediaDownloaderImpl();
	}

	@Override
	public final void forwardWithCallback(Aweme aweme, String enterFrom, Function1 callback) {

	}

	@Override
	public final void removeForwardDraft(String draftKey) {

	}

	@Override
	public final long getForwardCount(long forwardId) {
		// Every id gets -1, as does getForwardId; setForwardId stores nothing, so a value set
		// there is never returned.
		return -1L;
	}

	@Override
	public final void prepareForward(Aweme aweme) {

	}

	@Override
	public final void resetForwardSession() {

	}

	@Override
	public final void refreshForwardState() {

	}

	@Override
	public final void clearForwardCache() {

	}

	@Override
	public final long getForwardId() {
		return -1L;
	}

	@Override
	public final void forwardComment(CommentVideoModel commentModel, ShareToStoryContext shareContext) {

	}

	@Override
	public final void showForwardDialog(ShareToStoryContext shareContext) {

	}

	@Override
	public final ForwardMedia buildForwardMedia(MediaModel mediaModel) {
		// mediaModel is ignored, and the result is built only from empty strings, zeros, false,
		// nulls and fixed int arguments.
		return new ForwardMedia("", 0,
				new Author3("", "", "", "", null), null, null, new ForwardVideo(null, null,
				0, 0, 0, null, null, null, false, null, null, null, 0, 8191,
				null), 0.0F, null, null, null, 0L, 0,
				null, false, null, null, null, null, false, null,
				null, null, null, null, null, 33554394, null);
	}

	@Override
	public final void markForwarded(Aweme aweme) {

	}

	@Override
	public final void reportForward(long authorId, long awemeId, String enterFrom) {

	}

	@Override
	public final ForwardImageDownloader getImageDownloader() {
		return new ForwardImageDownloaderImpl();
	}

	@Override
	public final void openForwardEditor(ShareToStoryContext shareContext, String enterFrom) {

	}

	@Override
	public final void sendMemorableView(String feedAssetGlobalId, String previewAssetGlobalId) {

	}

	@Override
	public final boolean isForwardInProgress() {
		return false;
	}

	@Override
	public final boolean isForwardable(Aweme aweme, boolean showErrorToast) {
		return false;
	}

	@Override
	public final void setForwardId(long forwardId) {

	}

	@Override
	public final void confirmForward(ShareToStoryContext shareContext, Function0<Unit> callback) {

	}

	@Override
	public final void dismissForwardDialog() {

	}
}
