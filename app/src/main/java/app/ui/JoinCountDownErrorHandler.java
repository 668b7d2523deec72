/*
 * Error callback for the join countdown text update: it casts the incoming object to Throwable and
 * logs it as an error between trace begin and end markers; one shared instance is exposed.
 */
package app.ui;

public final class JoinCountDownErrorHandler<T> implements Consumer2 {
  
  public static final JoinCountDownErrorHandler instance = new JoinCountDownErrorHandler();
  
  @Override
  public final void accept(Object object) {
    TraceLogger.begin("MultiTopLiveDistributeAssem@a2ba.setJoinCountDownText$2");
    Throwable throwable = (Throwable)object;
    Logger20.error("MultiTopLiveDistributeAssem", "setJoinCountDownText failed", throwable);
    TraceLogger.end("MultiTopLiveDistributeAssem@a2ba.setJoinCountDownText$2");
  }
}
