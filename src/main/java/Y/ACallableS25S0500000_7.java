/*
 * Runs one of two image-preparation jobs, chosen by type, on five untyped slots obj0 to obj4 whose
 * classes depend on that type. Type 0 walks the media list of an MvCreateVideoData. For each
 * non-empty path it reuses a converted copy cached in ToastHost.pathMap, keeps the original, or
 * decodes and re-saves the image into a per-creative directory, then swaps the list contents for
 * the results. Type 1 starts one ImageSynthesisTask for each entry of a map, and every task gets a
 * handler sharing one counter, the map and a callback. Slots are cast without checks, so a wrong
 * class in a slot fails at the cast.
 */
package Y;

import app.ui.AspectHelper;
import app.ui.BitmapSaver4;
import app.ui.CacheCleaner2;
import app.ui.CoverRenderConfig;
import app.ui.CreativeFileResolver;
import app.ui.FileNameHelper;
import app.ui.FileUtils5;
import app.ui.ImageSynthesisTask;
import app.ui.IntHolder;
import app.ui.LocalFile;
import app.ui.PathScene;
import app.ui.ServiceLocator30;
import app.ui.SettingsManager2;
import app.ui.StringBuilderUtils;
import app.ui.SynthesisResultHandler;
import app.ui.ToastHost;
import app.ui.TraceLogger;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ACallableS25S0500000_7 implements Callable {
	public final int type;

	/**
	 * Stores the slots as given. call$0 expects ToastHost, MvCreateVideoData and three IntHolder
	 * values in that order. call$1 expects CreativeInfo, a Map, ImageAlbumData, CreativeModel and
	 * Function0.
	 */
	public ACallableS25S0500000_7(Object obj0, Object obj1, Object obj2, Object obj3, Object obj4, int type) {
		this.type = type;
		this.obj0 = obj0;
		this.obj1 = obj1;
		this.obj2 = obj2;
		this.obj3 = obj3;
		this.obj4 = obj4;
	}

	public static final Object call$0(ACallableS25S0500000_7 this_) {
		TraceLogger.begin("MvMediaProcessImpl@1cbd.resizeBitmap$2");
		ArrayList resolvedList = new ArrayList();
		LocalFile file;
		ShortVideoContext context = ((ToastHost) this_.obj0).shortVideoContext;
		String path = FileNameHelper.directoryFor(context.creativeInfo);
		file = new LocalFile(path);
		// The directory for this creative is made ready before any converted image is written into
		// it.
		CacheCleaner2.ensureDirectory(file);
		// The list is only read inside the loop and rewritten after it, so it is never changed
		// while being iterated.
		ListIterator<String> mediaIterator = ((MvCreateVideoData) this_.obj1).selectMediaList.listIterator();
		while (mediaIterator.hasNext()) {
			String mediaPath = mediaIterator.next();
			// Paths failing isNonEmpty are never added to resolvedList, so they drop out when the
			// list is replaced.
			if (FileUtils5.isNonEmpty(mediaPath)) {
				Map<String, String> pathMap = ((ToastHost) this_.obj0).pathMap;
				// A path converted on an earlier run, with a non-empty value in pathMap, is reused
				// instead of converted again.
				if (pathMap.containsKey(mediaPath) && FileUtils5.isNonEmpty(pathMap.get(mediaPath))) {
					resolvedList.add(pathMap.get(mediaPath));
				} else if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "mv_template_support_fast_import", true) == 2 && !((ToastHost) this_.obj0).fastImportEnabled) {
					resolvedList.add(mediaPath);
				} else {
					int[] dimensions = BitmapSaver4.decodeBounds(mediaPath);
					// If decodeBounds yields null, no decode is attempted and the original path is
					// kept.
					if (dimensions == null) {
						resolvedList.add(mediaPath);
					} else {
						// 0 when the image fits in 1080x1920, 1 otherwise
						int oversized = dimensions[0] <= 1080 && dimensions[1] <= 1920 ? 0 : 1;
						// With the setting at 1 and fast import off, only images within 1080x1920
						// skip conversion. For example, 1080x1920 is kept, while 1081x1920 or
						// 1080x1921 is re-saved.
						if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "mv_template_support_fast_import", true) == 1 && oversized == 0 && !((ToastHost) this_.obj0).fastImportEnabled) {
							resolvedList.add(mediaPath);
						} else {
							// The target file for the converted image goes inside the directory
							// prepared above.
							String bmpPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(path).append(FileNameHelper.fileNameWith(".bmp")));
							int width = ((IntHolder) this_.obj2).element;
							int height = ((IntHolder) this_.obj3).element;
							int maxSize = ((IntHolder) this_.obj4).element;
							Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
							if (FileUtils5.isNonEmpty(mediaPath)) {
								// Decodes using the three IntHolder limits and the rotation read
								// from the file. pathMap gains an entry only after a successful
								// save, so a failed decode or save keeps the original and is tried
								// again on a later run.
								Bitmap bitmap = BitmapSaver4.decodeBitmap(width, height, BitmapSaver4.readRotation(mediaPath), maxSize, mediaPath);
								if (bitmap != null && BitmapSaver4.saveBitmap(100, format, bitmap, new LocalFile(bmpPath))) {
									((ToastHost) this_.obj0).pathMap.put(mediaPath, bmpPath);
									resolvedList.add(bmpPath);
								} else {
									resolvedList.add(mediaPath);
								}
							} else {
								resolvedList.add(mediaPath);
							}
						}
					}
				}
			}
		}
		// The list is replaced only if something was resolved; a list made only of empty paths
		// stays as it was.
		if (resolvedList.size() > 0) {
			((MvCreateVideoData) this_.obj1).selectMediaList.clear();
			((MvCreateVideoData) this_.obj1).selectMediaList.addAll(resolvedList);
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("MvMediaProcessImpl@1cbd.resizeBitmap$2");
		return unit;
	}

	public static final Object call$1(ACallableS25S0500000_7 this_) {
		TraceLogger.begin("ImageModeExtKt@da1.compileTempImages$1");
		// Every temporary image is placed under the directory resolved for the CreativeInfo in
		// obj0.
		File file = CreativeFileResolver.resolve((CreativeInfo) this_.obj0);
		// This counter, the map and the callback are passed to every SynthesisResultHandler built
		// in the loop, so all entries share them.
		AtomicInteger atomicInt = new AtomicInteger(0);
		Map map = (Map) this_.obj1;
		ImageAlbumData imageAlbumData = (ImageAlbumData) this_.obj2;
		CreativeModel creativeModel = (CreativeModel) this_.obj3;
		CreativeInfo creativeInfo = (CreativeInfo) this_.obj0;
		Function0 callback = (Function0) this_.obj4;
		Iterator iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			// Output path for each entry: AspectHelper.suffixFor turns the entry's integer value
			// into a file name, which is joined to the creative directory.
			String path = new LocalFile(file.getPath(), AspectHelper.suffixFor(((Number) entry.getValue()).intValue())).getPath();
			boolean autoEnhanceOn = imageAlbumData.getAutoEnhanceOn();
			String workspacePath = ServiceLocator30.get().infraModule().getPathService().getWorkspacePath(creativeInfo, PathScene.VE_PREVIEW_WORKSPACE, "", true);
			HashMap<String, String> editMap = creativeModel.imageEditModel.map;
			CoverRenderConfig coverRenderConfig = new CoverRenderConfig(false, autoEnhanceOn, workspacePath, editMap, false);
			Object key = entry.getKey();
			SynthesisResultHandler handler = new SynthesisResultHandler(entry, atomicInt, map, path, autoEnhanceOn, callback);
			ImageSynthesisTask tempTask = new ImageSynthesisTask((SingleImageData) key, imageAlbumData, creativeModel, path, coverRenderConfig, handler, null, 192);
			// run() is called directly, so each task starts on the thread executing call(), one
			// entry after another in map order, not through an executor.
			tempTask.run();
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("ImageModeExtKt@da1.compileTempImages$1");
		return unit;
	}

	@Override
	public final Object call() {
		// Any type other than 0 or 1 returns null with no work done.
		switch (type) {
			case 0:
				return ACallableS25S0500000_7.call$0(this);
			case 1:
				return ACallableS25S0500000_7.call$1(this);
		}
		return null;
	}

	/**
	 * Untyped slots; the class each must hold for a given type is listed at the constructor.
	 */
	public Object obj0;

	public Object obj1;

	public Object obj2;

	public Object obj3;

	public Object obj4;
}
