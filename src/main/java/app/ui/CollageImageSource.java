/*
 * Contract for an image provider behind a collage: it looks up or replaces image data per
 * CollageOutput, exposes its NLEModel, and can be cleared or released.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

public interface CollageImageSource {
   void clear();

   SingleImageData getImageData(CollageOutput output);

   NLEModel getNleModel();

   void release();

   boolean tryReplaceImage(SingleImageData image, CollageOutput output);
}
