/*
 * Adapter that turns native auto-cut callbacks into AutoCutComponent calls, attaching the same
 * request params to each. Native containers such as VecMeta, VecStr and string maps are converted
 * into Java collections first. Progress callbacks are only logged. The dispatch matches
 * RequestNleModelCollector's handling of flow states, so the component receives the same calls
 * whichever path delivers the result.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr;
import com.bytedance.ies.smartmovie.jni.VecMeta;
import com.bytedance.ies.smartmovie.jni.VecStr;

import java.util.List;
import java.util.Map;

public final class NleModelCallback2 extends AutoCutCallback {
   public final AutoCutComponent component;
   public final RequestNLEModelParams requestContext;
   public NleModelCallback2(AutoCutComponent autoCutComponent, RequestNLEModelParams params, List stats) {
      super(stats, true);
      this.component = autoCutComponent;
      this.requestContext = params;
   }

   @Override
   public final void onTemplateSelected(String templateName) {
      component.onTemplateSelected(templateName, requestContext);
   }

   @Override
   public final void onSuccess(NLEModel model, Map<String, String> map) {
      component.onRestored(model, requestContext, map);
   }

   @Override
   public final void onError(int errorCode, int stage, String message) {
      // Errors carry no request params; the stage and two trailing nulls go straight through,
      // where the collector boxes its stage.
      component.onCompressError(errorCode, stage, message, null, null);
   }

   @Override
   public final void onCompressDone(VecMeta meta) {
      // Null metadata stays null instead of being converted.
      component.onCompressed(meta != null ? MetaConverter.fromVecMeta(meta) : null, requestContext);
   }

   @Override
   public final void onCompressProgress(float progress) {
      StringBuilder sb = new StringBuilder();
      sb.append("AutoCutComponent requestNLEModel onCompressProgress progress: ");
      sb.append(progress);
      AutoCutLauncher.log(LogLevel.LEVEL_INFO, sb.toString());
   }

   @Override
   public final void onFailure(String urs, int code, String message, UnorderedMapStrStr params) {
      // Native params become a mutable Java map, and null stays null.
      component.onRequestFailure(urs, code, message, params != null ? MapUtilsKt.toMutableMap(params) : null, requestContext);
   }

   @Override
   public final void onFetchProgress(float progress) {
      StringBuilder sb = new StringBuilder();
      sb.append("AutoCutComponent requestNLEModel onFetchProgress: progress = ");
      sb.append(progress);
      AutoCutLauncher.log(LogLevel.LEVEL_INFO, sb.toString());
   }

   @Override
   public final void onNeedFetch(VecStr resources) {
      // Native resource list converted to a Java list; null is passed on as null.
      component.onNeedFetch(resources != null ? ListUtils17.toList(resources) : null, requestContext);
   }

   @Override
   public final void onResponse(NLEModel model, UnorderedMapStrStr params) {
      // The base behaviour runs first, before the component is told about the fetched model.
      super.onResponse(model, params);
      AutoCutComponent target = component;
      RequestNLEModelParams context = requestContext;
      Map map;
      if (params != null) {
         map = MapUtilsKt.toMutableMap(params);
      } else {
        map = null;
      }

      target.onModelFetched(model, map, context);
   }
}
