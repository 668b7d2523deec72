/*
 * Tracks one interaction's auxiliary streams in a concurrent map keyed by string and applies
 * teardown and role changes to them. destroyAuxStream releases a stream, removes it and clears its
 * stats entry, returning 0 or -1. getAuxStream is a lookup with no side effects, and
 * setAnchorNetRtcScene moves every stream whose state differs into the new role. Two static
 * helpers build keys and check whether an index lies in the auxiliary range.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.text.TextUtils;

import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.lyrax.video.RtcVideoFramePoolConfig;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AuxStreamManager {
   public final String interactId;
   public final InteractHandler logService;
   public final VPassInteractCfg interactCfg;
   public final InteractContext interactStatics;
   public final RTCRoom rtcRoom;
   public final RTCVideo rtcVideo;
   public final InteractEngine2 sinkFactory;
   /**
    * Concurrent, so lookups, iteration and removal may come from different threads.
    */
   public final Map<String, AuxStream> streams = new ConcurrentHashMap<>();
   public RtcVideoFramePoolConfig framePoolConfig;

   public AuxStreamManager(String interactId, RTCRoom rtcRoom, RTCVideo rtcVideo, InteractEngine2 sinkFactory, InteractHandler logService, VPassInteractCfg interactCfg, InteractContext interactStatics) {
      super();
      new ArrayList<>();
      this.interactId = interactId;
      this.rtcRoom = rtcRoom;
      this.rtcVideo = rtcVideo;
      this.sinkFactory = sinkFactory;
      this.logService = logService;
      this.interactCfg = interactCfg;
      this.interactStatics = interactStatics;
   }

   /**
    * Joins id and index as id_index, e.g. streamId "abc" with index 3 gives "abc_3"; the index is
    * the first parameter but ends up last in the key.
    */
   public static String buildStreamKey(int streamIndex, String streamId) {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append(streamId);
      builder.append("_");
      builder.append(streamIndex);
      return StringBuilderUtils.build(builder);
   }

   /**
    * Half-open range: STREAM_INDEX_3RD is accepted, STREAM_INDEX_MAX itself and anything below the
    * third slot are rejected.
    */
   public static boolean isValidStreamIndex(int streamIndex) {
      boolean valid;
      if (streamIndex >= StreamIndex.STREAM_INDEX_3RD.value() && streamIndex < StreamIndex.STREAM_INDEX_MAX.value()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   /**
    * Returns 0 when a stream was found and torn down, and -1 for a null or empty id or one not in
    * the map; both outcomes are logged to AVLog and to logService.
    */
   public final int destroyAuxStream(String streamId) {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("destroyAuxStream:");
      builder.append(streamId);
      AVLog.logKibana(4, "AuxStreamManager", StringBuilderUtils.build(builder), null);
      if (!TextUtils.isEmpty(streamId) && this.streams.containsKey(streamId)) {
         // Release happens before removal, so the stream is still reachable by id while it shuts
         // down.
         this.streams.get(streamId).release();

         this.streams.remove(streamId);
         // Requires sinkFactory to be an InteractStaticsImpl at runtime or this cast throws
         // ClassCastException; a null registry just skips the stats cleanup.
         StreamStatsRegistry statsRegistry = ((InteractStaticsImpl) this.sinkFactory).statsRegistry;
         if (statsRegistry != null) {
            // Locks the registry itself so the contains-then-remove pair is not interleaved with
            // other code synchronizing on it.
            synchronized (statsRegistry) {
               if (statsRegistry.statsMap.containsKey(streamId)) {
                  statsRegistry.statsMap.remove(streamId);
               }
            }
         }

         InteractHandler handler = this.logService;
         builder = StringBuilderUtils.newBuilder();
         builder.append("mInteractId:");
         builder.append(this.interactId);
         builder.append(" ,streamId:");
         builder.append(streamId);
         builder.append(" ,result:");
         builder.append(0);
         handler.log("destroyAuxStream", StringBuilderUtils.build(builder));
         return 0;
      } else {
         InteractHandler handler = this.logService;
         StringBuilder resultBuilder = StringBuilderUtils.newBuilder();
         resultBuilder.append("mInteractId:");
         resultBuilder.append(this.interactId);
         resultBuilder.append(" ,streamId:");
         resultBuilder.append(streamId);
         resultBuilder.append(" ,result:");
         resultBuilder.append(-1);
         handler.log("destroyAuxStream", StringBuilderUtils.build(resultBuilder));
         return -1;
      }
   }

   public final AuxStream getAuxStream(String streamKey) {
      return !TextUtils.isEmpty(streamKey) && this.streams.containsKey(streamKey) ? this.streams.get(streamKey) : null;
   }

   /**
    * A null scene is ignored, and streams already in the requested role are left untouched, so a
    * repeated call with the same scene posts nothing.
    */
   public final void setAnchorNetRtcScene(RoleMode scene) {
        if (scene == null) {
         return;
        } else {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("setAnchorNetRtcScene: ");
            builder.append(scene);
            AVLog.logKibana(4, "AuxStreamManager", StringBuilderUtils.build(builder), null);
            // The ConcurrentHashMap view tolerates concurrent changes; a stream added or removed
            // meanwhile may or may not be visited.
            Iterator<AuxStream> iterator = this.streams.values().iterator();

            while(iterator.hasNext()) {
                AuxStream stream = iterator.next();
                if (scene != stream.state) {
                    StringBuilder sceneBuilder = StringBuilderUtils.newBuilder();
                    sceneBuilder.append("setRtcScene: ");
                    sceneBuilder.append(stream.state);
                    sceneBuilder.append(" -> ");
                    sceneBuilder.append(scene);
                    AVLog.logKibana(4, "AuxStream", StringBuilderUtils.build(sceneBuilder), null);
                    stream.state = scene;
                    // Only a switch into LinkMic schedules work on the stream's worker handler;
                    // switches to other roles only update the field.
                    if (scene == RoleMode.LinkMic) {
                        ViewUtils5.postRunnable(stream.workerHandler, new ARunnableS105S0100000_20(stream, 171));
                    }
                }
            }
        }
   }
}
