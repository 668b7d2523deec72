/*
 * A four-argument function object whose tag, stored with target at construction, selects one of
 * six handlers; each casts the untyped arguments and target to what it expects and returns Unit.
 * Tags 0 and 1 wrap a picked URI in a Message with what 1002 and post it to the host's handler.
 * Tag 2 forwards an upload to an upload panel. Tags 3 and 4 react to a selection change in a
 * picker panel or a tray panel by updating views, toasts and listeners and confirming once enough
 * items are chosen. Tag 5 turns edge coordinates into ViewStructure dimensions.
 */
package X;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewStructure;

import com.ss.android.ugc.aweme.sticker.ab.EffectUploadPickerFolderUIExperiment;
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerManager$initHandler$2;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class QuadArgLambda extends LambdaBase implements FourArgCallback {
   /**
    * Chooses the handler in invoke; values outside 0–5 make invoke return null.
    */
   public final int tag;
   public Object target;

   /**
    * Each constructor only records target and tag. The overload fixes target's static type, but
    * nothing ties it to the tag, so a pairing the chosen handler cannot cast fails when invoke
    * runs: ViewStructure serves tag 5, UploadPicPanel 2, MediaPickerPanel 3, MediaTrayPanel 4 and
    * UploadPicHandlerHost 0 and 1.
    */
   public QuadArgLambda(ViewStructure structure, int tag) {
      // The arity 4 handed to LambdaBase matches the four-argument invoke.
      super(4);
      this.tag = tag;
      this.target = structure;
   }

   public QuadArgLambda(UploadPicPanel panel, int tag) {
      super(4);
      this.tag = tag;
      this.target = panel;
   }

   public QuadArgLambda(MediaTrayPanel panel, int tag) {
      super(4);
      this.tag = tag;
      this.target = panel;
   }

   public QuadArgLambda(MediaPickerPanel panel, int tag) {
      super(4);
      this.tag = tag;
      this.target = panel;
   }

   public QuadArgLambda(UploadPicHandlerHost host, int tag) {
      super(4);
      this.tag = tag;
      this.target = host;
   }

   /**
    * arg1 is the effect id and arg2 the URI; the message is built from the pool with
    * Message.obtain.
    */
   public static Object sendUploadWithFlag(QuadArgLambda lambda, Object arg1, Object arg2, Object arg3, Object arg4) {
      String effectId = (String)arg1;
      String uri = (String)arg2;
      ((Boolean)arg4).booleanValue();
      Message message = Message.obtain();
      PickedMedia media = new PickedMedia(uri);
      media.effectId = effectId;
      message.obj = media;
      // Tags 0 and 1 post the same what code, so the receiver can tell them apart only by how the
      // PickedMedia was built.
      message.what = 1002;
      UploadPicStickerManager$initHandler$2 handler = ((UploadPicHandlerHost)lambda.target).handler;
      // With no handler the message is not sent.
      if (handler != null) {
         ViewUtils5.sendMessage(handler, message);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same as the flag variant, except arg4 is an index number that is passed into the PickedMedia
    * constructor.
    */
   public static Object sendUploadWithIndex(QuadArgLambda lambda, Object arg1, Object arg2, Object arg3, Object arg4) {
      String effectId = (String)arg1;
      String uri = (String)arg2;
      int index = ((Number)arg4).intValue();
      Message message = Message.obtain();
      PickedMedia media = new PickedMedia(uri, index);
      media.effectId = effectId;
      message.obj = media;
      message.what = 1002;
      UploadPicStickerManager$initHandler$2 handler = ((UploadPicHandlerHost)lambda.target).handler;
      if (handler != null) {
         ViewUtils5.sendMessage(handler, message);
      }

      return Unit.INSTANCE;
   }

   /**
    * Arguments arrive as path, index, source and flag, in that order.
    */
   public static final Object uploadItem(QuadArgLambda lambda, Object arg1, Object arg2, Object arg3, Object arg4) {
      String path = (String)arg1;
      int index = ((Number)arg2).intValue();
      String source = (String)arg3;
      boolean flag = (Boolean)arg4;
      ((UploadPicPanel)lambda.target).recommendDisabled = !UploadRecommendConfig.isEnabled();
      ((UploadPicPanel)lambda.target).handleUpload(path, index, source, flag);
      return Unit.INSTANCE;
   }

   /**
    * Arguments are the toast flag, the media just toggled, the selected list and the selection
    * map.
    */
   public static final Object invokeSelectionPanel(QuadArgLambda lambda, Object arg1, Object arg2, Object arg3, Object arg4) {
      boolean showToast = (Boolean)arg1;
      PickedMedia media = (PickedMedia)arg2;
      List selected = (List)arg3;
      Map selectionMap = (Map)arg4;
      MediaPickerPanel panel = (MediaPickerPanel)lambda.target;
      View view = panel.getActiveView();
      // Only the view-related updates depend on an active view; the toast and the later branches
      // run either way.
      if (view != null) {
         int size = selectionMap.size();
         SelectionLimits limits = panel.lastEffectState;
         // The view is fully opaque once the map holds at least minCount entries, else 0.4. With
         // no lastEffectState the minimum is 0, so it is always opaque. Example: minCount 3 with 2
         // selected gives 0.4.
         ViewUtils5.setAlpha(view, size >= (limits != null ? limits.minCount : 0) ? 1.0F : 0.4F);
         PickerEventListener listener = panel.eventListener;
         if (listener != null) {
            listener.onSubmit(media.coverUri, media.effectId, "media_tray");
         }

         PickerSelectionCallback dataSource = panel.dataSource;
         if (dataSource != null) {
            dataSource.onSelectionChanged(selected, selectionMap);
         }
      }

      if (showToast) {
         Context context = panel.activity;
         // The count shown is the selection map's size, supplied as the single format argument to
         // the string resource.
         ToastBuilder.create(ToastHolder2.builder, context,
                 ViewUtils5.formatString(context.getString(com.ss.android.ugc.tiktok.lite.R.string.fue),
                 Arrays.copyOf(new Object[]{Integer.valueOf(selectionMap.size())}, 1))).show();
      }

      // This call and the one under the experiment both require media among the map's keys but
      // need the gate on and off respectively, so each invocation reports onUpload at most once.
      if (GreenScreenPickerGate.isGreenScreenPickerEnabled() && selectionMap.keySet().contains(media)) {
         PickerEventListener listener = panel.eventListener;
         if (listener != null) {
            String pickerType = panel.pickerType.toString();
            Effect effect = panel.selectedEffect;
            String selectedEffectId = effect != null ? effect.getEffect_id() : null;
            listener.onUpload(selected.size(), media.selectedIndex, pickerType, selectedEffectId, true, false);
         }
      }

      if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
         ArrayList converted = ListConverter.convert(selected);
         if (converted != null) {
            // The filtered list is replaced only when conversion returns non-null.
            panel.filteredItems = converted;
         }

         // The folded callback fires on every change that leaves a non-empty selection, even
         // before the required count is reached.
         if (!selected.isEmpty()) {
            Function0<Unit> callback = panel.onFoldedCallback;
            if (callback != null) {
               callback.invoke();
            }
         }

         if (selectionMap.keySet().contains(media) && !GreenScreenPickerGate.isGreenScreenPickerEnabled()) {
            PickerEventListener listener = panel.eventListener;
            if (listener != null) {
               String pickerType = panel.pickerType.toString();
               Effect effect = panel.selectedEffect;
               String selectedEffectId = effect != null ? effect.getEffect_id() : null;
               listener.onUpload(selected.size(), media.selectedIndex, pickerType, selectedEffectId, true, false);
            }
         }

         SelectionLimits limits = panel.lastEffectState;
         // Confirmation needs lastEffectState to exist and the map size to reach requiredCount;
         // for example, requiredCount 2 confirms on the second pick.
         if (limits != null && selectionMap.size() >= limits.requiredCount) {
            // Tracking gets its own copy of the selection, while onConfirm receives the original
            // list.
            ArrayList copy = new ArrayList<>();
            for (Object item : selected) {
               copy.add(item);
            }

            EffectTrackUtils.trackSelection(copy);
            PickerSelectionCallback dataSource = panel.dataSource;
            if (dataSource != null) {
               dataSource.onConfirm(selected);
            }

            // The panel folds only after the selection has been tracked and confirmed.
            panel.onFold();
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Same arguments as the picker-panel handler, applied to a tray panel.
    */
   public static final Object invokeSelectionPreview(QuadArgLambda lambda, Object arg1, Object arg2, Object arg3, Object arg4) {
      boolean showToast = (Boolean)arg1;
      PickedMedia media = (PickedMedia)arg2;
      List selected = (List)arg3;
      Map selectionMap = (Map)arg4;
      MediaTrayPanel trayPanel = (MediaTrayPanel)lambda.target;
      // The current tray view is rebound before anything else, whether or not a toast is shown.
      trayPanel.getActiveTray().getCurrentView().bindSelection(media, selected, selectionMap);
      if (showToast) {
         Context context = trayPanel.context;
         ToastBuilder.create(ToastHolder2.builder, context,
                 ViewUtils5.formatString(context.getString(com.ss.android.ugc.tiktok.lite.R.string.fue),
                 Arrays.copyOf(new Object[]{Integer.valueOf(selectionMap.size())}, 1))).show();
      }

      if (GreenScreenPickerGate.isGreenScreenPickerEnabled() && selectionMap.keySet().contains(media)) {
         PickerEventListener listener = trayPanel.eventListener;
         if (listener != null) {
            String pickerType = trayPanel.pickerType.toString();
            Effect effect = trayPanel.selectedEffect;
            String selectedEffectId = effect != null ? effect.getEffect_id() : null;
            listener.onUpload(selected.size(), media.selectedIndex, pickerType, selectedEffectId, true, false);
         }
      }

      if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
         ArrayList converted = ListConverter.convert(selected);
         if (converted != null) {
            trayPanel.items = converted;
         }

         // Unlike the picker-panel handler, onUpload is reported here before the folded callback
         // fires.
         if (selectionMap.keySet().contains(media) && !GreenScreenPickerGate.isGreenScreenPickerEnabled()) {
            PickerEventListener listener = trayPanel.eventListener;
            if (listener != null) {
               String pickerType = trayPanel.pickerType.toString();
               Effect effect = trayPanel.selectedEffect;
               String selectedEffectId = effect != null ? effect.getEffect_id() : null;
               listener.onUpload(selected.size(), media.selectedIndex, pickerType, selectedEffectId, true, false);
            }
         }

         if (!selected.isEmpty()) {
            Function0<Unit> callback = trayPanel.onFoldedCallback;
            if (callback != null) {
               callback.invoke();
            }
         }

         SelectionLimits mediaConfig = trayPanel.mediaConfig;
         // Without mediaConfig no confirmation or fold happens.
         if (mediaConfig != null && selectionMap.size() >= mediaConfig.requiredCount) {
            ArrayList copy = new ArrayList<>();
            for (Object item : selected) {
               copy.add(item);
            }

            EffectTrackUtils.trackSelection(copy);
            // On a folder page the tray folds instead of confirming; on any other page it confirms
            // through effectCallback and stays open.
            if (!(trayPanel.getActiveTray().getCurrentView() instanceof FolderTrayPage)) {
               PickerSelectionCallback effectCallback = trayPanel.effectCallback;
               if (effectCallback != null) {
                  effectCallback.onConfirm(selected);
               }
            } else {
               trayPanel.onFold();
            }
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Arguments are read as left, top, right and bottom edges; scroll is fixed at 0, 0 and size is
    * the edge difference, so 10, 20, 110, 70 gives width 100 and height 50.
    */
   public static final Object setDimens(QuadArgLambda lambda, Object arg1, Object arg2, Object arg3, Object arg4) {
      int left = ((Number)arg1).intValue();
      int top = ((Number)arg2).intValue();
      int right = ((Number)arg3).intValue();
      int bottom = ((Number)arg4).intValue();
      ((ViewStructure)lambda.target).setDimens(left, top, 0, 0, right - left, bottom - top);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      switch(this.tag) {
      case 0:
         return sendUploadWithFlag(this, arg1, arg2, arg3, arg4);
      case 1:
         return sendUploadWithIndex(this, arg1, arg2, arg3, arg4);
      case 2:
         return uploadItem(this, arg1, arg2, arg3, arg4);
      case 3:
         return invokeSelectionPanel(this, arg1, arg2, arg3, arg4);
      case 4:
         return invokeSelectionPreview(this, arg1, arg2, arg3, arg4);
      case 5:
         return setDimens(this, arg1, arg2, arg3, arg4);
      default:
         // An unknown tag yields null rather than Unit.
         return null;
      }
   }
}
