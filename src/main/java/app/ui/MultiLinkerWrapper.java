package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicRtcDispatcher;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkEnableMuteLocalVideoImpl;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveSeiTalkSetting;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts LinkMicMultiLinker to LinkerOption. Commands are posted to the main thread through
 * postAction. Queries run at once on the caller's thread and return a fixed default once disposed
 * is set. Calls that belong to other linker kinds only log error 100001; they never touch the
 * linker or the listener.
 */
public final class MultiLinkerWrapper implements LinkerOption {
   public final LinkMicMultiLinker linker;
   public final boolean strictMode;
   /**
    * Holds the start task until the first configureStream call takes it. The getAndSet(null) there
    * hands it on at most once.
    */
   public final AtomicReference<Function0<Unit>> pendingCallback;
   /**
    * Volatile because queries read it on the caller's thread without locking. Once it is true,
    * queries return their defaults and attachLayout does nothing.
    */
   public volatile boolean disposed;

   // Captures the caller's stack only when debug diagnostics are enabled.
   public static final Throwable captureStack() {
      // Creating a Throwable fills in the stack, so this is skipped unless both flags are on.
      // Otherwise null goes to logStackTrace and to the posted task.
      return LinkLogger.debugEnabled && FeatureFlags52.enabled ? new Throwable() : null;
   }

   // Schedules the action together with the caller's stack for later execution.
   public final void postAction(Function0<Unit> action) {
      // The stack is taken at posting time because the caller's frames are gone by the time the
      // task runs on the main thread.
      Throwable trace = captureStack();
      ByteRtcSerializationAdapter task = new ByteRtcSerializationAdapter(this, trace, action);
      TaskScheduler3.runOnMainThread(task);
   }

   @Override
   public final LinkMicLinkUser findUser(String id) {
      LinkLogger.assertMainThread();
      // The query is built before the disposed check but invoked only while the wrapper is live. A
      // disposed wrapper returns null and logs the captured stack, if there is one.
      RefinedCoGuestInfo query = new RefinedCoGuestInfo(this, id);
      Throwable trace = captureStack();
      Object result = null;
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (LinkMicLinkUser)result;
   }

   @Override
   public final List<AudienceItem> getAudienceList() {
      // This list query has no main-thread assertion. It falls back to the shared empty list when
      // disposed.
      Object result = EmptyItemList.INSTANCE;
      RtcStateQuery query = new RtcStateQuery(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<AudienceItem>)result;
   }

   @Override
   public final void inviteUser(LinkMicPermitParam param, RequestResultListener listener) {
      CrossStateAction action = new CrossStateAction(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void respondInvite(LinkMicPermitParam param, String id) {
      AdaptiveConfigsContainer action = new AdaptiveConfigsContainer(this, param, id);
      this.postAction(action);
   }

   @Override
   public final void acceptLink(LinkMicCancelInviteParam param, RequestResultListener listener) {
      LinkerItemActionF action = new LinkerItemActionF(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void rejectLink(LinkMicLeaveGroupParam param, RequestResultListener listener) {
      // The multi linker does not support this call. It is only logged as error 100001 and the
      // listener is never called, so callers must not wait on it.
      LinkLogger.logError(100001, "multi linker but call leaveGroup", "Linker[Biz]");
   }

   @Override
   public final void leaveChannel(LinkMicFinishChannelParam param, RequestResultListener listener) {
      LinkMicJoinAction action = new LinkMicJoinAction(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void inviteGroup(LinkMicJoinGroupParam param, RequestResultListener listener) {
      LinkLogger.logError(100001, "multi linker but call inviteGroup", "Linker[Biz]");
   }

   @Override
   public final void applyGroup(LinkMicJoinGroupParam param, RequestResultListener listener) {
      LinkLogger.logError(100001, "multi linker but call applyGroup", "Linker[Biz]");
   }

   @Override
   public final void cancelApplyGroup(LinkMicCancelJoinGroupParam param, RequestResultListener listener) {
      LinkLogger.logError(100001, "multi linker but call cancelApplyGroup", "Linker[Biz]");
   }

   @Override
   public final void replyGroup(LinkMicPermitGroupParam param, RequestResultListener listener) {
      LinkLogger.logError(100001, "multi linker but call replyGroup", "Linker[Biz]");
   }

   @Override
   public final void permitGroup(LinkMicPermitGroupParam param, RequestResultListener listener) {
      LinkLogger.logError(100001, "multi linker but call permitGroup", "Linker[Biz]");
   }

   @Override
   public final void cancelInviteGroup(LinkMicCancelJoinGroupParam param, RequestResultListener listener) {
      LinkLogger.logError(100001, "multi linker but call cancelInviteGroup", "Linker[Biz]");
   }

   @Override
   public final List<LinkMicLinkUser> getGuestUsers() {
      // Guest, host, invited and link-list queries assert the main thread. The audience, queued,
      // ranking and fetch queries do not.
      LinkLogger.assertMainThread();
      Object result = EmptyItemList.INSTANCE;
      LinkedUsersQuery query = new LinkedUsersQuery(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<LinkMicLinkUser>)result;
   }

   @Override
   public final List<LinkMicLinkUser> getHostUsers() {
      LinkLogger.assertMainThread();
      Object result = EmptyItemList.INSTANCE;
      ApplyUsersQuery query = new ApplyUsersQuery(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<LinkMicLinkUser>)result;
   }

   @Override
   public final List<LinkMicLinkUser> getInvitedUsers() {
      LinkLogger.assertMainThread();
      Object result = EmptyItemList.INSTANCE;
      InvitedUsersQuery query = new InvitedUsersQuery(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<LinkMicLinkUser>)result;
   }

   @Override
   public final LinkMicStateModel getRtcState() {
      LinkLogger.assertMainThread();
      LinkerVoidGetter query = new LinkerVoidGetter(this);
      Throwable trace = captureStack();
      // Returns null when disposed, like findUser.
      Object result = null;
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (LinkMicStateModel)result;
   }

   @Override
   public final List<LinkMicLinkUser> getUsers() {
      // Always empty here; the multi linker is not consulted.
      return EmptyItemList.INSTANCE;
   }

   @Override
   public final List<LinkMicLinkUser> getPendingUsers() {
      return EmptyItemList.INSTANCE;
   }

   @Override
   public final List<LinkMicLinkUser> getQueuedUsers() {
      Object result = EmptyItemList.INSTANCE;
      LinkerStateGetter query = new LinkerStateGetter(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<LinkMicLinkUser>)result;
   }

   @Override
   public final int getOnlineCount() {
      LinkLogger.assertMainThread();
      LinkerIntGetter query = new LinkerIntGetter(this);
      Throwable trace = captureStack();
      // The default 0 is boxed so both branches share the Object result and the Number unboxing
      // below.
      Object result = 0;
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return ((Number)result).intValue();
   }

   @Override
   public final void startSeiTalk() {
      LiveSeiTalkSetting setting = LiveSeiTalkSetting.INSTANCE;
      // Interval and volume threshold are read when this call is made, not when the posted action
      // runs. Nothing is posted while the setting is off.
      if (setting.enable()) {
         int interval = setting.getInterval();
         int volumeThreshold = setting.volumeThreshold();
         SeiTalkAction action = new SeiTalkAction(this, interval, volumeThreshold);
         this.postAction(action);
      }
   }

   @Override
   public final void clearState() {
      LinkerLocalizedAction action = new LinkerLocalizedAction(this);
      this.postAction(action);
   }

   @Override
   public final void stopLink() {
      LinkerResetAction action = new LinkerResetAction(this);
      this.postAction(action);
   }

   @Override
   public final void resetSession() {
      LinkLogger.logError(100001, "multi linker but call leaveRtcRoom", "Linker[Biz]");
   }

   @Override
   public final void resetState(String id) {
      LinkLogger.logError(100001, "multi linker but call reset", "Linker[Biz]");
   }

   @Override
   public final void sendMessage(LinkMicResumeParam param, RequestResultListener listener) {
      LinkerItemActionB action = new LinkerItemActionB(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void setSpeaking(String id, boolean speaking) {
   }

   @Override
   public final void updateUserInfo(int code, String first, String second) {
   }

   @Override
   public final void applyConfig(LinkMicCreateChannelParam param, LinkMicCallback3 callback) {
      LinkerItemActionC action = new LinkerItemActionC(this, param, callback);
      this.postAction(action);
   }

   @Override
   public final void configureStream(boolean retry, boolean flag, String source, LinkArchInfo archInfo, boolean extra) {
      // Taking the callback atomically means only the first configureStream call acts. Later calls
      // see null and return without doing anything.
      Function0<Unit> callback = this.pendingCallback.getAndSet(null);
      if (callback != null) {
         // Strict mode wins over retry. The error action goes straight to the main thread without
         // a captured stack and receives flag, callback and source.
         if (this.strictMode) {
            SessionErrorAction action = new SessionErrorAction(flag, callback, this, source);
            TaskScheduler3.runOnMainThread(action);
         } else if (retry) {
            // Retry goes through postAction and so carries the caller's stack. The plain case runs
            // the callback itself on the main thread.
            LinkMicRetryAction action = new LinkMicRetryAction(this, callback);
            this.postAction(action);
         } else {
            TaskScheduler3.runOnMainThread(callback);
         }
      }
   }

   @Override
   public final void handleInvite(LinkMicPermitParam param, RequestResultListener listener) {
      LinkerItemActionN action = new LinkerItemActionN(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void handleChat(LinkMicApplyParam param, RequestResultListener listener) {
      LinkerItemActionD action = new LinkerItemActionD(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void handleAccept(LinkMicCancelInviteParam param, RequestResultListener listener) {
      LinkerItemActionK action = new LinkerItemActionK(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void kickUser(LinkMicJoinDirectParam param, RequestResultListener listener) {
      LinkerItemActionH action = new LinkerItemActionH(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void handleSwitch(LinkMicKickoutParam param, RequestResultListener listener) {
      LinkerItemActionM action = new LinkerItemActionM(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void pauseLink() {
      LinkerExitAction action = new LinkerExitAction(this);
      this.postAction(action);
   }

   @Override
   public final void refreshLinkState() {
      LinkLogger.logError(100001, "multi linker but call joinRtcRoom", "Linker[Biz]");
   }

   @Override
   public final void handleKick(LinkMicChangeLayoutParam param, RequestResultListener listener) {
      LinkMicLayoutAction action = new LinkMicLayoutAction(param, this, listener);
      this.postAction(action);
   }

   @Override
   public final void changeLayout(LinkMicChangeLayoutParam param, RequestResultListener listener) {
      LinkMicLayoutChangeAction action = new LinkMicLayoutChangeAction(param, this, listener);
      this.postAction(action);
   }

   @Override
   public final void release() {
      LinkerResetLinesAction action = new LinkerResetLinesAction(this);
      this.postAction(action);
   }

   @Override
   public final void reset() {
      LinkerRestoreAction action = new LinkerRestoreAction(this);
      this.postAction(action);
   }

   @Override
   public final void handleMessage(LinkMicApplyParam param, String id) {
      LinkerTextItemActionA action = new LinkerTextItemActionA(this, param, id);
      this.postAction(action);
   }

   @Override
   public final void handleMicSwitch(LinkMicKickoutParam param, RequestResultListener listener) {
      LinkerItemActionJ action = new LinkerItemActionJ(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void handleCancel(LinkMicReplyParam param, RequestResultListener listener) {
      LinkerItemActionA action = new LinkerItemActionA(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void setMuted(boolean muted, String id) {
      // This setting gates muting of local video. When it is off, the call is dropped without
      // logging.
      if (!LinkMicSdkEnableMuteLocalVideoImpl.INSTANCE.getValue()) {
         return;
      }

      LinkerNamedFlagAction action = new LinkerNamedFlagAction(this, id, muted);
      this.postAction(action);
   }

   @Override
   public final void handleDecline(LinkMicInviteParam param, RequestResultListener listener) {
      LinkerItemActionL action = new LinkerItemActionL(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void setTimer(long time, boolean enabled) {
   }

   @Override
   public final void setAutoLink(boolean autoLink) {
      LinkerTripleFlagAction action = new LinkerTripleFlagAction(this, autoLink);
      this.postAction(action);
   }

   @Override
   public final void clearUserList() {
      // Scheduled directly rather than through postAction, so no caller stack is captured for this
      // task.
      TaskScheduler3.runOnMainThread(new ClearUserListAction(this));
   }

   @Override
   public final void joinChannel(LinkMicJoinChannelParam param, LinkMicCallback3 callback) {
      ApplyLayoutAction action = new ApplyLayoutAction(this, param, callback);
      this.postAction(action);
   }

   @Override
   public final void removeRequest(String id) {
   }

   @Override
   public final List<LinkMicLinkUser> getWaitingUsers() {
      return EmptyItemList.INSTANCE;
   }

   @Override
   public final List<LinkMicLinkUser> getMicUsers() {
      return EmptyItemList.INSTANCE;
   }

   @Override
   public final void changeOnlineUserState(int state) {
      String message = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("try to changeOnlineUserState to ").append(state));
      // Logged before posting, so the requested state is recorded even if the action never runs.
      LinkLogger.logWithLevel(6, message, "MultiLinker[Biz]");
      LinkerIntAction action = new LinkerIntAction(this, state);
      this.postAction(action);
   }

   @Override
   public final void setCameraOn(String id, boolean on) {
      LinkerNamedFlagActionB action = new LinkerNamedFlagActionB(this, id, on);
      this.postAction(action);
   }

   @Override
   public final void setVisible(boolean visible) {
      String message = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("try to changeVideoState to ").append(visible));
      LinkLogger.logWithLevel(6, message, "MultiLinker[Biz]");
      LinkerFlagAction action = new LinkerFlagAction(this, visible);
      this.postAction(action);
   }

   @Override
   public final void setSeatState(int state, String id) {
   }

   @Override
   public final void onUserEvent(long time, int code, LinkUserEvent event) {
   }

   @Override
   public final void updateUserMap(Map<String, StreamStateEntry> map) {
   }

   @Override
   public final void onNetworkChanged(boolean connected) {
      LinkerFlagActionC action = new LinkerFlagActionC(this, connected);
      this.postAction(action);
   }

   @Override
   public final SeiResult buildRequest(List<SeiItem> items, LinkMicBizRtcSeiConfig config) {
      // Reaches the linker even after disposal. buildRequestList returns null in that case.
      return this.linker.buildRequest(items, config);
   }

   @Override
   public final Long findTimestamp(long targetUserId) {
      String message = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("try to get selfWillJoinLinkedTimeWithTargetUser with ").append(targetUserId));
      LinkLogger.logWithLevel(6, message, "MultiLinker[Biz]");
      // Always null here; only the request is logged.
      return null;
   }

   @Override
   public final SeiResult buildRequestList(List<SeiItem> items, LinkMicRustLayoutBizSeiConfig config) {
      SeiResult result;
      if (this.disposed) {
         result = null;
      } else {
         result = this.linker.buildRequestList(items, config);
      }

      return result;
   }

   @Override
   public final void handleGift(LinkMicKickoutAllGuestsParam param, RequestResultListener listener) {
      LinkerItemActionI action = new LinkerItemActionI(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final int indexOfRequest(String id) {
      LinkerKeyIntGetter query = new LinkerKeyIntGetter(this, id);
      Throwable trace = captureStack();
      // A disposed wrapper returns -1, boxed to share the Object result.
      Object result = -1;
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return ((Number)result).intValue();
   }

   @Override
   public final List<RankItem> getRanking() {
      Object result = EmptyItemList.INSTANCE;
      LinkUserQuery query = new LinkUserQuery(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<RankItem>)result;
   }

   @Override
   public final List<LinkMicLinkUser> getLinkedUsers() {
      return EmptyItemList.INSTANCE;
   }

   @Override
   public final boolean isLinkActive() {
      // Reads the linker directly with no disposed check and no main-thread assertion, as
      // getSessionId and getRtcDispatcher also do.
      LinkMicMultiLinker multiLinker = this.linker;
      return multiLinker.isLinkActive();
   }

   @Override
   public final List<LinkMicLinkUser> getLinkList() {
      LinkLogger.assertMainThread();
      Object result = EmptyItemList.INSTANCE;
      GuestCountQuery query = new GuestCountQuery(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<LinkMicLinkUser>)result;
   }

   @Override
   public final void registerListeners(CohostListener4 listener, List listeners) {
      // The list is passed before the single listener in the action's constructor.
      LinkMicStopAction action = new LinkMicStopAction(this, listeners, listener);
      this.postAction(action);
   }

   @Override
   public final String getSessionId() {
      return this.linker.getSessionId();
   }

   @Override
   public final LinkMicRtcDispatcher getRtcDispatcher() {
      return this.linker.getRtcDispatcher();
   }

   @Override
   public final List<LinkMicLinkUser> fetchUsers() {
      Object result = EmptyItemList.INSTANCE;
      RoomStateQuery query = new RoomStateQuery(this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (List<LinkMicLinkUser>)result;
   }

   @Override
   public final boolean hasPendingRequest(String id) {
      Object result = Boolean.FALSE;
      LinkerKeyFlagGetter query = new LinkerKeyFlagGetter(this, id);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      // The result is cast to Boolean and unboxed, so the query must return a non-null Boolean.
      return (Boolean)result;
   }

   @Override
   public final void handleTurnEnd(LinkMicCancelApplyParam param) {
      LinkerEmptyTextAction action = new LinkerEmptyTextAction(this, param);
      this.postAction(action);
   }

   @Override
   public final void reportError(int code, String id, boolean flag) {
      LinkerIdNamedAction action = new LinkerIdNamedAction(this, code, flag, id);
      this.postAction(action);
   }

   @Override
   public final int indexOfUser(String id) {
      // When disposed, returns the int code for Undefined. LinkerStateQuery applies the same
      // conversion to live states.
      Object result = PosIdentityConverter.toUserStateCode(LinkMicUserState.Undefined);
      LinkerStateQuery query = new LinkerStateQuery(this, id);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return ((Number)result).intValue();
   }

   @Override
   public final void setUserList(List<LinkMicLinkUser> users) {
      LinkMicUserListUpdateTask task = new LinkMicUserListUpdateTask(this, users);
      this.postAction(task);
   }

   @Override
   public final void handleTurn(LinkMicCancelApplyParam param, RequestResultListener listener) {
      LinkerItemActionE action = new LinkerItemActionE(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void setUserMuted(String source, boolean flag) {
      // Logged as an unsupported call with the source appended; the flag is ignored.
      LinkLogger.logError(100001, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("multi linker but call dispose, source ").append(source)), "Linker[Biz]");
   }

   @Override
   public final void removeUserById(String id) {
      LinkLogger.logError(100001, "multi linker but call clearCrossStates", "Linker[Biz]");
   }

   @Override
   public final boolean isUserLinked(String id) {
      Object result = Boolean.FALSE;
      LinkerKeyGetter query = new LinkerKeyGetter(this, id);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
      } else {
         result = query.invoke();
      }

      return (Boolean)result;
   }

   @Override
   public final void attachLayout(LayoutProvider3 provider) {
      // Runs synchronously on the calling thread instead of being posted, with no main-thread
      // assertion. A disposed wrapper skips it after logging the stack.
      LayoutAttachAction action = new LayoutAttachAction(provider, this);
      Throwable trace = captureStack();
      if (this.disposed) {
         LinkLogger.logStackTrace(trace);
         return;
      }

      action.invoke();
   }

   @Override
   public final void setLocked(boolean locked) {
      LinkerFlagActionB action = new LinkerFlagActionB(this, locked);
      this.postAction(action);
   }

   @Override
   public final void handleAck(LinkMicInviteParam param, RequestResultListener listener) {
      LinkerItemActionG action = new LinkerItemActionG(this, param, listener);
      this.postAction(action);
   }

   @Override
   public final void rechargeGroupList(LinkMicCompensateGroupListChangeParam param, RequestResultListener listener) {
      LinkLogger.logError(100001, "multi linker but call rechargeGroupList", "Linker[Biz]");
   }

   public MultiLinkerWrapper(LinkMicMultiLinker linker, boolean strictMode) {
      this.linker = linker;
      this.strictMode = strictMode;
      // Each wrapper creates its own start task, which waits in pendingCallback until
      // configureStream takes it.
      this.pendingCallback = new AtomicReference<>(new LinkMicMultiLinkerStartTask(this));
   }
}
