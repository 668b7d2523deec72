/*
 * Implements IIMMediaService by finding a real implementation when it is first needed and
 * forwarding each call to it, passing arguments and results straight through. resolveService()
 * reads a static volatile cache without locking. If the cache is empty, it checks again under a
 * lock and asks pluggableSpiForReal for an implementation. Only a non-null result is cached. Until
 * one is found, each call configures AabPluginServiceProxy and uses the value held by
 * DefaultMediaServiceHolder instead.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.analytics.IIMAIGroupShotAnalytics;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService;
import com.ss.android.ugc.aweme.service.IIMMediaService;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MediaServiceProxy implements IIMMediaService {
    /**
     * Shared proxy. Resolution is deferred, so creating it looks nothing up.
     */
    public static final MediaServiceProxy INSTANCE = new MediaServiceProxy();

    /**
     * Written only inside the synchronized block and only with a non-null implementation. Being
     * volatile makes that write visible to the unlocked fast-path read.
     */
    public static volatile IIMMediaService resolvedService;

    public final IIMMediaService resolveService() {
        IIMMediaService cached = resolvedService;
        // Fast path: once the service is cached, calls skip the lock entirely.
        if (cached != null) return cached;
        synchronized (this) {
            IIMMediaService double_checked = resolvedService;
            // Re-read under the lock, so a thread that waited while another thread cached the
            // service returns that instance instead of looking it up again.
            if (double_checked != null) return double_checked;
            // When this returns null, control falls through to the default service below.
            IIMMediaService real = PluggableExtentionKt.<IIMMediaService>pluggableSpiForReal(IIMMediaService.class);
            if (real != null) {
                resolvedService = real;
                return real;
            }
            // The default service is handed out without being cached.
            AabPluginServiceProxy.INSTANCE.configure(true, false);
            IIMMediaService fallback = DefaultMediaServiceHolder.defaultMediaService.getValue();
            return fallback;
        }
    }

    @Override
    public List<Function0<SendStep>> getSendSteps() {
        return resolveService().getSendSteps();
    }

    @Override
    public MediaEntryProvider getMediaConfig() {
        return resolveService().getMediaConfig();
    }

    @Override
    public ImageFileChecker getMediaRouter() {
        return resolveService().getMediaRouter();
    }

    @Override
    public ImEventTracker getMediaStore() {
        return resolveService().getMediaStore();
    }

    @Override
    public View createMediaView(Context context) {
        return resolveService().createMediaView(context);
    }

    @Override
    public String getMediaTitle(Context context) {
        return resolveService().getMediaTitle(context);
    }

    @Override
    public GameEffectRepository getMediaSession() {
        return resolveService().getMediaSession();
    }

    @Override
    public void clearMediaSession() {
        resolveService().clearMediaSession();
    }

    @Override
    public View createMediaPreview(Context context) {
        return resolveService().createMediaPreview(context);
    }

    @Override
    public Object wrapMediaObject(Object obj) {
        return resolveService().wrapMediaObject(obj);
    }

    @Override
    public IIMAIGroupShotAnalytics getGroupShotAnalytics() {
        return resolveService().getGroupShotAnalytics();
    }

    @Override
    public IIMMediaCreativeService getMediaCreativeService() {
        return resolveService().getMediaCreativeService();
    }

    @Override
    public MessageComponentProvider getMediaEffects() {
        return resolveService().getMediaEffects();
    }

    @Override
    public DelayScheduler getMediaUpload() {
        return resolveService().getMediaUpload();
    }

    @Override
    public MonitorProvider2 getMediaDownload() {
        return resolveService().getMediaDownload();
    }

    @Override
    public IMMediaBridge getMediaCache() {
        return resolveService().getMediaCache();
    }

    @Override
    public ApiCall2 getMediaSticker(int i, boolean z) {
        return resolveService().getMediaSticker(i, z);
    }

    @Override
    public MessageConsumer getMediaFilter() {
        return resolveService().getMediaFilter();
    }

    @Override
    public AnalyticsReporter getMediaPlayer() {
        return resolveService().getMediaPlayer();
    }

    @Override
    public MediaUploadListener2 getMediaRecorder() {
        return resolveService().getMediaRecorder();
    }

    @Override
    public String formatMediaString(Context context, int i, String... formatArgs) {
        // copyOf gives the delegate its own array of the same length, so any changes the delegate
        // makes leave the caller's array untouched. A null formatArgs array throws
        // NullPointerException here.
        return resolveService().formatMediaString(context, i, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public Object unwrapMediaObject(Object obj) {
        return resolveService().unwrapMediaObject(obj);
    }

    @Override
    public Object convertMediaObject(Object obj) {
        return resolveService().convertMediaObject(obj);
    }

    @Override
    public GroupShotEffectRepository getMediaAnalytics() {
        return resolveService().getMediaAnalytics();
    }

    @Override
    public RecordPanelHost getUiService() {
        return resolveService().getUiService();
    }
}
