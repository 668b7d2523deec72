/*
 * Defines the contract every quick co-host state implements. It covers lifecycle hooks, handlers
 * for link, match and invite messages and for multi-host join and reply messages, and exit and
 * finish paths that can take a result callback. It also covers transitions that carry an entrance
 * type and start parameters. canTransition lets a state accept or refuse a move to a given status
 * with a reason, and getStatus reports which status the state stands for.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.model.message.LinkMessage;

import java.util.List;

public interface QuickCoHostState<COORDINATOR extends SeiBase> {

    public void handleMatchMessage(LinkMessage linkMessage);

    public void onUpdate(MHJoinMessage mHJoinMessage);

    /**
     * Receives both the target status and the reason for the move, so a state can decide based on
     * either.
     */
    public boolean canTransition(CoHostStatus coHostStatus, AutoMatchFailReason autoMatchFailReason);

    public void onPrepared();

    public void onExit(CoHostAction coHostAction);

    public void onStart();

    public void onExitWithCallbackAsync(CoHostAction coHostAction, ResultCallback30<SettingsResponse2> resultCallback30);

    public void onRetry();

    public void setStep(StartQuickCoHostParams startQuickCoHostParams);

    public void onInvite();

    public void onFinish(CoHostAction coHostAction);

    public void onTransitionDelayed(EntranceType3 entranceType3, StartQuickCoHostParams startQuickCoHostParams);

    /**
     * Takes an integer exit reason, the action and optional battle play content.
     * QuickCoHostStatePrepared forwards all three to exitMatchPoolDefault.
     */
    public void onQuickCoHostFinish(Integer num, CoHostAction coHostAction, BattleGamePlayContent battleGamePlayContent);

    public void onExitWithCallback(CoHostAction coHostAction, ResultCallback30<SettingsResponse2> resultCallback30);

    public void onRelease();

    public void onEnter();

    public void onAction(MHJoinMessage mHJoinMessage);

    public void onTimeout();

    public void handleLinkMessage(LinkMessage linkMessage);

    public void onTransition(EntranceType3 entranceType3, StartQuickCoHostParams startQuickCoHostParams);

    public void onReset();

    public void onCancel();

    public void reportEvent(String str, List list);

    public CoHostStatus getStatus();

    public void onDestroy();

    public void onError(MHJoinReplyMessage mHJoinReplyMessage);

    public void onStop();

    public void onResume();

    public void onPause();

    public void handleInviteMessage(LinkMessage linkMessage);
}
