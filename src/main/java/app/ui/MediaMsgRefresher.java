/*
 * Schedules delayed refresh jobs for media messages, held in a concurrent map keyed by message id,
 * so each message has at most one map entry. scheduleRefresh checks the settings config and the
 * WebSocket state before launching a ProactiveRefreshTask on the client's coroutine scope.
 * clearJobAfterRefresh, cancelJob and cancelAll cancel jobs and drop them from the map. The
 * config, scope and logger are read once from the client at construction.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKRefreshMediaProactiveConfig;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MediaMsgRefresher {
   public final IMSDKRefreshMediaProactiveConfig config;
   public final DelegatingImContext client;
   public final CoroutineContextHolder scope;
   public final ImLogger3 logger;
   /**
    * Jobs by message id; within this class an entry is removed only by cancelJob or cancelAll.
    */
   public final ConcurrentMap<Long, Job2> jobs;

   public MediaMsgRefresher(DelegatingImContext client) {
      super();
      this.client = client;
      this.scope = client.getCoroutineContextHolder();
      this.config = this.client.getSettings().abrReady.mediaRefreshConfig;
      this.logger = this.client.getLogger();
      this.jobs = (ConcurrentMap)(new ConcurrentHashMap());
   }

   public final void scheduleRefresh(ChatMessage4 msg) {
      if (this.config.getEnabled()) {
         // Goes on when requireWsDisconnect is off, or when it is on and the WebSocket is not
         // connected.
         if (!this.config.getRequireWsDisconnect() || !this.client.getWsClient().getState().isWsConnected()) {
            // Only message types listed in the config are handled; the value found is the delay in
            // milliseconds, as the log line shows.
            Long delay = (Long)this.config.getMsgTypesWithDelay().get(msg.getMsgType());
            if (delay != null) {
               long delayMs = (long)delay;
               // A message that no longer needs a refresh has any pending job cancelled instead of
               // getting a new one.
               if (!AttachmentUtils.needsRefresh(msg)) {
                  this.cancelJob(msg.getMsgId());
               } else {
                  long msgId = msg.getMsgId();
                  // Already-scheduled messages and messages without a conversation id are skipped
                  // without logging.
                  if (this.jobs.get(msgId) == null) {
                     String conversationId = msg.getConversationId();
                     if (conversationId != null) {
                        long msgIdKey = msg.getMsgId();
                        // Checked a second time before launching; if an entry exists by now, the
                        // skip is logged.
                        if (!this.jobs.containsKey(msgIdKey)) {
                           ImLogger3.log(this.logger, "MediaMsgRefresher", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("schedule proactive refresh msg=").append(msg.getMsgId()).append(" delay=").append(delayMs).append("ms")), 4);
                           // The task receives the delay, this refresher, the id, the message and
                           // its conversation id.
                           Job job = CoroutineLauncher6.launch$default(this.scope, null, null, new ProactiveRefreshTask(delayMs, this, msgIdKey, msg, conversationId, null), 3);
                           this.jobs.put(msgIdKey, job);
                        } else {
                           ImLogger3.log(this.logger, "MediaMsgRefresher", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Already scheduled refreshing for msg=").append(msgId).append(", skip")), 4);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Only acts while the config is enabled.
    */
   public final void clearJobAfterRefresh(long msgId) {
      if (this.config.getEnabled()) {
         ImLogger3.log(this.logger, "MediaMsgRefresher", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("clear proactive refresh job for msgId=").append(msgId).append(" after refreshed")), 4);
         this.cancelJob(msgId);
      }
   }

   /**
    * Does nothing when no job is stored for msgId.
    */
   public final void cancelJob(long msgId) {
      Job2 job = (Job2)this.jobs.get(msgId);
      if (job != null) {
         job.cancel(null);
         this.jobs.remove(msgId);
      }
   }

   /**
    * Cancels every stored job, then empties the map.
    */
   public final void cancelAll() {
      Iterator iterator = this.jobs.values().iterator();

      while(iterator.hasNext()) {
         Job2 job = (Job2)iterator.next();
         job.cancel(null);
      }

      this.jobs.clear();
   }
}
