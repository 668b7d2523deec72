/*
 * Abstract message base that holds room id, placeholder, base info and sink, starts at shared
 * defaults, and is refilled from a BaseBattleState by copyFrom, which assigns all four fields as
 * references.
 */
package app.ui;

public abstract class MessageBase {
   public String roomId;
   public Object placeholder;
   public CompetitionBaseInfo baseInfo;
   public BizExtra2 sink;

   public MessageBase() {
      this.roomId = "-10000";
      this.placeholder = SharedPlaceholders.EMPTY;
      this.baseInfo = CompetitionBaseInfo.DEFAULT_INFO;
      DefaultMatchState.INSTANCE.getClass();
      this.sink = DefaultMatchState.defaultBizExtra;
   }

   public final void copyFrom(BaseBattleState state) {
      this.roomId = state.roomId;
      this.placeholder = state.placeholder;
      this.baseInfo = state.baseInfo;
      this.sink = state.sink;
   }
}
