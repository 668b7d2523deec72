/*
 * Implements the media service as a set of lookups. Each getter reads a sub-service's DEFAULT
 * field to initialize it, then returns the matching holder's defaultInstance value. Conversion
 * methods return null, text methods return an empty string, and view factories return a plain
 * empty View for the given Context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.analytics.IIMAIGroupShotAnalytics;
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService;
import com.ss.android.ugc.aweme.service.IIMMediaService;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class IMMediaServiceImpl implements IIMMediaService {
    @Override
    public final MediaEntryProvider getMediaConfig() {
        // Reading DEFAULT first makes sure the holder class has been initialized before its
        // instance is read.
        MediaEntryProvider.DEFAULT.getClass();
        return MediaEntryProviderHolder.defaultInstance.getValue();
    }
   
   @Override
    public final RecordPanelHost getUiService() {
        RecordPanelHost.DEFAULT_HOST.getClass();
        return RecordPanelHostHolder.defaultInstance.getValue();
    }

  @Override
    public final Object convertMediaObject(final Object o) {
      // Always null, so callers must handle a missing converted object.
      return null;
  }
 /**
  * Builds a bare View with no content; the same applies to createMediaView.
  */
 @Override
    public final View createMediaPreview(final Context Context)
    {return new View(Context);}
       @Override
    public final View createMediaView(final Context Context) {return new View(Context);}
      @Override
    public final String formatMediaString(final Context Context, final int Int, final String... strings) {
      // Returns an empty string whatever the format id and arguments are.
      return "";
  }
  @Override
    public final AnalyticsReporter getMediaPlayer() {
        // The media player slot returns the analytics reporter, whose report calls do nothing.
        AnalyticsReporter.DEFAULT.getClass();
        return AnalyticsReporterHolder.defaultInstance.getValue();
    }
@Override
    public final GroupShotEffectRepository getMediaAnalytics() {
        GroupShotEffectRepository.DEFAULT_REPO.getClass();
        return GroupShotEffectRepositoryHolder.defaultInstance.getValue();
    }
 
   @Override
    public final List<Function0<SendStep>> getSendStepProviders() {
    // Returns the shared empty list, so no send steps run.
    return EmptyList2.INSTANCE; 
  }
    
    @Override
    public final ImageFileChecker getMediaRouter() {
        ImageFileChecker.DEFAULT.getClass();
        return ImageFileCheckerHolder.defaultInstance.getValue();
    }
    @Override
    public final MessageConsumer getMediaFilter() {
        MessageConsumer.DEFAULT.getClass();
        return MessageConsumerHolder.defaultInstance.getValue();
    }
   
@Override
    public final MediaUploadListener2 getMediaRecorder() {
        MediaUploadListener2.DEFAULT.getClass();
        return MediaUploadListenerHolder.defaultInstance.getValue();
    }
   
   @Override
    public final MonitorProvider2 getMediaDownload() {
        MonitorProvider2.DEFAULT.getClass();
        return MonitorProviderHolder.defaultInstance.getValue();
    }

    @Override
    public final DelayScheduler getMediaUpload() {
        DelayScheduler.DEFAULT.getClass();
        return DelaySchedulerHolder.defaultInstance.getValue();
    }
/**
 * Holds no session state, so there is nothing to clear.
 */
@Override
    public final void clearMediaSession() {
    }

@Override
    public final IMMediaBridge getMediaCache() {
        // Touches the companion before reading StickerPanelStore's instance.
        IMMediaBridge.Companion.getClass();
        return StickerPanelStore.defaultInstance.getValue();
    }
   @Override
    public final ImEventTracker getMediaStore() {
        ImEventTracker.DEFAULT.getClass();
        return ImEventTrackerHolder.defaultInstance.getValue();
    }
   
      @Override
    public final IIMMediaCreativeService getMediaCreativeService() {
        IIMMediaCreativeService.defaultMediaCreative.getClass();
        return MediaCreativeServiceHolder.defaultInstance.getValue();
    }

   /**
    * Returns ApiCall2.of(null) whatever the id and flag are.
    */
   @Override
    public final ApiCall2 getMediaSticker(final int Int, final boolean b) {return ApiCall2.of(null);}
@Override
    public final MediaEffectsService getMediaEffects() {
      MediaEffectsService.DEFAULT.getClass();
        return MediaEffectsServiceHolder.defaultInstance.getValue();
    }

   @Override
    public final IIMAIGroupShotAnalytics getGroupShotAnalytics() {
    IIMAIGroupShotAnalytics.DEFAULT.getClass();
        return GroupShotAnalyticsHolder.defaultInstance.getValue();
    }
    
   @Override
    public final GameEffectRepository getMediaSession() {
        GameEffectRepository.DEFAULT.getClass();
        return GameEffectRepositoryHolder.defaultInstance.getValue();
    }
/**
 * Both wrap and unwrap return null, whatever the input is.
 */
@Override
    public final Object wrapMediaObject(final Object o) {return null;}


    @Override
    public final Object unwrapMediaObject(final Object o) {return null;}


/**
 * Returns an empty title for any Context.
 */
@Override
    public final String getMediaTitle(final Context Context) {return "";}

}
