/*
 * Runs one of four jobs on the string text, chosen by type. The jobs store text as a root
 * directory in shared preferences, delete a cache file, open DFInstallBlankActivity from the valid
 * top activity with text as the module name, or add text to a cache. call() dispatches to the
 * matching static call$N helper. Each helper brackets its work with TraceLogger and returns null,
 * Unit or a Boolean.
 */
package Y;

import app.ui.CursorCloser;
import app.ui.EncodedText;
import app.ui.FileUtils4;
import app.ui.IntentLauncher;
import app.ui.ServiceLocator30;
import app.ui.SharedPreferencesHelper;
import app.ui.TextUtils6;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.aabplugin.core.base.view.DFInstallBlankActivity;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS26S1000000_15 implements Callable {
	public final int type;

	public ACallableS26S1000000_15(String text, int type) {
		this.type = type;
		switch (type) {
			case 0:
			case 3:
				this.text = text;
				return;
			default:
				this.text = text;
				return;
		}
	}

	public static final Object call$0(ACallableS26S1000000_15 this_) {
		String rootPath = this_.text;
		TraceLogger.begin("ShortVideoConfig2@82cb.saveCreativeToolRootDirToSP$1L");
		SharedPreferencesHelper helper = new SharedPreferencesHelper(ServiceLocator30.INSTANCE);
		// A null root path is replaced by an empty string, so putString is never given null.
		String value = rootPath != null ? rootPath : "";
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so this returns before the write is finished.
		helper.getSharedPreferences().edit().putString("creative_tools_root_path", value).apply();
		TraceLogger.end("ShortVideoConfig2@82cb.saveCreativeToolRootDirToSP$1L");
		return null;
	}

	public static final Object call$1(ACallableS26S1000000_15 this_) {
		TraceLogger.begin("LocalVideoCache@1ed3.deleteCacheFile$2");
		// Returns the Boolean that FileUtils4.deleteCacheFile gives for the path in text.
		Boolean deleted = FileUtils4.deleteCacheFile(this_.text);
		TraceLogger.end("LocalVideoCache@1ed3.deleteCacheFile$2");
		return deleted;
	}

	public static final Object call$2(ACallableS26S1000000_15 this_) {
		TraceLogger.begin("DynamicModuleStateListener@72c0.showPermissionDialog$1");
		Activity activity = ActivityStack.getValidTopActivity();
		Unit result = null;
		// Without a valid top activity nothing is launched and null is returned instead of Unit,
		// so callers can tell the two outcomes apart.
		if (activity != null) {
			Intent intent = new Intent(activity, DFInstallBlankActivity.class);
			// The extras tell the blank activity which module it serves and ask it to hold the
			// permission dialog.
			intent.putExtra("module_name", this_.text);
			intent.putExtra("is_hold_permission_dialog", true);
			// The intent is reported to the router monitor before it is started.
			RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
			IntentLauncher.start(intent, activity);
			TextUtils6.startActivity(activity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOupYY/CyTWLEHdFYsp1PwXSO2QIJWfh3CV8oeJyAVQQu3DQSH1mUBloojmr8v0=", null));
			ViewUtils5.show(activity, 0, 0);
			result = Unit.INSTANCE;
		}
		TraceLogger.end("DynamicModuleStateListener@72c0.showPermissionDialog$1");
		return result;
	}

	public static final Object call$3(ACallableS26S1000000_15 this_) {
		String path = this_.text;
		TraceLogger.begin("AwemePublishCallback@8484.addLocalVideoCache$2L$1L");
		// text is a path passed to CursorCloser.addToCache; the job returns null.
		CursorCloser.addToCache(path);
		TraceLogger.end("AwemePublishCallback@8484.addLocalVideoCache$2L$1L");
		return null;
	}

	@Override
	public final Object call() {
		// Types outside 0 to 3 return null with no work done.
		switch (type) {
			case 0:
				return ACallableS26S1000000_15.call$0(this);
			case 1:
				return ACallableS26S1000000_15.call$1(this);
			case 2:
				return ACallableS26S1000000_15.call$2(this);
			case 3:
				return ACallableS26S1000000_15.call$3(this);
		}
		return null;
	}

	/**
	 * Sole input for every job: a root path, a cache file path or a module name, depending on
	 * type.
	 */
	public String text;
}
