/*
 * Mutable base for message states that holds a start time, placeholder, base info, message type
 * and sink; CompetitionSession.copyFrom reads all five.
 */
package app.ui;

public class BaseState5 {
   public long startTime;
   public Object placeholder;
   public CompetitionBaseInfo baseInfo;
   public CompetitionType messageType;
   public BizExtra2 sink;

   public BaseState5() {
      this.startTime = -10000L;
      this.placeholder = SharedPlaceholders.EMPTY;
      this.baseInfo = CompetitionBaseInfo.DEFAULT_INFO;
      this.messageType = CompetitionType.UNKNOWN;
      DefaultMatchState.INSTANCE.getClass();
      this.sink = DefaultMatchState.defaultBizExtra;
   }
}
