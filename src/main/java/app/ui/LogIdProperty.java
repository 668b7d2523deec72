/*
 * Shared reference that returns the logId string of a PipoAuthState; other state types fail the
 * cast.
 */
package app.ui;

public final class LogIdProperty extends StatePropertyReference{
   public static final LogIdProperty INSTANCE = new LogIdProperty();
   @Override
   public final Object get(Object state){
      return ((PipoAuthState)state).logId;
   }

   public LogIdProperty(){
      super(PipoAuthState.class, "logId", "getLogId()Ljava/lang/String;", 0);
   }
}
