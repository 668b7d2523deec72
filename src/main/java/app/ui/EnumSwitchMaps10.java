/*
 * Holds four lookup tables that turn enum constants into small case numbers starting at 1, filled
 * once when the class is first initialised. Each table is indexed by a constant's ordinal. Listed
 * constants get consecutive numbers in listing order, and every other slot stays 0. Each store has
 * its own try, so a constant missing at run time raises NoSuchFieldError, which only leaves its
 * slot at 0 instead of failing initialisation.
 */
package app.ui;

public final class EnumSwitchMaps10 {
  /**
   * Indexed by QuickStartFSM ordinal: eight start types map to 1 through 8, for example
   * TYPE_AUTO_START_WHEN_END gives 2.
   */
  public static final int[] $SwitchMap$app$ui$QuickStartFSM;
  /**
   * Indexed by QuickStopReason ordinal: fourteen reasons map to 1 through 14, for example
   * ROOM_CLOSE gives 7.
   */
  public static final int[] $SwitchMap$app$ui$QuickStopReason;
  /**
   * Only Finished (1) and Linked (2) are mapped; any other LinkPhase constant reads 0.
   */
  public static final int[] $SwitchMap$app$ui$LinkPhase;
  /**
   * Only CoHostStatus.NONE maps to 1; every other status reads 0.
   */
  public static final int[] $SwitchMap$app$ui$CoHostStatus;

  static {
    // Sized by the enum's current constant count, so every ordinal is a valid index.
    int[] startMap = new int[QuickStartFSM.values().length];
    try {
      startMap[QuickStartFSM.TYPE_INVITEE_LIST_DIALOG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      startMap[QuickStartFSM.TYPE_AUTO_START_WHEN_END.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      startMap[QuickStartFSM.TYPE_RETRY_BY_KEEP_ALIVE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      startMap[QuickStartFSM.TYPE_GROUP_CHANNEL_ID_CHANGE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      startMap[QuickStartFSM.TYPE_RESTART_QUICK_COHOST_WHEN_CONNECTED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      startMap[QuickStartFSM.TYPE_TEAM_PAIR_BUTTON_CLICK.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      startMap[QuickStartFSM.TYPE_TEAM_PAIR_SYNC_STATE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      startMap[QuickStartFSM.TYPE_QUICK_BATTLE_BUTTON_CLICK.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$QuickStartFSM = startMap;
    int[] stopMap = new int[QuickStopReason.values().length];
    try {
      stopMap[QuickStopReason.CANCEL_BUTTON_CLICKED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.CANCEL_AUTO_RESTART_QUICK_COHOST.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.WITHDRAW_QUICK_CO_HOST_TO_INVITE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.WITHDRAW_QUICK_CO_HOST_TO_APPLY.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.WITHDRAW_QUICK_CO_HOST_AND_INVITE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.GROUP_CHANNEL_ID_CHANGED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.ROOM_CLOSE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.KEEP_ALIVE_MAX_RETRY.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.TEAM_PAIR_SYNC_STATE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.TEAM_PAIR_STOP_BUTTON_CLICKED.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.TEAM_PAIR_TIMED_OUT.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.QUICK_BATTLE_STOP_BUTTON_CLICKED.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      stopMap[QuickStopReason.CO_HOST_WITH_GUESTS_START.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$QuickStopReason = stopMap;
    int[] phaseMap = new int[LinkPhase.values().length];
    try {
      phaseMap[LinkPhase.Finished.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      phaseMap[LinkPhase.Linked.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$LinkPhase = phaseMap;
    int[] statusMap = new int[CoHostStatus.values().length];
    try {
      statusMap[CoHostStatus.NONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$CoHostStatus = statusMap;
  }
}
