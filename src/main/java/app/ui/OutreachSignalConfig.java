/*
 * Handles an in-app push by reading its "dynamic_inapp_push_info" object, mapping it to an
 * AlveVexMessage with Gson, and sending an AlveVexRequest built from the message's type, label,
 * config, UI template, parsed event map and extras. Each early exit is reported through
 * SlardarProducer.sr under the tag "OutreachSignalRegistryConfig", and parse failures are absorbed
 * rather than thrown.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;

import java.util.Map;

public final class OutreachSignalConfig
  extends FetchResultListenerBase
{
  @Override
  public final void onInAppPushReceived(ErrorResult12 paramErrorResult, String paramString, JsonObject paramJsonObject, Map<String, Object> paramMap)
  {
    int i = FamiliarDetector.reportSkipCount;
    StringBuilder localStringBuilder = StringBuilderOpt.get();
    localStringBuilder.append("in-app push receive info ");
    localStringBuilder.append(paramJsonObject);
    SlardarProducer.sr("OutreachSignalRegistryConfig", StringBuilderOpt.release(localStringBuilder));
    // getAsJsonObject returns null when the key is absent, which ends handling here.
    JsonObject localJsonObject = paramJsonObject.getAsJsonObject("dynamic_inapp_push_info");
    if (localJsonObject == null)
    {
      SlardarProducer.sr("OutreachSignalRegistryConfig", "return by missing key dynamic_inner_push_info");
      return;
    }
    Map localMap = null;
    AlveVexMessage localAlveVexMessage;
    // A malformed payload becomes a null message, which then falls through to the ui-or-config
    // report below.
    try
    {
      localAlveVexMessage = new Gson().fromJson(localJsonObject, AlveVexMessage.class);
    }
    catch (Exception localException)
    {
      localAlveVexMessage = null;
    }
    AlveVexUITemplate localAlveVexUITemplate;
    AlveVexConfig localAlveVexConfig;
    if (localAlveVexMessage != null)
    {
      localAlveVexUITemplate = localAlveVexMessage.getUiTemplate();
      localAlveVexConfig = localAlveVexMessage.getConfig();
    }
    else
    {
      localAlveVexUITemplate = null;
      localAlveVexConfig = null;
    }
    // Both the UI template and the config must be present; a message missing either is reported,
    // not sent.
    if ((localAlveVexUITemplate != null) && (localAlveVexConfig != null))
    {
      String mobEventJsonStr = localAlveVexMessage.getMobEventJsonStr();
      // Without an event string the map stays null and is passed to the request as null; a string
      // that fails to parse is replaced by an empty map instead.
      if (mobEventJsonStr != null) {
        try
        {
          localMap = (Map)new Gson().fromJson(mobEventJsonStr, Map.class);
        }
        catch (Exception localException)
        {
          i = FamiliarDetector.reportSkipCount;
          localStringBuilder = StringBuilderOpt.get();
          localStringBuilder.append("parse mob string error ");
          localStringBuilder.append(mobEventJsonStr);
          SlardarProducer.sr("OutreachSignalRegistryConfig", StringBuilderOpt.release(localStringBuilder));
          localMap = MapUtilsKt.emptyMap();
        }
      }
      int type = localAlveVexMessage.getType();
      String label = localAlveVexMessage.getLabel();
      // A missing label is sent as an empty string.
      String str = label == null ? "" : label;
      Map<String, Object> extrasMap = localAlveVexMessage.getExtrasMap();
      new AlveVexRequest(type, str, localAlveVexConfig, localAlveVexUITemplate, localMap, extrasMap, 268).send();
      return;
    }
    i = FamiliarDetector.reportSkipCount;
    localStringBuilder = StringBuilderOpt.get();
    localStringBuilder.append("return by ui or config is null ");
    localStringBuilder.append(localAlveVexUITemplate);
    localStringBuilder.append(", ");
    localStringBuilder.append(localAlveVexConfig);
    SlardarProducer.sr("OutreachSignalRegistryConfig", StringBuilderOpt.release(localStringBuilder));
  }
}
