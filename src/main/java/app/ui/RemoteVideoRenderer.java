/*
 * Handles the RTC engine's first-render callbacks for remote main and auxiliary video, turning
 * each into a stats report, a posted JSON event and log lines. Each handler looks up the user's or
 * stream's sink wrapper in the client and picks the surface or texture view by the client's
 * configured view type. It then reports through statsReporter with the client's stream type for
 * that user. When no sink factory is set, the main-stream handler creates a view itself and binds
 * it as the engine's remote canvas. The two first-render handlers end by asking the client to
 * update the mix stream.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONObject;

public final class RemoteVideoRenderer implements RemoteRenderEventHandler {
   public final LiveRtcClient client;

   public RemoteVideoRenderer(LiveRtcClient client) {
      super();
      this.client = client;
   }

   /**
    * Returns at once when the client has no sink factory, and returns after an error log when the
    * user has no sink yet, so neither case produces a report or an event.
    */
   public final void onFirstRemoteVideoRealRender(String userId) {
      LiveRtcClient liveRtcClient = this.client;
      if (liveRtcClient.sinkFactory == null) {
         return;
      } else {
         VideoSinkWrapper videoSinkWrapper = (VideoSinkWrapper) liveRtcClient.remoteVideoSinks.get(userId);
         if (videoSinkWrapper == null) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("Consume user ");
            builder.append(userId);
            builder.append("'s buffer frame before he joins room.");
            AVLog.ioe("ClientImpl", StringBuilderUtils.build(builder));
            return;
         } else {
            View view = null;
            // Only SURFACE_VIEW and TEXTURE_VIEW yield a view; any other type leaves it null in
            // the report.
            RenderViewType viewType = liveRtcClient.clientConfig.viewType;
            if (viewType == RenderViewType.SURFACE_VIEW) {
               view = videoSinkWrapper.getSurfaceView();
            } else if (viewType == RenderViewType.TEXTURE_VIEW) {
               view = videoSinkWrapper.getTextureView();
            }

            // With the origin stream disabled the report carries the view and 0; when enabled it
            // carries the sink's render stats and 1 instead.
            if (!liveRtcClient.originStreamEnabled) {
               liveRtcClient.statsReporter.report(liveRtcClient, 17, 0L, 0L, userId, view, liveRtcClient.streamTypeProvider.getStreamType(userId), 0, 0);
            } else {
               RenderStats renderStats = videoSinkWrapper.getRenderStats();
               liveRtcClient.statsReporter.report(liveRtcClient, 17, 1L, 0L, userId, renderStats, liveRtcClient.streamTypeProvider.getStreamType(userId), 0, 0);
            }

            JSONObject json = new JSONObject();
            // Exceptions while filling the object are swallowed, so the event is still posted with
            // whatever fields were set.
            try {
               json.put("key", "rtc_first_remote_video_real_render_msg_sent");
               json.put("rtc_channel_id", liveRtcClient.interactInfo.channelId);
               json.put("timestamp", System.currentTimeMillis());
            } catch (Exception e) {
            }

            InteractThreadUtils.postToHandler(new ARunnableS105S0100000_20(json, 156));
            return;
         }
      }
   }

   /**
    * Resolution adjustment is requested before anything else. Unlike the real-render handler, a
    * missing sink only logs, so the updateMixStream call at the end runs on every path.
    */
   public final void onFirstRemoteVideoRender(int width, int height, String uid) {
      this.client.notifyAdjustResolution();
      LiveRtcClient liveRtcClient = this.client;
      if( liveRtcClient.sinkFactory != null ) {
         VideoSinkWrapper videoSinkWrapper = (VideoSinkWrapper) liveRtcClient.remoteVideoSinks.get(uid);
         if ( videoSinkWrapper == null ) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("Consume user ");
            builder.append(uid);
            builder.append("'s buffer frame before he joins room.");
            AVLog.ioe("ClientImpl", StringBuilderUtils.build(builder));
         } else {
            View view = null;
            RenderViewType renderViewType = liveRtcClient.clientConfig.viewType;
            if( renderViewType == RenderViewType.SURFACE_VIEW ) {
               view = videoSinkWrapper.getSurfaceView();
            } else if (renderViewType == RenderViewType.TEXTURE_VIEW) {
               view = videoSinkWrapper.getTextureView();
            }

            // liveCoreRef.get() may return null, which falls through to the report with the view;
            // sdkContext is read once into a local inside the condition.
            LiveStreamBase liveCore = liveRtcClient.liveCoreRef.get();
            SessionContext2 sdkContext;
            // While the bypass push is running the render is reported without a view
            if (liveCore != null && liveCore.isStarted() && (sdkContext = liveRtcClient.sdkContext) != null && sdkContext.pushConfig.isBypassEnabled()) {
               // Passes 1 and a null view, while the else branch passes 0 and the chosen view;
               // width and height are the same in both.
               liveRtcClient.statsReporter.report(liveRtcClient, 14, 1L, 0L, uid, (View)null, liveRtcClient.streamTypeProvider.getStreamType(uid), width, height);
            } else {
               liveRtcClient.statsReporter.report(liveRtcClient, 14, 0L, 0L, uid, view, liveRtcClient.streamTypeProvider.getStreamType(uid), width, height);
            }
            JSONObject json = new JSONObject();
            try {
               json.put("key", "rtc_first_remote_video_render_msg_sent");
               json.put("rtc_channel_id", liveRtcClient.interactInfo.channelId);
               json.put("timestamp", System.currentTimeMillis());
            } catch (Exception e) {

            }
            ARunnableS105S0100000_20 runnable = new ARunnableS105S0100000_20(json, 157);
            InteractThreadUtils.postToHandler(runnable);

            AVLog.ioi("ClientImpl", "MSG_INFO_FIRST_REMOTE_VIDEO_RENDER: uid " + uid + ", view " + view + ", width " + width + ", height " + height);
         }

      } else {
         // Without a sink factory the RTC engine renders into a newly created view
         View view;
         // Any view type other than SURFACE_VIEW, including TEXTURE_VIEW, gets a TextureView here,
         // bound to the user's main stream in the client's room on every call.
         if (liveRtcClient.clientConfig.viewType == RenderViewType.SURFACE_VIEW) {
            SurfaceView surfaceView = new SurfaceView(liveRtcClient.clientConfig.context);
            view = surfaceView;
            StreamKey streamKey = new StreamKey(liveRtcClient.roomId, uid, StreamIndex.STREAM_INDEX_MAIN);
            liveRtcClient.rtcVideo.setRemoteVideoCanvas(streamKey, new VideoCanvas(surfaceView, 1));
         } else {
            TextureView textureView = new TextureView(liveRtcClient.clientConfig.context);
            view = textureView;
            StreamKey streamKey = new StreamKey(liveRtcClient.roomId, uid, StreamIndex.STREAM_INDEX_MAIN);
            liveRtcClient.rtcVideo.setRemoteVideoCanvas(streamKey, new VideoCanvas(textureView, 1));
         }

         // This path never passes render stats; it always reports 0 with the view just bound.
         liveRtcClient.statsReporter.report(liveRtcClient, 14, 0L, 0L, uid, view, liveRtcClient.streamTypeProvider.getStreamType(uid), width, height);
         JSONObject json = new JSONObject();
         try {
            json.put("key", "rtc_first_remote_video_render_msg_sent");
            json.put("rtc_channel_id", liveRtcClient.interactInfo.channelId);
            json.put("timestamp", System.currentTimeMillis());
         } catch (Exception e) {

         }
         ARunnableS105S0100000_20 runnable = new ARunnableS105S0100000_20(json, 158);
         InteractThreadUtils.postToHandler(runnable);
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append("MSG_INFO_FIRST_REMOTE_VIDEO_RENDER with rtc render video internal: uid ");
         builder.append(uid);
         builder.append(", view ");
         builder.append(view);
         builder.append(", width ");
         builder.append(width);
         builder.append(", height ");
         builder.append(height);
         AVLog.ioi("ClientImpl", StringBuilderUtils.build(builder));
      }

      // Runs after both branches and after the missing-sink case, so updateMixStream(true, false)
      // follows every main-stream first-render callback.
      liveRtcClient.updateMixStream(true, false);
   }

   /**
    * Sinks are keyed by streamId in auxVideoSinks rather than by uid, there is no sink-factory
    * check, and the reports also carry the streamId. A missing sink logs an error but does not
    * skip updateMixStream.
    */
   public final void onFirstRemoteAuxVideoRender(int width, int height, String uid, String streamId) {
        this.client.notifyAdjustResolution();
        LiveRtcClient liveRtcClient = this.client;
        VideoSinkWrapper videoSinkWrapper = (VideoSinkWrapper) liveRtcClient.auxVideoSinks.get(streamId);
        if (videoSinkWrapper == null) {
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append("Consume user ");
         builder.append(streamId);
         builder.append("'s buffer frame before he joins room.");
         AVLog.ioe("ClientImpl", StringBuilderUtils.build(builder));
        } else {
            View view = null;
            RenderViewType viewType = liveRtcClient.clientConfig.viewType;
            if (viewType == RenderViewType.SURFACE_VIEW) {
                view = videoSinkWrapper.getSurfaceView();
            } else if (viewType == RenderViewType.TEXTURE_VIEW) {
                view = videoSinkWrapper.getTextureView();
            }

            // Same origin-stream switch as the main handler: the view with 0 when disabled, render
            // stats with 1 when enabled.
            if (!liveRtcClient.originStreamEnabled) {
                liveRtcClient.statsReporter.report(liveRtcClient, 28, 0L, 0L, uid, streamId, view, liveRtcClient.streamTypeProvider.getStreamType(uid), width, height);
            } else {
                RenderStats renderStats = videoSinkWrapper.getRenderStats();
                liveRtcClient.statsReporter.report(liveRtcClient, 28, 1L, 0L, uid, streamId, renderStats, liveRtcClient.streamTypeProvider.getStreamType(uid), width, height);
            }

            // Uses the same event key as the main-stream first-render handler; only the code
            // passed with the posted runnable differs.
            JSONObject json = new JSONObject();
            try {
                json.put("key", "rtc_first_remote_video_render_msg_sent");
                json.put("rtc_channel_id", liveRtcClient.interactInfo.channelId);
                json.put("timestamp", System.currentTimeMillis());
            } catch (Exception e) {

            }
            InteractThreadUtils.postToHandler(new ARunnableS105S0100000_20(json, 163));
            AVLog.ioi("ClientImpl", "MSG_INFO_FIRST_REMOTE_AUXSTREAM_VIDEO_RENDER: uid " + uid + ", streamId " + streamId + ", view " + view + ", width " + width + ", height " + height);
         }

      liveRtcClient.updateMixStream(true, false);
   }
}
