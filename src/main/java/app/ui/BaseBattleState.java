/*
 * Mutable base that holds the room id, placeholder, base info and sink shared by battle states,
 * each starting at a shared default.
 */
package app.ui;

public class BaseBattleState {
   public String roomId;
   public Object placeholder;
   public CompetitionBaseInfo baseInfo;
   public BizExtra2 sink;

   public BaseBattleState() {
      this.roomId = "-10000";
      this.placeholder = SharedPlaceholders.EMPTY;
      this.baseInfo = CompetitionBaseInfo.DEFAULT_INFO;
      // Dereferences INSTANCE before defaultBizExtra is read, so a null INSTANCE throws here.
      DefaultMatchState.INSTANCE.getClass();
      this.sink = DefaultMatchState.defaultBizExtra;
   }
}
