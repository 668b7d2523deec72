/*
 * Supplies OnSubscribeHandler bodies for preloading and monitoring; type chooses the body, and
 * target, enterFrom and extra are its inputs. Type 0 preloads avatar images for a List, counts
 * visited items in an IntHolder, then reports an "avatar_preload" event. Types 1 and 2 subscribe
 * to an EventStream with two ShareReportConsumer callbacks and a SwitchingRunnable, all built
 * around the same emitter. Unknown types do nothing.
 */
package app.ui;

import Y.ShareReportConsumer;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;
import java.util.Map;

public class MonitorSubscriber implements OnSubscribeHandler {
    // Selects which subscribe body runs in subscribe().
    public final int type;
    public Object target;
    public String enterFrom;
    public Object extra;

    public MonitorSubscriber(Object target, String enterFrom, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.enterFrom = enterFrom;
        this.extra = extra;
    }

    public static final void subscribeAvatarPreload(MonitorSubscriber subscriber, SourceEmitter k) {
        TraceLogger.begin("AvatarPreloadUtil@8581.startPreload$asyncTask$1");
        for (Object item : (List) subscriber.target) {
            // The loop breaks once the emitter is disposed. Otherwise the IntHolder counts every
            // visited item before any class or avatar check. For example, a list of 5 disposed
            // after 3 items reports preload_size 3 and total_size 5.
            if (k.isDisposed()) {
                break;
            }
            ((IntHolder) subscriber.extra).element++;
            if (item instanceof UserListItem) {
                UserListItem userItem = (UserListItem) item;
                // Falls back from the thumb to the medium avatar, and skips the user when both are
                // null. A null URL list also skips the preload.
                UrlModel avatarThumb = userItem.user.getAvatarThumb();
                if (avatarThumb == null) {
                    avatarThumb = userItem.user.getAvatarMedium();
                    if (avatarThumb == null) {
                        continue;
                    }
                }
                List<String> urlList = avatarThumb.getUrlList();
                if (urlList != null) {
                    ImageRequestFactory4.load(new ImageUrlModel2(urlList)).preload();
                }
            }
        }
        String enterFrom = subscriber.enterFrom;
        int preloadSize = ((IntHolder) subscriber.extra).element;
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", enterFrom);
        builder.putInt(preloadSize, "preload_size");
        builder.putInt(((List) subscriber.target).size(), "total_size");
        // The event is reported even when the loop ended early on disposal.
        EventReporter.report("avatar_preload", builder.params);
        TraceLogger.end("AvatarPreloadUtil@8581.startPreload$asyncTask$1");
    }

    public static final void subscribeNetworkMonitor(MonitorSubscriber subscriber, SourceEmitter k) {
        TraceLogger.begin("ComplianceBizNetworkMonitorKt@aa09.networkMonitor$1");
        // One timestamp is taken and shared by both consumers. The consumers differ only in their
        // last argument, 1 and 2 here and 3 and 4 in the precise variant, and the emitter must be
        // a DefaultEmitter for the casts to pass.
        long currentTimeMillis = System.currentTimeMillis();
        ((EventStream) subscriber.target).subscribe(new ShareReportConsumer(currentTimeMillis, (DefaultEmitter) k, subscriber.enterFrom, (Map) subscriber.extra, 1), new ShareReportConsumer(currentTimeMillis, (DefaultEmitter) k, subscriber.enterFrom, (Map) subscriber.extra, 2), new SwitchingRunnable((DefaultEmitter) k, 2));
        TraceLogger.end("ComplianceBizNetworkMonitorKt@aa09.networkMonitor$1");
    }

    public static final void subscribePreciseNetworkMonitor(MonitorSubscriber subscriber, SourceEmitter k) {
        TraceLogger.begin("PnSPrivacyPreciseMonitorKt@6d0b.preciseNetworkMonitor$1");
        long currentTimeMillis = System.currentTimeMillis();
        ((EventStream) subscriber.target).subscribe(new ShareReportConsumer(currentTimeMillis, (DefaultEmitter) k, subscriber.enterFrom, (Map) subscriber.extra, 3), new ShareReportConsumer(currentTimeMillis, (DefaultEmitter) k, subscriber.enterFrom, (Map) subscriber.extra, 4), new SwitchingRunnable((DefaultEmitter) k, 3));
        TraceLogger.end("PnSPrivacyPreciseMonitorKt@6d0b.preciseNetworkMonitor$1");
    }

    @Override
    public final void subscribe(SourceEmitter<Boolean> k) {
        switch (this.type) {
            case 0:
                subscribeAvatarPreload(this, k);
                return;
            case 1:
                subscribeNetworkMonitor(this, k);
                return;
            case 2:
                subscribePreciseNetworkMonitor(this, k);
                return;
            default:
                return;
        }
    }
}
