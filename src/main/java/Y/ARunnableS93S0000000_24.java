/*
 * Two UI jobs behind one Runnable selected by type. Type 0 posts null to the shared
 * "LiveBroadcastPageEnter" LiveData, type 1 hides the tab view, and any other value does nothing.
 * Both jobs trace their work and rethrow only the errors ExceptionFilter does not swallow.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.LiveDataCacheHolder;
import app.ui.TraceLogger;
import app.ui.ViewClickHelper2;

public class ARunnableS93S0000000_24 implements Runnable {
  public final int type;

  public ARunnableS93S0000000_24(int i) {
    this.type = i;
  }

  public static final void liveBroadcastPageEnterTask(ARunnableS93S0000000_24 runnable) {
    TraceLogger.begin("LiveBroadcastActivity@bdab.<field>$2");
    try {
      // postValue hands the null to the main thread, so observers receive it after this call
      // returns rather than during it.
      LiveDataCacheHolder.cache.getOrCreateLiveData("LiveBroadcastPageEnter").postValue(null);
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("LiveBroadcastActivity@bdab.<field>$2");
  }

  public static final void tabVisibleChangeTask(ARunnableS93S0000000_24 runnable) {
    TraceLogger.begin("InteractionFragment@9cfb.tabVisibleChange$1");
    try {
      // The visibility change is applied to whatever view getTabView returns.
      ViewClickHelper2.setVisible(ViewClickHelper2.getTabView(), false);
    } catch (Throwable th) {
      if (!ExceptionFilter.shouldSwallow(th)) {
        throw th;
      }
    }
    TraceLogger.end("InteractionFragment@9cfb.tabVisibleChange$1");
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.type) {
      case 0: {
        liveBroadcastPageEnterTask(this);
        return;
      }
      case 1: {
        tabVisibleChangeTask(this);
        return;
      }
      default:
        return;
    }
  }

  @Override
  public String toString() {
    // Produces the type, an underscore and Object.toString, for example
    // "1_Y.ARunnableS93S0000000_24@4554617c".
    return this.type + "_" + super.toString();
  }
}
