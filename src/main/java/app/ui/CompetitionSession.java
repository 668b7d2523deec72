/*
 * Abstract base for competition messages that holds time, placeholder, base info, sink and message
 * type, starts from shared defaults, and can be refilled from a BaseState5.
 */
package app.ui;

public abstract class CompetitionSession {
   public long timestamp;
   public Object placeholder;
   public CompetitionBaseInfo baseInfo;
   public BizExtra2 sink;
   public CompetitionType messageType;

   public CompetitionSession() {
      this.timestamp = -10000L;
      this.placeholder = SharedPlaceholders.EMPTY;
      this.baseInfo = CompetitionBaseInfo.DEFAULT_INFO;
      DefaultMatchState.INSTANCE.getClass();
      this.sink = DefaultMatchState.defaultBizExtra;
      this.messageType = CompetitionType.UNKNOWN;
   }

   public final void copyFrom(BaseState5 state) {
      // startTime becomes timestamp; the other four fields are assigned as references, so the
      // message shares its base info and sink objects with the state.
      this.timestamp = state.startTime;
      this.placeholder = state.placeholder;
      this.baseInfo = state.baseInfo;
      this.sink = state.sink;
      this.messageType = state.messageType;
   }
}
