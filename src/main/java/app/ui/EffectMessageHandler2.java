/*
 * Intercepts sticker component requests and keeps the state of the current effect up to date.
 * bindResult records the bound effect's id. onMessageReceived later turns a matching effect
 * message into a JSON string stored in lastResult, or passes the message to a coroutine. The
 * constructor subscribes to three record panel events at the CREATED lifecycle state. It then
 * launches MessageCoroutine in the lifecycle scope on the chosen dispatcher. Messages are dropped
 * until bindResult has set an id; clearCachedEffect resets the id, the result and the cache
 * together.
 */
package app.ui;

import Y.AObjectS225S0100000_6;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class EffectMessageHandler2
  extends AbstractEffectInterceptor
  implements AigcMessageListener
{
  public final ConcurrentHashMap<String, Object> cache;
  /**
   * Null until bindResult runs and again after clearCachedEffect; while it is null,
   * onMessageReceived does nothing.
   */
  public String currentEffectId;
  /**
   * Holds the last built JSON text of the effect id plus its state, and is overwritten by each
   * accepted message.
   */
  public String lastResult;
  public final LifecycleOwner lifecycleOwner;
  public final ValueSource<Boolean> enabledState;
  public CoroutineContextHolder4 coroutineContext;
  public final ShortVideoContext shortVideoContext;
  
  public EffectMessageHandler2(ShortVideoContext shortvideocontext, LifecycleOwner lifecycleowner, ValueHolder7 valueholder, RecordPanelApi recordpanelapi)
  {
    this.shortVideoContext = shortvideocontext;
    this.lifecycleOwner = lifecycleowner;
    this.enabledState = valueholder;
    // The dispatcher defaults to main and is switched to IO only when the config flag is true.
    // This has to happen before the launch below, because the coroutine takes the context at
    // launch time.
    this.coroutineContext = CoroutineDispatchers.mainDispatcher;
    recordpanelapi.getTimeSpeedEvent().observe(lifecycleowner, Lifecycle.State.CREATED, new AObjectS225S0100000_6(this, 9));
    recordpanelapi.getShowFocusEvent().observe(lifecycleowner, Lifecycle.State.CREATED, new AObjectS225S0100000_6(this, 10));
    recordpanelapi.getZoomEvent().observe(lifecycleowner, Lifecycle.State.CREATED, new AObjectS225S0100000_6(this, 11));
    if (((Boolean)ConfigEntry3922.lazyValue.getValue()).booleanValue())
    {
      ToolsLog.info("MEMORY_LEAK", "EffectMessagePassThroughHandler coroutine context change ");
      this.coroutineContext = IoDispatcher.INSTANCE.getDispatcher();
    }
    CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleowner), this.coroutineContext, null, new MessageCoroutine(this, null), 2);
    this.cache = new ConcurrentHashMap();
  }
  
  @Override
  public final boolean matchesRequest(ComponentRequest request)
  {
    // Accepts every request, so this interceptor is bound to whatever effect is applied.
    return true;
  }
  
  @Override
  public final void clearCachedEffect()
  {
    currentEffectId = null;
    lastResult = null;
    cache.clear();
  }
  
  @Override
  public final void bindResult(StickerHandleResult result, ComponentRequest request)
  {
    // request.effect must be non-null; whichever call comes last decides the id that later
    // messages are tagged with.
    currentEffectId = request.effect.getEffectId();
  }
  
  @Override
  public final void onMessageReceived(int messageType, int arg1, int arg2, String payload)
  {
    try
    {
      // The id is copied to a local first, so a concurrent clearCachedEffect cannot null it
      // between the check and its use.
      String effectId = currentEffectId;
      // All four must hold: the message type, a non-null payload, a bound effect and an enabled
      // state. If any one fails, the message is ignored without error.
      if (messageType == 24577&&payload != null&&effectId != null&&enabledState.getValue().booleanValue()) {
        if (ScrollGate.isEnabled()) {
          // In this branch lastResult is not touched here; the payload and the captured id are
          // handed to a coroutine on FriendsEffectHelper's executor.
          CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FriendsEffectHelper.executor), null,null, new EffectRequestBlock(new EffectRequestCoroutine(payload, this, effectId, null), null), 3);
        }
        else
        {
          JSONObject object = new JSONObject();
          // optString yields an empty string when "params" is missing, so the length check skips
          // such payloads. For example, {"params":"{\"a\":1}"} with id 42 gives
          // {"effect_id":"42","effect_state_json":"{\"a\":1}"}.
          String effectStateJson = new JSONObject(payload).optString("params");
          if ((effectStateJson).length() > 0) {
            object.put("effect_id", effectId);
            object.put("effect_state_json", effectStateJson);
            lastResult = ViewUtils5.jsonToString(object);
          }
        }
      }
    }
    catch (Throwable error)
    {
      // A malformed payload raises JSONException, which reaches the caller as it is, without being
      // wrapped.
      throw rethrow(error);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
