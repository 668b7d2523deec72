/*
 * Handles a captured bitmap after translated template texts are updated, in one of two variants
 * chosen by kind. Both return null and do nothing when the bitmap in template is null; otherwise
 * they first log the translated text list. Kind 0 records editor details on a TemplateDraft, saves
 * the bitmap as its content image, and returns the draft. Kind 1 hands the draft and bitmap to a
 * Function2 and returns its result.
 */
package Y;

import X.DraftCacheManager;
import X.StickerEditor;
import X.StringBuilderUtils;
import X.TemplateDraft;
import X.TemplateEditPanel;
import X.TemplateLogger;
import X.TraceLogger;

import android.graphics.Bitmap;

import com.bytedance.ies.nle.editor_jni.NLEBranch;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLENode;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function2;

public class TemplateBitmapCallable implements Callable<Object> {
   public Object templateData;
   /**
    * Holds the captured Bitmap, possibly null; templateData holds the translated text list, and
    * target is a TemplateEditPanel for kind 0 or a Function2 for kind 1.
    */
   public Object template;
   public final int kind;
   public Object target;
   public Object draftItem;

   public TemplateBitmapCallable(Object template, Object templateData, Object target, Object draftItem, int kind) {
      this.kind = kind;
      this.template = template;
      this.templateData = templateData;
      this.target = target;
      this.draftItem = draftItem;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            return captureTemplate(this);
         }
         case 1: {
            return captureNoticeboard(this);
         }
         default: {
            return null;
         }
      }
   }

   public static final Object captureTemplate(TemplateBitmapCallable task) {
       TraceLogger.begin("TemplateEditDialog@1fb0.updateTranslatedTextsAndCapture$1$1$1");
       Bitmap bitmap = (Bitmap) task.template;
       TemplateDraft draft;
       if (bitmap != null) {
           List translatedTextList = (List) task.templateData;
           TemplateEditPanel panel = (TemplateEditPanel) task.target;
           draft = (TemplateDraft) task.draftItem;
           TemplateLogger.info("starling_template",
                   StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                           "get bitmap successfully, translatedTextList: ")
                           .append(translatedTextList)));
           StickerEditor presenter = panel.presenter;
           NLEEditor nleEditor = presenter.nleEditor;
           // Each read of presenter.nleEditor is null-checked on its own; with no editor, both
           // calls are skipped and editorId and nodeUuid end up as empty strings.
           if (nleEditor != null) {
                nleEditor.LIZJ();
           }

           nleEditor = presenter.nleEditor;
           if (nleEditor != null) {
               nleEditor.LJ();
           }

           // The draft is changed in place before saving, so the caller sees the new timestamp,
           // editorId and nodeUuid on the returned object.
           draft.timestamp = System.currentTimeMillis();
           nleEditor = presenter.nleEditor;
           String uuidString = "";
           String scope;
           if (nleEditor == null || (scope = nleEditor.LJIILL()) == null) {
               scope = "";
           }
           draft.editorId = scope;
           nleEditor = presenter.nleEditor;
           // Walks from the editor through LJII, LIZ and getUUID; a null at any step leaves
           // nodeUuid as the empty string.
           if (nleEditor != null) {
               NLEBranch currentBranch;
               if ((currentBranch = nleEditor.LJII()) != null) {
                   NLENode editorEntity;
                   if ((editorEntity = currentBranch.LIZ()) != null) {
                       String editorUuid;
                       if ((editorUuid = editorEntity.getUUID()) != null) {
                           uuidString = editorUuid;
                       }
                   }
               }
           }

           draft.nodeUuid = uuidString;
           // Saving comes after all three draft fields are set, so saveContentImage receives the
           // updated draft along with the bitmap.
           DraftCacheManager.holder.get().saveContentImage(draft, bitmap);
       } else {
           draft = null;
       }

       TraceLogger.end("TemplateEditDialog@1fb0.updateTranslatedTextsAndCapture$1$1$1");
       return draft;
   }

   public static final Object captureNoticeboard(TemplateBitmapCallable task) {
       TraceLogger.begin("NoticeboardEditorOfficial@51cd.updateTranslatedTextsAndCapture$1$2$1");
       Bitmap bitmap = (Bitmap) task.template;
       Object valueOf = null;
       if (bitmap != null) {
           List translatedTextList = (List) task.templateData;
           Function2 action = (Function2) task.target;
           TemplateDraft draft = (TemplateDraft) task.draftItem;
           TemplateLogger.info("starling_template",
                   StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(
                           "get bitmap successfully, translatedTextList: ")
                           .append(translatedTextList)));
           // The Function2 receives the draft first and the bitmap second, and its return value,
           // possibly null, becomes the result of call.
           valueOf = action.invoke(draft, bitmap);
       }
       TraceLogger.end("NoticeboardEditorOfficial@51cd.updateTranslatedTextsAndCapture$1$2$1");
       return valueOf;
   }
}
