/*
 * Main-thread task that detaches the anchor render view for an AnchorRenderViewAdapter and logs
 * the outcome. The adapter's release and show post it; unregister tells whether the adapter is
 * also unregistered from the params. invoke captures the adapter's startFlag, the view's
 * visibility and its layout params before any change, so the log shows the state before release.
 * Missing params cause a log with result false and an early return. Otherwise it removes the
 * surface callback when the tracker setting is on, removes the view only if startFlag was set, and
 * unregisters when asked. Exceptions are logged and reported with code 40014 instead of being
 * rethrown.
 */
package app.ui;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEnableSurfaceStateTracker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAnchorRtcViewTask extends LambdaBase implements Function0 {
    public final boolean unregister;
    public final String source;
    public final AnchorRenderViewAdapter owner;

    public ReleaseAnchorRtcViewTask(AnchorRenderViewAdapter owner, boolean unregister, String source) {
        super(0);
        this.owner = owner;
        this.unregister = unregister;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Read before the try, so the log shows the value on entry even though it is cleared
        // below.
        boolean startFlag = owner.startFlag;
        DataChannel channel = owner.channel;
        LinkMicLayoutAnchorParams params = null;
        Boolean lastVisible = null;
        ViewGroup.LayoutParams lastParams = null;
        if (channel != null) {
            params = (LinkMicLayoutAnchorParams) channel.cd0(LayoutEventHolder.class);
            if(params !=null){
                lastVisible = LiveUtilsKt.isVisible(params.view);
                // Snapshots taken before removal, kept for the log only.
                lastParams = params.layoutParams;
            }
        }

        String log;
        if (params == null) {
            log = new StringBuilder()
                    .append("releaseAnchorRTCView, scene:")
                    .append("")
                    .append(", source:")
                    .append(source)
                    .append("startFlag:")
                    .append(startFlag)
                    .append(", unregister:")
                    .append(unregister)
                    .append(", anchorRTCView: ")
                    .append((Object) null)
                    .append(", lastVisible:")
                    .append(lastVisible)
                    .append(", lastParams:")
                    .append((Object) null)
                    .append(", result:")
                    .append(false)
                    .toString();
            Logger26.info(owner.logTag, log);
            return Unit.INSTANCE;
        }

        boolean result = false;
        try {
            // 仅在开关打开时移除 SurfaceHolder 监听
            if (LinkMicEnableSurfaceStateTracker.INSTANCE.isEnable()
                    && owner.surfaceCallback != null
                    && params.view instanceof SurfaceView) {
                SurfaceView sv = (SurfaceView) params.view;
                if (sv != null) {
                    SurfaceHolder holder = sv.getHolder();
                    if (holder != null) {
                        holder.removeCallback(owner.surfaceCallback);
                    }
                }
            }

            // startFlag 立即置 false
            if (startFlag) {
                // Cleared before removeAnchorView, so the adapter counts as detached even if
                // removal throws. The next attach then saves layout params again.
                owner.startFlag = false;
                // Stays false when startFlag was already false, because nothing was removed.
                result = params.removeAnchorView(owner);
            }
            if (unregister) {
                // Only release with a destroyed host passes true. show always keeps the
                // registration.
                params.unregisterController(owner);
            }
        } catch (Exception e) {
            String msg = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("releaseAnchorRTCView exception: ").append(e.getMessage()));
            Logger26.warn("ExternalLinkMicLayoutAnchorRTCView", msg);
            CoHostMonitor.appLogger.reportError(40014, msg, e, null);
        } finally {
            // lastParams is logged as a margins Rect via marginsToRect, or as null when the params
            // have no margins.
            log = new StringBuilder()
                    .append("releaseAnchorRTCView, scene:")
                    .append("")
                    .append(", source:")
                    .append(source)
                    .append("startFlag:")
                    .append(startFlag)
                    .append(", unregister:")
                    .append(unregister)
                    .append(", anchorRTCView: ")
                    .append(params.view != null ? LiveUtilsKt.describeView(params.view) : null)
                    .append(", lastVisible:")
                    .append(lastVisible)
                    .append(", lastParams:")
                    .append(lastParams != null ? AnchorRenderViewAdapter.marginsToRect(lastParams) : null)
                    .append(", result:")
                    .append(result)
                    .toString();
            Logger26.info(owner.logTag, log);
        }

        return Unit.INSTANCE;
    }}
