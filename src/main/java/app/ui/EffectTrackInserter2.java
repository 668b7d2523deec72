/*
 * Editor operation that adds one effect as its own effect track. It builds a resource node from
 * the effect data and wraps it in an effect segment. Subtype-specific settings come next, followed
 * by metadata extras and the time range on a slot. The slot goes into a new track added to the
 * model. Afterwards the slot's uuid is written back into the effect data, so callers read the uuid
 * only after execute has run.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLELokiResourceProtocol;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLEResourceProtocol;
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect;
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EffectTrackInserter2 extends EditorOperation {
   public final EffectInfo6 effectInfo;

   public EffectTrackInserter2(EffectInfo6 effectInfo) {
      this.effectInfo = effectInfo;
   }

   @Override
   public final void execute(NLEEditor editor) {
      NLEModel model = editor.LJIIIIZZ();
      // When the editor yields no model, nothing is added and the uuid stays unchanged.
      if (model != null) {
         model.getMainTrack().LJIILLIIL();
         EffectInfo6 info = this.effectInfo;
         NLETrackSlot slot = new NLETrackSlot();
         NLESegmentEffect segmentEffect = new NLESegmentEffect();
         NLEResourceNode resourceNode = new NLEResourceNode();
         resourceNode.LJIIL(AudioResourceType.EFFECT);
         resourceNode.LJIIIIZZ(info.resDir);
         String key = info.key;
         String functionResult = null;
         String resourceId;
         if (key == null) {
            resourceId = null;
         } else {
            // The resource id is derived from the effect key through a resource protocol. A null
            // key, or a null result, leaves the id as "".
            NLEResourceProtocol protocol = new NLELokiResourceProtocol(key);
            resourceId = NLEEditorJniJNI.NLEResourceProtocol_toResourceId(protocol.LIZ, protocol);
         }

         String category = "";
         if (resourceId == null) {
            resourceId = "";
         }

         resourceNode.LJIIIZ(resourceId);
         String value = info.name;
         if (value == null) {
            value = "";
         }

         resourceNode.LJIIJ(value);
         // The business resource id extra is only attached when the global debug flag is on.
         if (EditorGlobalConfig.debugEnabled) {
            value = info.bizResId;
            Function1 function = CaptionPairParser.parseFunction;
            if (function != null) {
               functionResult = (String) function.invoke("normal_effect");
            }

            resourceNode.setExtra("biz_res_id", CaptionPairParser.parse(value, functionResult));
         }

         // emptyPlaceholder is always "", so the segment's cache path is set to an empty string.
         value = info.emptyPlaceholder;
         if (value == null) {
            value = "";
         }

         NLEEditorJniJNI.NLESegmentEffect_setCachePath(segmentEffect.LIZJ, segmentEffect, value);
         segmentEffect.LJII(resourceNode);
         value = info.extra;
         if (value != null) {
            NLEEditorJniJNI.NLESegmentEffect_setEffectTag(segmentEffect.LIZJ, segmentEffect, value);
         }

         EffectInfo6 current = this.effectInfo;
         // Advanced effects get the amazing resource tag, their layer on the segment and their
         // depth on the slot. Each adjustment parameter is then added as a name and float pair.
         // For example, {"intensity":0.5} adds intensity=0.5f.
         if (current instanceof AdvancedEffectInfo) {
            AdvancedEffectInfo advanced = (AdvancedEffectInfo) current;
            segmentEffect.LIZIZ().LJIIJJI(ResourceTag.AMAZING);
            segmentEffect.LJI(advanced.selectedLayer);
            slot.setTransformZ(advanced.transformZ);
            JSONObject params = advanced.adjustParams;
            if (params != null) {
               Iterator<String> keys = params.keys();
               if (keys != null) {
                  while (keys.hasNext()) {
                     String paramName = keys.next();
                     JSONObject currentParams = advanced.adjustParams;
                     if (currentParams != null) {
                        Double paramValue = currentParams.optDouble(paramName);
                        if (paramValue != null) {
                           paramValue.doubleValue();
                           NLEStringFloatPair pair = new NLEStringFloatPair();
                           pair.LIZLLL(paramName);
                           pair.LJ((float) paramValue.doubleValue());
                           NLEEditorJniJNI.NLESegmentEffect_addAdjustParams(segmentEffect.LIZJ, segmentEffect, NLEStringFloatPair.LIZ(pair), pair);
                        }
                     }
                  }
               }
            }
         }

         current = this.effectInfo;
         // Normal effects get the normal tag. Base effect data that is neither subtype gets no tag
         // from either branch.
         if (current instanceof NormalEffectInfo) {
            segmentEffect.LIZIZ().LJIIJJI(ResourceTag.NORMAL);
         }

         // Colour, key, type and category are stored as text extras, with a null key or category
         // written as "".
         String extraValue = String.valueOf(this.effectInfo.selectedColor);
         segmentEffect.setExtra("nleExtraEffectSelectedColor", extraValue);
         extraValue = this.effectInfo.key;
         if (extraValue == null) {
            extraValue = "";
         }

         segmentEffect.setExtra("nleExtraEffectKey", extraValue);
         extraValue = String.valueOf(this.effectInfo.type);
         segmentEffect.setExtra("nleExtraEffectType", extraValue);
         extraValue = this.effectInfo.category;
         if (extraValue != null) {
            category = extraValue;
         }

         segmentEffect.setExtra("nleExtraEffectCategory", category);
         slot.LJJIZ(segmentEffect);
         extraValue = String.valueOf(this.effectInfo.originalOrder);
         slot.setExtra("original_effect_order", extraValue);
         slot.setExtra("extra_video_effect_source", "1");
         long endTime = this.effectInfo.endTime;
         long startTime = this.effectInfo.startTime;
         long slotEndTime;
         // Times are multiplied by 1000. An end of -2, or an end equal to the start, is stored as
         // -2. For example, 2000 to 5000 becomes 2,000,000 to 5,000,000, while 3000 to 3000 gets
         // end -2.
         if (endTime != -2L && startTime != endTime) {
            slotEndTime = endTime * 1000L;
         } else {
            slotEndTime = -2L;
         }

         slot.setEndTime(slotEndTime);
         slot.setStartTime(this.effectInfo.startTime * 1000L);
         NLETrack track = new NLETrack();
         track.LJJI(TrackType.EFFECT);
         // The track copies the model's rewind setting only when the track check passes.
         if (TrackCheck.check(track)) {
            track.setRewind(model.getRewind());
         }

         TrackTypeResolver2.resolve(model, track);
         track.setExtra("follow_max", String.valueOf(EditorGlobalConfig.exportEnabled));
         track.setExtra("EffectTrackType", "NORMAL");
         track.LIZIZ(slot);
         model.addTrack(track);
         // The slot's uuid is written back after the track is added to the model.
         this.effectInfo.uuid = slot.getUUID();
      }

   }
}
