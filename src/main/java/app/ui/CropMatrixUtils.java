/*
 * Converts an android Matrix to and from the text stored under the slot extra crop_matrix.
 * getCropMatrix and toMatrix read it back, and fromMatrix writes it.
 */
package app.ui;

import android.graphics.Matrix;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

/**
 * Utility class to help with the loading and saving of crop matrices stored in the NLETrackSlot extra data
 */
public final class CropMatrixUtils {

   /**
    * Returns null when the extra is absent, or when reading or parsing it throws. The caught
    * failure is wrapped in a Result but not passed on.
    */
   public static Matrix getCropMatrix(NLETrackSlot nleSlot) {
      Matrix result = null;
      try {
         if (nleSlot.hasExtra("crop_matrix")) {
            result = toMatrix(nleSlot.getExtra("crop_matrix"));
         }
      } catch (Throwable th) {
         Result2.constructor_impl(new ResultFailure(th));
      }
      return result;
   }

   public static Matrix toMatrix(String matrixValue) {
      List<String> elements = a0.LJJLI(matrixValue, new String[]{","}, 0, 6);
      List<Float> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(elements, 10));
      for (String item : elements) {
         arrayList.add(CastFloatProtector.parseFloat(item));
      }
      Matrix matrix = new Matrix();
      // setValues reads nine floats in row-major order, the same order in which fromMatrix takes
      // them out with getValues.
      matrix.setValues(ListUtils17.toFloatArray(arrayList));
      return matrix;
   }

   public static String fromMatrix(Matrix matrix) {
      float[] values = new float[9];
      matrix.getValues(values);
      return ArrayUtils.joinToString(values);
   }
}
