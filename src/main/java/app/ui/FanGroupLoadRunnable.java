/*
 * Runnable that starts loading the fan group list. The constructor only stores its eight
 * arguments. run launches GroupChatFanListLoadLambda on the given lifecycle owner's
 * lifecycleScope, passing every stored value through unchanged, and brackets the launch with begin
 * and end trace markers. Because lifecycleScope is used, the loading coroutine is cancelled when
 * that owner's lifecycle is destroyed.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class FanGroupLoadRunnable implements Runnable {
    public final LifecycleOwner lifecycleOwner;
    public final ValueBox valueBox;
    public final FanGroupOpenPlatformWrapper fanGroupOpenPlatformWrapper;
    public final Fragment fragment;
    public final FrameLayout frameLayout;
    /**
     * Holds the constructor's baseActivity string under the name activity.
     */
    public final String activity;
    public final int index;
    public final FanGroupBuildParam buildParam;

    public FanGroupLoadRunnable(
            LifecycleOwner lifecycleOwner,
            ValueBox valueBox,
            FanGroupOpenPlatformWrapper fanGroupOpenPlatformWrapper,
            Fragment fragment,
            FrameLayout frameLayout,
            String baseActivity,
            int index,
            FanGroupBuildParam buildParam) {
        this.lifecycleOwner = lifecycleOwner;
        this.valueBox = valueBox;
        this.fanGroupOpenPlatformWrapper = fanGroupOpenPlatformWrapper;
        this.fragment = fragment;
        this.frameLayout = frameLayout;
        this.activity = baseActivity;
        this.index = index;
        this.buildParam = buildParam;
    }

    @Override
    public final void run() {
        // Opens a trace section; end below uses the identical tag so the two markers pair up.
        TraceLogger.begin("GroupChatOpenPlatformServiceWrapper@ce08.loadFanGroupListAssem$lambda$3$lambda$2$$inlined$onDFDownloaded$im_group_chat_api_release$1");
        try {
            CoroutineScopeFactory6.launch$default(
                    LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                    null,
                    null,
                    new GroupChatFanListLoadLambda(null, valueBox, fanGroupOpenPlatformWrapper, fragment, frameLayout, activity, index, buildParam),
                    3);
        } catch (Throwable e) {
            // Throwables from the launch are rethrown unless ExceptionFilter.shouldSwallow accepts
            // them; accepted ones fall through to the end marker.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        // Reached after a successful launch or a swallowed throwable; a rethrown one leaves run
        // before this line.
        TraceLogger.end("GroupChatOpenPlatformServiceWrapper@ce08.loadFanGroupListAssem$lambda$3$lambda$2$$inlined$onDFDownloaded$im_group_chat_api_release$1");
    }
}
