/*
 * Passes remote JS messages and buffers to the MiniGameFragment's gameRuntime, and turns upload
 * and meta events into fragment state and header messages. Work for the fragment is posted to the
 * activity's UI thread. loadRemoteJs and fetchRemoteValue then wait on a one-count CountDownLatch
 * shared with the posted runnable, so they return only once that latch reaches zero. A missing
 * runtime, activity or presenter leads to doing nothing or returning an empty string rather than
 * throwing.
 */
package app.ui;

import Y.ARunnableS29S1200000_29;
import Y.ARunnableS69S0300000_29;
import Y.ARunnableS95S0200000_29;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bridges MiniGameRuntime remote JS calls to MiniGameFragment.
 */
public final class MiniGameRemoteJsBridge implements BridgeCallback7 {

    public final MiniGameFragment fragment;

    public MiniGameRemoteJsBridge(MiniGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String receiveRemoteMessage(int i, String str, String str2) {
        if (this.fragment.gameRuntime != null) {
            // The runtime takes the two strings first and the int last, unlike this method's
            // parameter order.
            String hostJsResult = this.fragment.gameRuntime.receiveRemoteJSMsg(str, str2, i);
            // A null reply becomes "", so callers never get null from here, including when there
            // is no runtime.
            return hostJsResult != null
                    ? hostJsResult
                    : "";
        }
        return "";
    }

    @Override
    public void receiveRemoteBuffer(byte[] bArr, Function1<? super byte[], Unit> function1) {
        if (this.fragment.gameRuntime != null) {
            this.fragment.gameRuntime.receiveRemoteJSBuffer(bArr, function1);
        }
    }

    @Override
    public void onResourceUploaded(String str) {
        MinisStatusController minisStatusController;
        // Only an upload matching the fragment's codePath counts as success; any other path shows
        // the failure message, and neither message shows without a header presenter.
        if (ResourceUtils.isSameResource(str, this.fragment.codePath)) {
            if (this.fragment.minisHeaderPresenter != null) {
                this.fragment.minisHeaderPresenter.showMessage("Game resource has uploaded, running");
                return;
            }
            return;
        }
        if ((minisStatusController = this.fragment.minisHeaderPresenter) == null) {
            return;
        }
        minisStatusController.showMessage("Game resource has uploaded failed");
    }

    @Override
    public void onMetaFetched(String str) {
        if (StringUtils3.isNotEmpty(str)) {
            // packageConfig is itself a JSON string inside the meta
            ObjectRef objectRef = new ObjectRef();
            // Both parses run on the calling thread. The meta's packageConfig field is a second
            // JSON string, parsed into the fragment's pkgConfig, which is set even when no
            // activity exists to receive the meta.
            objectRef.element = (MinisMetaResp) GsonHolder3.fromJson(str, MinisMetaResp.class);
            this.fragment.pkgConfig = (MinisPkgConfig) GsonHolder3.fromJson(((MinisMetaResp) objectRef.element).packageConfig, MinisPkgConfig.class);
            Activity currentActivity = this.fragment.getCurrentActivity();
            if (currentActivity != null) {
                // The ObjectRef carries the parsed meta into the UI-thread runnable.
                currentActivity.runOnUiThread(new ARunnableS95S0200000_29(objectRef, this.fragment, 25));
            }
        }
    }

    @Override
    public void loadRemoteJs(String str, CompletionAdapter completionAdapter) {
        // Stored first, so the fragment holds the adapter even when there is no activity and the
        // method returns early.
        this.fragment.loadingHelper = completionAdapter;
        ObjectRef objectRef = new ObjectRef();
        objectRef.element = new CountDownLatch(1);
        Activity currentActivity = this.fragment.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.runOnUiThread(new ARunnableS29S1200000_29(this.fragment, str, objectRef, 1));
        } else {
            // Returns without waiting and without asking the runtime for the Krypton JS.
            return;
        }
        // Any exception, interruption included, is swallowed; a failed wait simply skips the
        // runtime call.
        try {
            ((CountDownLatch) objectRef.element).await();
            if (this.fragment.gameRuntime != null) {
                // The returned value is not used here.
                this.fragment.gameRuntime.getRemoteKryptonJS();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String fetchRemoteValue() {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ObjectRef objectRef = new ObjectRef();
        // "" is the fallback returned when there is no activity or the runnable never writes a
        // value.
        objectRef.element = "";
        Activity currentActivity = this.fragment.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.runOnUiThread(
                    // blocks below until the UI thread has filled in the value
                    new ARunnableS69S0300000_29(objectRef, this.fragment, countDownLatch, 4)
            );
        } else {
            return "";
        }
        try {
            countDownLatch.await();
        } catch (Exception e) {
            // After an interrupted wait the exception goes to ViewUtils2, and whatever the
            // ObjectRef holds then, possibly still "", is returned.
            ViewUtils2.handleException(e);
        }
        return (String) objectRef.element;
    }
}
