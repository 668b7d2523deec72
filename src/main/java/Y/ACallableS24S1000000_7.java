/*
 * Runs one of ten background jobs, chosen by the integer type fixed at construction, on the single
 * string held in path. call() switches on type and passes this instance to the matching static
 * call$N helper. Each helper brackets its work with a TraceLogger begin/end pair and returns that
 * job's result: a wave bean, a fetched AVMusic, a decoded Bitmap, a queried draft, Unit or null.
 * Any type outside 0 to 9 makes call() return null without doing any work. path is public and not
 * final, so a caller can replace it before call() runs; type cannot change.
 */
package Y;

import app.ui.DraftQueryParams2;
import app.ui.FileUtils5;
import app.ui.LocalFile;
import app.ui.LogTag5;
import app.ui.MusicServiceHolder;
import app.ui.MusicWaveUtils;
import app.ui.ServiceLocator30;
import app.ui.ToolsLog;
import app.ui.TraceLogger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS24S1000000_7 implements Callable {
	/**
	 * Chooses the job in call(); it is final, so one instance always runs the same job.
	 */
	public final int type;

	/**
	 * Every branch stores path the same way, so any type builds a usable instance, even one that
	 * call() does not handle.
	 */
	public ACallableS24S1000000_7(String path, int type) {
		this.type = type;
		switch (type) {
			case 0:
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
			case 9:
				this.path = path;
				return;
			default:
				this.path = path;
				return;
		}
	}

	/**
	 * Returns whatever MusicWaveUtils.getWaveBean gives for path; nothing here guards against an
	 * empty or null path.
	 */
	public static final Object call$0(ACallableS24S1000000_7 this_) {
		TraceLogger.begin("MusicWaveHelper$Companion@cc6a.getAvMusicWaveBean$1");
		// The result is not used.
		TextUtils.isEmpty(this_.path);
		AVMusicWaveBean bean = MusicWaveUtils.getWaveBean(this_.path);
		TraceLogger.end("MusicWaveHelper$Companion@cc6a.getAvMusicWaveBean$1");
		return bean;
	}

	/**
	 * Treats path as a music id and fetches it through the shared music service on the thread that
	 * invokes call(). A null from fetchMusic reaches the caller unchanged.
	 */
	public static final Object call$1(ACallableS24S1000000_7 this_) {
		String musicId = this_.path;
		String sceneTag = VideoEditContainerScene.TAG;
		TraceLogger.begin("VideoEditContainerScene@649c.fetchAndAutoAttachMusic$1L");
		AVMusic music = MusicServiceHolder.INSTANCE.getMusicService().fetchMusic(musicId);
		TraceLogger.end("VideoEditContainerScene@649c.fetchAndAutoAttachMusic$1L");
		return music;
	}

	/**
	 * Runs the same fetch as call$1; only the trace label differs.
	 */
	public static final Object call$2(ACallableS24S1000000_7 this_) {
		String musicId = this_.path;
		String sceneTag = VideoEditContainerScene.TAG;
		TraceLogger.begin("VideoEditContainerScene@649c.fetchAiselfMusic$1L");
		AVMusic music = MusicServiceHolder.INSTANCE.getMusicService().fetchMusic(musicId);
		TraceLogger.end("VideoEditContainerScene@649c.fetchAiselfMusic$1L");
		return music;
	}

	/**
	 * Deletes path recursively. Any Exception is logged and swallowed, so the job returns
	 * Unit.INSTANCE whether or not the delete worked.
	 */
	public static final Object call$3(ACallableS24S1000000_7 this_) {
		TraceLogger.begin("SavePhotoStickerFileUtils@b98f.delete$1");
		try {
			LocalFile file = new LocalFile(this_.path);
			FileUtils5.deleteRecursive(file);
		} catch (Exception tr) {
			ToolsLog.error("SavePhotoStickerFileUtils delete error", tr);
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("SavePhotoStickerFileUtils@b98f.delete$1");
		return unit;
	}

	/**
	 * Unlike call$3, this skips the delete when path is empty or null and returns null instead of
	 * Unit.
	 */
	public static final Object call$4(ACallableS24S1000000_7 this_) {
		TraceLogger.begin("RecordLogicComponent@69c3.mobStickerLoad$1");
		try {
			if (!TextUtils.isEmpty(this_.path)) {
				LocalFile file = new LocalFile(this_.path);
				FileUtils5.deleteRecursive(file);
			}
		} catch (Exception ignored) {
			// Only a fixed message is logged under LogTag5.TAG; the caught exception itself is not
			// passed on.
			ToolsLog.errorWithTag(LogTag5.TAG, "delete failed");
		}
		TraceLogger.end("RecordLogicComponent@69c3.mobStickerLoad$1");
		return null;
	}

	/**
	 * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
	 * that null is returned as is.
	 */
	public static final Object call$5(ACallableS24S1000000_7 this_) {
		TraceLogger.begin("PublishPageUtils@13bc.fileToBitmap$1");
		Bitmap bitmap = BitmapFactory.decodeFile(this_.path);
		TraceLogger.end("PublishPageUtils@13bc.fileToBitmap$1");
		return bitmap;
	}

	/**
	 * call$6, call$8 and call$9 repeat the call$1 fetch with path used directly as the id; only
	 * their trace labels differ.
	 */
	public static final Object call$6(ACallableS24S1000000_7 this_) {
		TraceLogger.begin("ImageEditRootScene@a14e.fetchAndAutoAttachMusic$1$1");
		AVMusic music = MusicServiceHolder.INSTANCE.getMusicService().fetchMusic(this_.path);
		TraceLogger.end("ImageEditRootScene@a14e.fetchAndAutoAttachMusic$1$1");
		return music;
	}

	/**
	 * Treats path as a creative id. It is wrapped in CreativeInfo and then DraftQueryParams2, and
	 * the draft repository reached through ServiceLocator30 is queried with it. Whatever
	 * queryDraft returns is the result.
	 */
	public static final Object call$7(ACallableS24S1000000_7 this_) {
		String creativeId = this_.path;
		TraceLogger.begin("PublishServiceImpl@ed81.getRecoverDraftByDraftPrimaryKey$1L");
		AwemeDraft draft = ServiceLocator30.get().draftModule().draftRepository().queryDraft(new DraftQueryParams2(new CreativeInfo(creativeId)));
		TraceLogger.end("PublishServiceImpl@ed81.getRecoverDraftByDraftPrimaryKey$1L");
		return draft;
	}

	public static final Object call$8(ACallableS24S1000000_7 this_) {
		TraceLogger.begin("SocialVideoEditContainerScene@5a77.fetchAiselfMusic$1");
		AVMusic music = MusicServiceHolder.INSTANCE.getMusicService().fetchMusic(this_.path);
		TraceLogger.end("SocialVideoEditContainerScene@5a77.fetchAiselfMusic$1");
		return music;
	}

	public static final Object call$9(ACallableS24S1000000_7 this_) {
		TraceLogger.begin("SocialVideoEditContainerScene@5a77.fetchAndAutoAttachMusic$1");
		AVMusic music = MusicServiceHolder.INSTANCE.getMusicService().fetchMusic(this_.path);
		TraceLogger.end("SocialVideoEditContainerScene@5a77.fetchAndAutoAttachMusic$1");
		return music;
	}

	/**
	 * For example, type 5 decodes path into a Bitmap through call$5, while type 10 falls through
	 * to return null.
	 */
	@Override
	public final Object call() {
		switch (type) {
			case 0:
				return ACallableS24S1000000_7.call$0(this);
			case 1:
				return ACallableS24S1000000_7.call$1(this);
			case 2:
				return ACallableS24S1000000_7.call$2(this);
			case 3:
				return ACallableS24S1000000_7.call$3(this);
			case 4:
				return ACallableS24S1000000_7.call$4(this);
			case 5:
				return ACallableS24S1000000_7.call$5(this);
			case 6:
				return ACallableS24S1000000_7.call$6(this);
			case 7:
				return ACallableS24S1000000_7.call$7(this);
			case 8:
				return ACallableS24S1000000_7.call$8(this);
			case 9:
				return ACallableS24S1000000_7.call$9(this);
		}
		return null;
	}

	/**
	 * The one input for all ten jobs; depending on type it is a file path, a music id or a
	 * creative id.
	 */
	public String path;

}
