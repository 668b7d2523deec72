/*
 * Gathers eighteen unrelated background bodies behind one Callable. The constructor stores a
 * target object and a case index, and call() uses the index to pick a body, which casts target to
 * the type it expects. Most bodies wrap their work in TraceLogger begin and end calls with a label
 * of their own. Some return a value, such as a Lottie result, a surface helper, Boolean true or a
 * crop save result. Others only hand follow-up work to LiveTaskManager's handler or an executor
 * and return null.
 */
package Y;

import X.ValueBox;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.FileUtils4;
import X.FileReaderWrapper;
import X.LocalFile;
import X.CacheFileInputStream;
import X.ViewUtils5;
import X.BattleConstantsHolder;
import X.AppContextProvider3;
import X.SurfacePublisher;
import X.SurfaceTextureHelperNoExit;
import X.PushManager2;
import X.PushSurfaceHelper;
import X.LowLatencyPlayerImpl;
import X.LottieCacheWriter;
import X.LottieFileType;
import X.PrimaryDiskLruCache;
import X.SecondaryDiskLruCache;
import X.LottieNetworkFetcher;
import X.LottieResult;
import X.LottieResult2;
import X.ApmLogger;
import X.ApmAgentHolder;
import X.PlayBoundary;
import X.StorageInfoProvider;
import X.CpuInfoFetcher;
import X.LiveTaskManager;
import X.DeviceMemoryInfo;
import X.LivePlayerLog;
import X.CropStorageConfig;
import X.StorageCleanCallback;
import X.CropSaveCallback;
import X.LivePlayer3;
import X.AiMeTracker;
import X.LottieCompositionLoader;
import X.LottieComposition2;
import X.CloseableUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.brivotix.storage.StorageCleanServiceImpl;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.profile.business.ur.ui.CropActivity;
import com.ss.pusher.core.engine.AdaptiveController;
import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipInputStream;

import kotlin.Pair;

public class ACallableS410S0100000_20 implements Callable {
	/**
	 * Chooses which body call() runs. It is fixed at construction, so one instance always runs the
	 * same body.
	 */
	public final int caseIndex;
	/**
	 * The object the chosen body works on. Nothing checks it here, so a target of the wrong type
	 * fails with ClassCastException only when call() runs.
	 */
	public Object target;

	public ACallableS410S0100000_20(Object target, int caseIndex) {
		this.caseIndex = caseIndex;
		this.target = target;
	}

	// Runs the body selected by caseIndex
	@Override
	public final Object call() throws IOException, InterruptedException {
		switch (this.caseIndex) {
		case 0:
			return call$0(this);
		case 1:
			return call$1(this);
		case 2:
			return call$2(this);
		case 3:
			return call$3(this);
		case 4:
			return call$4(this);
		case 5:
			return call$5(this);
		case 6:
			return call$6(this);
		case 7:
			return call$7(this);
		case 8:
			return call$8(this);
		case 9:
			return call$9(this);
		case 10:
			return call$10(this);
		case 11:
			return call$11(this);
		case 12:
			return call$12(this);
		case 13:
			return call$13(this);
		case 14:
			return call$14(this);
		case 15:
			return call$15(this);
		case 16:
			return call$16(this);
		case 17:
			return call$17(this);
		// An index outside 0 to 17 lands here and yields null without touching target.
		default:
			return null;
		}
	}

	public static final Object call$0(ACallableS410S0100000_20 $this) {
		// Does no loading: it only wraps the given composition in a LottieResult2 between the
		// trace begin and end.
		LottieComposition2 _target = (LottieComposition2) $this.target;
		TraceLogger.begin("LottieCompositionFactory@f22f.cache$1L");
		LottieResult2 _rtn = new LottieResult2<>(_target);
		TraceLogger.end("LottieCompositionFactory@f22f.cache$1L");
		return _rtn;
	}

	public static final Object call$1(ACallableS410S0100000_20 $this) {
		AdaptiveController _target = (AdaptiveController) $this.target;
		// Delegates straight to the static task with no trace span; the task's return value
		// becomes call()'s result.
		return AdaptiveController.runAdaptationTask(_target);
	}

	public static final Object call$2(ACallableS410S0100000_20 $this) {
		AdaptiveController _target = (AdaptiveController) $this.target;
		// Same shape as case 1, but runs the static adaptation check instead.
		return AdaptiveController.runAdaptationCheck(_target);
	}

	public static final Object call$3(ACallableS410S0100000_20 $this) {
		TraceLogger.begin("SurfaceTextureHelper@14cc.create$1");
		SurfaceTextureHelper _rtn;
		SurfaceTextureHelper _rtn2 = null;
		// A RuntimeException from the cast or the constructor is swallowed and the body returns
		// null, so callers must handle a null helper.
		try {
			Handler _target = (Handler) $this.target;
			_rtn = new SurfaceTextureHelper(_target);
		} catch (RuntimeException e) {
			_rtn = _rtn2;
		}
		// Runs on both the success and the failure path, so the trace span is always closed.
		TraceLogger.end("SurfaceTextureHelper@14cc.create$1");
		return _rtn;
	}

	public static final Object call$4(ACallableS410S0100000_20 $this) {
		TraceLogger.begin("ShortVideoPushManager@612e.getSurface$1");
		PushSurfaceHelper _rtn;
		PushSurfaceHelper _rtn2 = null;
		// Like case 3, but a failure is also logged through AVLog before null is returned.
		try {
			PushManager2 _target = (PushManager2) $this.target;
			_rtn = new PushSurfaceHelper(_target.surfaceHandler);
		} catch (RuntimeException e) {
			_rtn = _rtn2;
			AVLog.e("ShortVideoPushManager", "call:  create failure");
		}
		TraceLogger.end("ShortVideoPushManager@612e.getSurface$1");
		return _rtn;
	}

	public static final Object call$5(ACallableS410S0100000_20 $this) {
		TraceLogger.begin("ThreadUtils@eac9.invokeAtFrontUninterruptibly$10");
		// Runs the runnable on the calling thread and returns null. An exception from run()
		// propagates, and the trace end call is then not reached.
		Runnable _target = (Runnable) $this.target;
		Void _rtn = null;
		_target.run();
		TraceLogger.end("ThreadUtils@eac9.invokeAtFrontUninterruptibly$10");
		return _rtn;
	}

	public static final Object call$6(ACallableS410S0100000_20 $this) throws IOException {
		TraceLogger.begin("DiskLruCache@6835.<field>$5");
		Void _rtn;
		Void _rtn2 = null;
		SecondaryDiskLruCache _target = (SecondaryDiskLruCache) $this.target;
		// Locks on the cache object itself, so this cleanup is serialized with any other code that
		// synchronizes on the same cache.
		synchronized (_target) {
			SecondaryDiskLruCache _lbl$1 = (SecondaryDiskLruCache) $this.target;
			// When journalWriter is null, all cleanup is skipped and null is returned.
			if (_lbl$1.journalWriter != null) {
				// Trims first, then rebuilds the journal only if journalRebuildRequired() says so.
				// After a rebuild, redundantOpCount is reset to 0 so counting starts over against
				// the new journal.
				_lbl$1.trimToSize();
				SecondaryDiskLruCache _lbl$3 = (SecondaryDiskLruCache) $this.target;
				if (_lbl$3.journalRebuildRequired()) {
					SecondaryDiskLruCache _lbl$5 = (SecondaryDiskLruCache) $this.target;
					_lbl$5.rebuildJournal();
					SecondaryDiskLruCache _lbl$4 = (SecondaryDiskLruCache) $this.target;
					_lbl$4.redundantOpCount = 0;
				}
			}
		}
		_rtn = _rtn2;

		TraceLogger.end("DiskLruCache@6835.<field>$5");
		return _rtn;
	}

	public static final Object call$7(ACallableS410S0100000_20 $this) {
		try {
			CpuInfoFetcher fetcher = (CpuInfoFetcher) $this.target;
			// getClass() here only forces an early NullPointerException when the target is null.
			fetcher.getClass();
			TraceLogger.begin("CpuInfoFetcher@9fab.fetch$1L");
			String str = "";

			// Looks for the "Hardware" line of /proc/cpuinfo
			try {
				BufferedReader reader = null;

				try {
					reader = new BufferedReader(new FileReaderWrapper(new LocalFile("/proc/cpuinfo")));

					String line;
					// Reads lines until one starts with "Hardware" or the file ends. At end of
					// file, line is null and str stays empty.
					do {
						line = reader.readLine();
						if (line == null) {
							break;
						}
					} while (!line.startsWith("Hardware"));

					if (line != null) {
						str = line;
					}
				} finally {
					if (reader != null) {
						reader.close();
					}
				}
			} catch (IOException e) {
				// the hardware name stays empty
			}

			// Keeps the text after the colon only when there are exactly two parts. For example,
			// "Hardware : abc" becomes "abc", but "Hardware : a:b" splits into three parts and
			// keeps the raw line.
			if (str.length() > 0) {
				String[] parts = str.split(":");
				if (parts.length == 2) {
					str = parts[1].trim();
				}
			}

			String hardware = str;
			LiveTaskManager taskManager = LiveTaskManager.getInstance();
			ARunnableS23S1100000_20 task = new ARunnableS23S1100000_20(fetcher, hardware, 24);
			// An uninitialized manager throws IllegalStateException, which the outer catch
			// rethrows unchanged.
			if (!taskManager.initialized) {
				throw new IllegalStateException("LiveTaskManager: Must call init() before use.");
			}
			BPEAHandler handler = taskManager.handler;
			// With no handler, the task is dropped and the body still returns null.
			if (handler != null) {
				ViewUtils5.postToHandler(handler, task);
			}
			TraceLogger.end("CpuInfoFetcher@9fab.fetch$1L");
			return null;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public static final Object call$8(ACallableS410S0100000_20 $this) {
		LivePlayerLog playerLog = (LivePlayerLog) $this.target;
		playerLog.getClass();
		TraceLogger.begin("LivePlayerLog@554c.markStart$1L");
		// Divides the reported memory by 1024 as a float, so 4096 becomes 4.0. The unit comes from
		// DeviceMemoryInfo.
		float memory = DeviceMemoryInfo.getMemory() / 1024.0F;
		LiveTaskManager taskManager = LiveTaskManager.getInstance();
		ARunnableS7S0100001_20 task = new ARunnableS7S0100001_20(memory, playerLog, 0);
		// Unlike case 7, nothing catches this, so the IllegalStateException propagates out of
		// call().
		if (!taskManager.initialized) {
			throw new IllegalStateException("LiveTaskManager: Must call init() before use.");
		}
		BPEAHandler handler = taskManager.handler;
		if (handler != null) {
			ViewUtils5.postToHandler(handler, task);
		}
		TraceLogger.end("LivePlayerLog@554c.markStart$1L");
		return null;
	}

	public static final Object call$9(ACallableS410S0100000_20 $this) {
		LowLatencyPlayerImpl player = (LowLatencyPlayerImpl) $this.target;
		player.getClass();
		TraceLogger.begin("TTKLowLatencyPlayer@cd66.setSurfaceTexture$1L");
		// Raises the calling thread's priority to -2, more urgent than Android's default of 0. The
		// change stays on the worker thread after this body returns.
		android.os.Process.setThreadPriority(-2);
		player.playerCore.getClass();
		// The result is true whatever happens above, unless an exception is thrown first.
		Boolean result = true;
		TraceLogger.end("TTKLowLatencyPlayer@cd66.setSurfaceTexture$1L");
		return result;
	}

	public static final Object call$10(ACallableS410S0100000_20 $this) {
		TraceLogger.begin("SurfacePublisherMgr@630d.getSurfaceInternal$2");
		SurfaceTextureHelperNoExit helper = null;

		// On a RuntimeException the failure is logged and null is returned, as in case 4.
		try {
			helper = new SurfaceTextureHelperNoExit(((SurfacePublisher) $this.target).frameSource);
		} catch (RuntimeException e) {
			AVLog.e("SurfacePublisherMgr", "call:  create failure");
		}

		TraceLogger.end("SurfacePublisherMgr@630d.getSurfaceInternal$2");
		return helper;
	}

	public static final Object call$11(ACallableS410S0100000_20 $this) {
		TraceLogger.begin("NetworkFetcher@754e.fetch$1");
		LottieNetworkFetcher _target = (LottieNetworkFetcher) $this.target;
		LottieCacheWriter cache = _target.networkCache;
		cache.getClass();
		LottieResult _rtn;
		// Tries the cached json file, then the cached zip file, before going to the network
		block: {
			File file;
			CacheFileInputStream fis;
			try {
				String fileName = cache.url;
				// Tries the json cache name first and falls back to the zip name. If neither file
				// exists, or opening the stream throws FileNotFoundException, control leaves the
				// block and goes to the network.
				file = new LocalFile(ViewUtils5.getCacheDir(cache.context), LottieCacheWriter.buildCacheFileName(fileName, LottieFileType.Json, false));
				if (!file.exists()) {
					file = new LocalFile(ViewUtils5.getCacheDir(cache.context), LottieCacheWriter.buildCacheFileName(fileName, LottieFileType.Zip, false));
					if (!file.exists()) {
						break block;
					}
				}
				fis = new CacheFileInputStream(file);
			} catch (FileNotFoundException e) {
				break block;
			}

			// The type comes from the path suffix: a file is read as zip only when its path ends
			// in ".zip".
			LottieFileType fileType = file.getAbsolutePath().endsWith(".zip") ? LottieFileType.Zip : LottieFileType.Json;
			StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Cache hit for ").append(cache.url).append(" at ")
					.append(file.getAbsolutePath()));
			PlayBoundary boundary = new PlayBoundary<>(fileType, fis);
			Object type = boundary.first;
			InputStream inputStream = (InputStream) boundary.second;
			LottieResult cached;
			if (type == LottieFileType.Zip) {
				ZipInputStream zipStream = new ZipInputStream(inputStream);
				String url = _target.url;
				try {
					cached = LottieCompositionLoader.loadFromZip(zipStream, url);
				} finally {
					// The zip stream is closed in finally, whether loading succeeds or throws.
					CloseableUtils.closeQuietly(zipStream);
				}
			} else {
				cached = LottieCompositionLoader.loadFromJson(inputStream, _target.url, true);
			}
			Object composition = cached.value;
			// A cached file that fails to parse yields a null value and falls through to a network
			// fetch instead of returning that error.
			if (composition != null) {
				_rtn = new LottieResult<>(composition);
				TraceLogger.end("NetworkFetcher@754e.fetch$1");
				return _rtn;
			}
		}

		StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Animation for ").append(_target.url)
				.append(" not found in cache. Fetching from network."));
		try {
			_rtn = _target.fetchFromNetwork();
		} catch (IOException e) {
			// An IOException from the network is returned as a failed LottieResult rather than
			// thrown.
			_rtn = new LottieResult<>(e);
		}
		TraceLogger.end("NetworkFetcher@754e.fetch$1");
		return _rtn;
	}

	public static final Object call$12(ACallableS410S0100000_20 $this) throws IOException {
		TraceLogger.begin("DiskLruCache@9288.<field>$5");
		PrimaryDiskLruCache _target = (PrimaryDiskLruCache) $this.target;
		// Same trim-then-rebuild sequence as case 6, applied to PrimaryDiskLruCache.
		synchronized (_target) {
			PrimaryDiskLruCache _lbl$1 = (PrimaryDiskLruCache) $this.target;
			if (_lbl$1.journalWriter != null) {
				_lbl$1.trimToSize();
				PrimaryDiskLruCache _lbl$3 = (PrimaryDiskLruCache) $this.target;
				if (_lbl$3.journalRebuildRequired()) {
					PrimaryDiskLruCache _lbl$5 = (PrimaryDiskLruCache) $this.target;
					_lbl$5.rebuildJournal();
					PrimaryDiskLruCache _lbl$4 = (PrimaryDiskLruCache) $this.target;
					_lbl$4.redundantOpCount = 0;
				}
			}
		}

		TraceLogger.end("DiskLruCache@9288.<field>$5");
		return null;
	}

	public static final Object call$13(ACallableS410S0100000_20 $this) throws InterruptedException {
		TraceLogger.begin("CropActivity@51a9.bindViewById$9$1");
		CropActivity activity = (CropActivity) $this.target;
		Application application = AppContextProvider3.getApplication();
		activity.getClass();
		Object result;
		if (CropStorageConfig.storageCheckDisabled) {
			// With the storage check disabled, the image is saved directly and no space check is
			// made.
			result = activity.saveCroppedImage();
		} else {
			new LocalFile(FileUtils4.getDirectory("profileHeader"), "profileHeaderCrop.png");
			// The latch of count 1 lets this worker block until the cleanup callback counts it
			// down. dh starts as Pair(null, 0), and that value is returned if the callback counts
			// down without replacing it.
			CountDownLatch countDownLatch = new CountDownLatch(1);
			ValueBox dh = new ValueBox<>();
			dh.element = new Pair<>(null, 0);
			SettingsManager.getInstance().getClass();
			// The threshold comes from settings, defaulting to 1048576. An available space of
			// 500000 is below it and triggers cleanup; 2000000 saves directly.
			int minLimit = SettingsManager.getIntValue("clear_storage_available_space_minimum_limitation", 1048576);
			long availSpace = StorageInfoProvider.getAvailableSpace(application);
			// Low on storage: clean up first and wait for the callback to fill the result
			if (availSpace < minLimit) {
				AiMeTracker.INSTANCE.getClass();
				AiMeTracker.logEvent(application, "checkAndHandleSaveFile storage low", null, null, availSpace, null);
				CropSaveCallback callback = new CropSaveCallback(dh, activity, application, countDownLatch);
				StorageCleanServiceImpl.getInstance().cleanStorage(application, new StorageCleanCallback(application, callback));
				// await() has no timeout, so this call returns only once the latch is counted
				// down. An interrupt throws InterruptedException out of call().
				countDownLatch.await();
				result = dh.element;
			} else {
				result = activity.saveCroppedImage();
			}
		}

		TraceLogger.end("CropActivity@51a9.bindViewById$9$1");
		return result;
	}

	public static final Object call$14(ACallableS410S0100000_20 $this) {
		TraceLogger.begin("ThreadUtils@6564.invokeAtFrontUninterruptibly$10");
		Runnable _target = (Runnable) $this.target;
		Void _rtn = null;
		_target.run();
		TraceLogger.end("ThreadUtils@6564.invokeAtFrontUninterruptibly$10");
		return _rtn;
	}

	public static final Object call$15(ACallableS410S0100000_20 $this) {
		Activity activity = (Activity) $this.target;
		TraceLogger.begin("BattertyLifeCycle@8310.onActivityPaused$1L");
		Activity act = activity;
		// Only the simple class name is passed on, so com.x.MainActivity becomes "MainActivity".
		String actName = act.getClass().getSimpleName();
		// Work goes to the executor only when the agent exists; otherwise a debug line is logged
		// and nothing runs. Index 7 here, against 6 in the resumed case, selects the runnable's
		// body.
		if (ApmAgentHolder.agent != null) {
			BattleConstantsHolder.INSTANCE.execute(new ARunnableS12S1000000_20(actName, 7));
		} else {
			ApmLogger.log("apm_debug", "ApmAgent#stopCollectCurrent  apm do not be init");
		}
		TraceLogger.end("BattertyLifeCycle@8310.onActivityPaused$1L");
		return null;
	}

	public static final Object call$16(ACallableS410S0100000_20 $this) {
		Activity activity = (Activity) $this.target;
		TraceLogger.begin("BattertyLifeCycle@8310.onActivityResumed$1L");
		Activity act = activity;
		String actName = act.getClass().getSimpleName();
		// Mirrors case 15 for resume, handing the runnable index 6.
		if (ApmAgentHolder.agent != null) {
			BattleConstantsHolder.INSTANCE.execute(new ARunnableS12S1000000_20(actName, 6));
		} else {
			ApmLogger.log("apm_debug", "ApmAgent#startCollectCurrent  apm do not be init");
		}
		TraceLogger.end("BattertyLifeCycle@8310.onActivityResumed$1L");
		return null;
	}

	public static final Object call$17(ACallableS410S0100000_20 $this) {
		LivePlayer3 player = (LivePlayer3) $this.target;
		player.getClass();
		TraceLogger.begin("TTKLivePlayer2@97f4.setSurfaceTexture$1L$1L");
		// Same priority raise as case 9, for the same lasting effect on the worker thread.
		android.os.Process.setThreadPriority(-2);
		String message = "setSurfaceTexture null";
		player.logDebug(message);
		// Passes null to the manager to clear its surface texture, then reports true.
		player.manager.setSurfaceTexture(null);
		Boolean rtn = true;
		TraceLogger.end("TTKLivePlayer2@97f4.setSurfaceTexture$1L$1L");
		return rtn;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception passes through without wrapping. The
		// RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
