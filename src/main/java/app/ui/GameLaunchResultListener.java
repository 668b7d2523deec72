/*
 * Handles the game runtime's launch outcome for a fragment held by a strong reference. On success
 * it attaches the surface view, registers JS APIs and runs the debug script. It then blocks until
 * the debug core JS is loaded, executes it in the runtime and finally signals the loading helper.
 * Launch failure is not acted on.
 */
package app.ui;

import lambdas.IndexedRunnable;

import android.app.Activity;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import kotlin.Unit;

public final class GameLaunchResultListener implements IMiniGameRuntimeAPI.LaunchResultListener {
    public final MiniGameFragment gameFragment;

    public GameLaunchResultListener(MiniGameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onFailed(Exception exception) {
        this.gameFragment.getClass();
    }

    @Override
    public final void onSuccess() {
        String emptyScript = "";
        String str;
        MiniGameFragment.attachSurfaceView(this.gameFragment);
        this.gameFragment.getClass();
        this.gameFragment.registerJsApis();
        this.gameFragment.executeDebugScript();
        try {
            // runBlocking waits for the coroutine, so onSuccess does not return until the script
            // text is fetched. On an Exception, the error is reported and the empty script is
            // used, so the loading helper is still completed.
            str = (String) CoroutineLauncher.runBlocking(new LoadDebugGameCoreJsCoroutine(this.gameFragment, null));
        } catch (Exception e) {
            ViewUtils.reportError(e);
            Unit unit = Unit.INSTANCE;
            System.out.println(unit);
            str = "";
        }
        IMiniGameRuntimeAPI runtime = this.gameFragment.gameRuntime;
        if (runtime != null) {
            // A null result from the coroutine also falls back to the empty string before it is
            // executed.
            String script = str != null ? str : emptyScript;
            TtmgCoreJsManager.INSTANCE.getClass();
            runtime.executeJSScript(script, "native_runtime_server/game/scripts/ttmg-core.js.zip");
        }
        CompletionCallback completionCallback = this.gameFragment.loadingHelper;
        // Completion is signalled last, after the core script has been handed to the runtime.
        if (completionCallback != null) {
            completionCallback.onComplete();
        }
    }

    @Override
    public final void onFirstOnScreenCanvasFrame() {
        Activity currentActivity = this.gameFragment.getCurrentActivity();
        if (currentActivity != null) {
            // The first-frame work is posted to the activity's UI thread; without an activity it
            // is skipped.
            currentActivity.runOnUiThread(new IndexedRunnable(this.gameFragment, 108));
        }
    }
}
