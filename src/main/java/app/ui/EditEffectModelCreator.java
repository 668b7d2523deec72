/*
 * Parcelable creator that rebuilds an EditEffectModel by reading fields in a fixed order that must
 * mirror the writer exactly. The order is a counted sticker list, the filter, scalar settings, a
 * string list, a counted reshape list, a counted animation list, six more string lists and a final
 * index. Nested parcelables are read with the model class's loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.effect.VideoAnimModel;

import java.util.ArrayList;

public final class EditEffectModelCreator implements Parcelable.Creator {
   public EditEffectModelCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Each counted list is prefixed by its length; a wrong count shifts every later read onto
      // the wrong field.
      int count = parcel.readInt();
      int i = 0;
      ArrayList<EffectPointModel> stickers = new ArrayList<EffectPointModel>(count);

      while(count != 0) {
         stickers.add(parcel.readParcelable(EditEffectModel.class.getClassLoader()));
         --count;
      }

      EffectPointModel filter = parcel.readParcelable(EditEffectModel.class.getClassLoader());
      int beautyFace = parcel.readInt();
      // Booleans travel as ints, and any non-zero value reads as true.
      boolean hasBeenTraded = parcel.readInt() != 0;
      String activityExtraId = parcel.readString();
      boolean beautyFaceChanged = parcel.readInt() != 0;
      boolean beautyFaceModified = parcel.readInt() != 0;
      ArrayList<String> tabList = parcel.createStringArrayList();
      int count1 = parcel.readInt();
      // Raw list, so the element type of the reshape entries is left open.
      ArrayList reshape = new ArrayList(count1);

      while(count1 != 0) {
         reshape.add(parcel.readParcelable(EditEffectModel.class.getClassLoader()));
         --count1;
      }

      int count2 = parcel.readInt();
      ArrayList<VideoAnimModel> newAnims = new ArrayList<VideoAnimModel>(count2);

      // Counts i up from zero to count2, reading count2 entries; the earlier loops count their own
      // variables down instead.
      while(i != count2) {
         newAnims.add(parcel.readParcelable(EditEffectModel.class.getClassLoader()));
         ++i;
      }

      ArrayList<String> newMvIds = parcel.createStringArrayList();
      ArrayList<String> tabIds = parcel.createStringArrayList();
      ArrayList<String> endTabIndices = parcel.createStringArrayList();
      ArrayList<String> currentTabBeginTabIndices = parcel.createStringArrayList();
      ArrayList<String> currentTabEndTabIndices = parcel.createStringArrayList();
      ArrayList<String> filterList = parcel.createStringArrayList();
      // Read last, matching its place as the final constructor argument.
      int selectedMvTactIndex = parcel.readInt();
      // Arguments follow read order, so beautyFace, the third value read, is also the third
      // argument.
      return new EditEffectModel(stickers, filter, beautyFace, hasBeenTraded, activityExtraId, beautyFaceChanged, beautyFaceModified,
              tabList, reshape, newAnims, newMvIds, tabIds,
              endTabIndices, currentTabBeginTabIndices, currentTabEndTabIndices, filterList,
              selectedMvTactIndex);
   }

   @Override
   public final Object[] newArray(int size) {
      return new EditEffectModel[size];
   }
}
