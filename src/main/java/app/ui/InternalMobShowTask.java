/*
 * Runnable that reports an internal component-show event. It passes its stored tag, aweme,
 * priority protocol data, position and callbacks to AliasTable.showInternalMob with the source
 * "video". References are captured at construction, but the position is read from videoParams when
 * the task runs. The body runs inside a named trace section, and throwables that ExceptionFilter
 * marks as ignorable are swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class InternalMobShowTask implements Runnable {
    public final Aweme aweme;
    public final ExposureCallbacks exposureCallbacks;
    public final String makerTag;
    public final PriorityProtocolData<ComponentPriorityProtocol> protocolData;
    public final VideoItemParams videoParams;

    public InternalMobShowTask(String str, Aweme aweme, PriorityProtocolData<ComponentPriorityProtocol> priorityProtocolData, VideoItemParams videoItemParams, ExposureCallbacks callbacks) {
        this.makerTag = str;
        this.aweme = aweme;
        this.protocolData = priorityProtocolData;
        this.videoParams = videoItemParams;
        this.exposureCallbacks = callbacks;
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceSection.begin("ComponentPriorityMaker@4add.internalMobComponentShow$1");
        try {
            AliasTable aliasTable = AliasTable.INSTANCE;
            String tag = this.makerTag;
            Aweme currentAweme = this.aweme;
            PriorityProtocolData<ComponentPriorityProtocol> priorityProtocolData = this.protocolData;
            VideoItemParams videoItemParams = this.videoParams;
            // A null videoParams passes a null position.
            Integer position = videoItemParams != null ? Integer.valueOf(videoItemParams.currentPosition) : null;
            ExposureCallbacks callbacks = this.exposureCallbacks;
            aliasTable.getClass();
            AliasTable.showInternalMob(tag, currentAweme, priorityProtocolData, position, "video", callbacks);
        } catch (Throwable throwable) {
            // Ignored throwables fall through to the end of the trace section; all others
            // propagate.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("ComponentPriorityMaker@4add.internalMobComponentShow$1");
    }
}
