/*
 * Holds one shared KvAiTaskThrottlerModel, built once at class load with the arguments 30 and 10.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.dm.ai.KvAiTaskThrottlerModel;

public final class AiTaskThrottlerHolder {
  public static final KvAiTaskThrottlerModel throttler = new KvAiTaskThrottlerModel(30, 10);
}
