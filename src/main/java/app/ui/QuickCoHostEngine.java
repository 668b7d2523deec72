/*
 * Runs the quick co-host state machine. It holds the current state and routes link messages, join
 * messages, rematch, termination, battle exit and stop calls to it, doing nothing when there is no
 * state. transit is the only method that changes currentState. It rejects a repeat of the current
 * status or a move the current state vetoes, builds the next state through the tracker, releases
 * the old one and reports the new status to the delegate. The constructor performs the first
 * transit to NONE, so the delegate's NONE reset also runs at creation.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.QuickCohostSwitchPoolEnable;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class QuickCoHostEngine implements QuickCoHostContext {
  public final QuickCoHostModel model;
  
  public final StateTrackerBase stateTracker;
  
  public final StateFactory stateFactory;
  
  public final QuickCoHostEngineDelegate delegate;
  
  public final DataChannel dataChannel;
  
  public final Room roomInfo;
  
  public String sessionId;
  
  public QuickCoHostState<? extends SeiBase> currentState;
  
  /**
   * Scene value kept alongside the model's type; setCohostStatus keeps the two in step.
   */
  public CoHostScene cohostStatus;
  
  public QuickCoHostEngine(Room room, QuickCoHostModel quickCoHostModel, StateTracker stateTracker, QuickCoHostStateFactory quickCoHostStateFactory, QuickCoHostDelegate quickCoHostDelegate, DataChannel dataChannel) {
    this.roomInfo = room;
    this.model = quickCoHostModel;
    this.stateTracker = stateTracker;
    this.stateFactory = quickCoHostStateFactory;
    this.delegate = quickCoHostDelegate;
    this.dataChannel = dataChannel;
    this.sessionId = "";
    this.cohostStatus = CoHostScene.UNKNOWN;
    // Runs while currentState is still null, so the same-status check cannot reject it and the
    // first state is built here.
    transit(CoHostStatus.NONE, null, AutoMatchFailReason.INITIALIZE);
  }
  
  @Override
  public CoHostStatus getStatus() {
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null) {
      CoHostStatus coHostStatus = quickCoHostState.getStatus();
      if (coHostStatus != null)
        return coHostStatus; 
    } 
    return CoHostStatus.NONE;
  }
  
  @Override
  public QuickCoHostModel getModel() {
    return this.model;
  }
  
  @Override
  public StateFactory getStateFactory() {
    return this.stateFactory;
  }
  
  @Override
  public DataChannel getDataChannel() {
    return this.dataChannel;
  }
  
  @Override
  public QuickCoHostEngineDelegate getDelegate() {
    return this.delegate;
  }
  
  @Override
  public Room getRoomInfo() {
    return this.roomInfo;
  }
  
  @Override
  public String getSessionId() {
    return this.sessionId;
  }
  
  @Override
  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }
  
  @Override
  public CoHostScene getCohostStatus() {
    return this.cohostStatus;
  }
  
  @Override
  public void setCohostStatus(CoHostScene coHostScene) {
    this.cohostStatus = coHostScene;
    QuickCoHostModel quickCoHostModel = this.model;
    // The model setter is called only when the scene actually differs from the model's type.
    if (coHostScene != quickCoHostModel.type)
      quickCoHostModel.setType(coHostScene); 
  }
  
  @Override
  public void onMessage(LinkMessage linkMessage) {
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.handleLinkMessage(linkMessage); 
  }
  
  public final void onRematch() {
    Logger.debug("QuickCoHostEngine", "onQuickCoHostSystemRematch current status = " + getStatus());
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.onInvite(); 
  }
  
  public final void onTerminated(CoHostAction coHostAction) {
    Logger.warn("QuickCoHostEngine", "onQuickCoHostTerminated, current status = " + getStatus() + " exitType = " + coHostAction);
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.onFinish(coHostAction); 
  }
  
  @Override
  public boolean isPoolSwitchDisabled() {
    boolean bool;
    // Inverts the switch-pool setting: switching is reported disabled exactly when the setting is
    // not true.
    if (!((Boolean)QuickCohostSwitchPoolEnable.INSTANCE.isTrue()).booleanValue()) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public void onLinkMessage(LinkMessage linkMessage) {
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.onStop(); 
  }
  
  @Override
  public void handleEvent(MHJoinMessage joinMessage) {
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.onAction(joinMessage); 
  }
  
  @Override
  public void handleCohostEvent(MHJoinMessage joinMessage) {
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.onUpdate(); 
  }
  
  @Override
  public boolean transit(CoHostStatus newStatus, Object params, AutoMatchFailReason source) {
    CoHostStatus currentStatus;
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    // currentStatus is used only in log text and reads NONE when no state exists.
    if (quickCoHostState == null || (currentStatus = quickCoHostState.getStatus()) == null) {
      currentStatus = CoHostStatus.NONE;
    } 
    quickCoHostState = this.currentState;
    // A missing state compares as null, so the constructor's first move to NONE is not treated as
    // a repeat.
    if ((quickCoHostState != null ? quickCoHostState.getStatus() : null) == newStatus) {
      Logger.warn("QuickCoHostEngine", "transit return by same status, current status is " + currentStatus);
      return false;
    } 
    quickCoHostState = this.currentState;
    // The current state may veto the move through canTransition, given both the target status and
    // the reason.
    if (LiveUtilsKt.isFalse(quickCoHostState != null ? Boolean.valueOf(quickCoHostState.canTransition(newStatus, source)) : null)) {
      Logger.warn("QuickCoHostEngine", "transit cannot transit from " + currentStatus + " to " + newStatus);
      return false;
    } 
    // params goes to the tracker unchanged, together with this engine, to build the next state.
    QuickCoHostStateBase nextState = this.stateTracker.create(newStatus, this, params);
    StringBuilder stringBuilder = new StringBuilder("updateState, current state ");
    quickCoHostState = this.currentState;
    stringBuilder.append(quickCoHostState != null ? quickCoHostState.getStatus() : null);
    stringBuilder.append(" new state ");
    stringBuilder.append(nextState != null ? nextState.status : null);
    stringBuilder.append(" source ");
    stringBuilder.append(source);
    Logger.debug("QuickCoHostEngine", stringBuilder.toString());
    // Order matters here. The old state is released before onIdle and before currentState is
    // replaced. Only then is the delegate told the new status, and that is where the NONE reset
    // runs.
    if (this.currentState != null)
      this.currentState.onRelease(); 
    this.delegate.onIdle();
    this.currentState = nextState;
    this.delegate.onEngineStatusChanged(nextState.status, source);
    return true;
  }
  
  @Override
  public void onBattleExit(Integer battleResult, CoHostAction coHostAction, BattleGamePlayContent battleGamePlayContent) {
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.onQuickCoHostFinish(battleResult, coHostAction, battleGamePlayContent); 
    // The delegate's onPairSuccess runs even when no state exists, ending the pairing flow and
    // disposing the keep-alive timers.
    this.delegate.onPairSuccess();
  }
  
  @Override
  public void stop() {
    QuickCoHostState<? extends SeiBase> quickCoHostState = this.currentState;
    if (quickCoHostState != null)
      quickCoHostState.onPrepared(); 
    // As in onBattleExit, the delegate cleanup runs whether or not a state is present.
    this.delegate.onPairSuccess();
  }
}
