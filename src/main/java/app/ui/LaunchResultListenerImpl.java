/*
 * Handles the game runtime's launch outcome while holding the fragment only through a weak
 * reference, so each step is skipped if the fragment has been collected. Both outcomes are
 * reported to MinisPerfReporter with the fragment's schema data. Success then attaches the
 * surface, registers JS APIs, runs the debug script and starts an asynchronous core JS load. Its
 * ScriptLoadCallback reads this listener's reference again later. The reference is re-read before
 * each step because the fragment may be collected between them.
 */
package app.ui;

import lambdas.IndexedRunnable;

import android.app.Activity;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

public final class LaunchResultListenerImpl implements IMiniGameRuntimeAPI.LaunchResultListener {
    public final WeakReference<MiniGameFragment> fragmentRef;

    public LaunchResultListenerImpl(WeakReference<MiniGameFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final void onFailed(Exception exception) {
        JSONArray jSONArray = MinisPerfReporter.startupDownloadArray;
        MinisFragment fragment = this.fragmentRef.get();
        SchemaParserData schemaParserData2 = fragment != null ? fragment.schemaData : null;
        String message = exception.getMessage();
        // A failure without a message is reported with an empty string rather than null.
        MinisPerfReporter.reportInitNativeRuntimeResult(schemaParserData2, false, message != null ? message : "");
        this.fragmentRef.get();
    }

    @Override
    public final void onSuccess() {
        MiniGameFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            MiniGameFragment.attachSurfaceView(fragment);
        }
        JSONArray jSONArray = MinisPerfReporter.startupDownloadArray;
        MinisFragment fragment2 = this.fragmentRef.get();
        // Schema data is null when the fragment is gone, but the success result is still reported.
        MinisPerfReporter.reportInitNativeRuntimeResult(fragment2 != null ? fragment2.schemaData : null, true, "");
        this.fragmentRef.get();
        MiniGameFragment fragment4 = this.fragmentRef.get();
        if (fragment4 != null) {
            fragment4.registerJsApis();
        }
        MiniGameFragment fragment5 = this.fragmentRef.get();
        if (fragment5 != null) {
            fragment5.executeDebugScript();
        }
        // Core JS loading starts even if the fragment was collected; ScriptLoadCallback checks the
        // reference again when the script arrives.
        TtmgCoreJsManager.loadCoreJs(new ScriptLoadCallback(this));
    }

    @Override
    public final void onFirstOnScreenCanvasFrame() {
        WeakReference<MiniGameFragment> weakReference = this.fragmentRef;
        if (weakReference != null) {
            MiniGameFragment fragment = weakReference.get();
            if (fragment != null) {
                Activity currentActivity = fragment.getCurrentActivity();
                if (currentActivity != null) {
                    // The posted runnable receives this listener rather than the fragment, so it
                    // can look the fragment up again on the UI thread.
                    currentActivity.runOnUiThread(new IndexedRunnable(this, 45));
                }
            }
        }
    }
}
