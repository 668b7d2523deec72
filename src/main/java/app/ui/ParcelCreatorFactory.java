/*
 * One Parcelable.Creator stands in for sixteen types. classId, fixed at construction, picks both
 * the constructor that createFromParcel uses and the element type that newArray allocates. Cases 0
 * to 15 each rebuild their object through that type's Parcel constructor, except case 11, which
 * maps an int to an enum constant. The two switches must stay aligned so that case n creates and
 * allocates the same type; an unknown classId gives null from createFromParcel and an empty Object
 * array from newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import bytedance.io.BdMediaFolder;
import bytedance.io.BdMediaItem;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.templatecore.templatedata.MvThemeData;
import com.ss.android.vesdk.ROTATE_DEGREE;
import com.ss.android.vesdk.VERecordData;
import com.ss.ugc.android.editor.base.data.Media;

import dmt.av.video.VEPreviewParams;

public class ParcelCreatorFactory implements Parcelable.Creator {
   /**
    * The only state the factory holds; it never changes after construction.
    */
   public final int classId;

   public ParcelCreatorFactory(int classId) {
      this.classId = classId;
   }

   /**
    * No helper uses the factory argument. Each reads only from source, and the type's own
    * constructor decides how many values it takes, so its reads must mirror the order in which
    * that type wrote itself.
    */
   public static final Object createFromParcel$0(ParcelCreatorFactory factory, Parcel source) {
      return new BdMediaFolder(source);
   }

   public static final Object createFromParcel$1(ParcelCreatorFactory factory, Parcel source) {
      return new BdMediaItem(source);
   }

   public static final Object createFromParcel$10(ParcelCreatorFactory factory, Parcel source) {
      return new MvThemeData(source);
   }

   public static final Object createFromParcel$11(ParcelCreatorFactory factory, Parcel source) {
      // The enum is restored by ordinal: a read int of 2 returns values()[2]. A negative or
      // too-large int throws ArrayIndexOutOfBoundsException, and reordering the enum's constants
      // changes what earlier parcels decode to.
      return ROTATE_DEGREE.values()[source.readInt()];
   }

   public static final Object createFromParcel$12(ParcelCreatorFactory factory, Parcel source) {
      return new VERecordData.VERecordSegmentData(source);
   }

   public static final Object createFromParcel$13(ParcelCreatorFactory factory, Parcel source) {
      return new VERecordData(source);
   }

   public static final Object createFromParcel$14(ParcelCreatorFactory factory, Parcel source) {
      // Case 14 builds the imported Media; case 2 builds a different class with the same simple
      // name.
      return new Media(source);
   }

   public static final Object createFromParcel$15(ParcelCreatorFactory factory, Parcel source) {
      return new VEPreviewParams(source);
   }

   public static final Object createFromParcel$2(ParcelCreatorFactory factory, Parcel source) {
      // Written with the full package name because the imported Media refers to the other class,
      // used by case 14.
      return new com.bytedance.effectcreatormobile.ckeapi.api.album.Media(source);
   }

   public static final Object createFromParcel$3(ParcelCreatorFactory factory, Parcel source) {
      return new MultiEditVideoRecordData(source);
   }

   public static final Object createFromParcel$4(ParcelCreatorFactory factory, Parcel source) {
      return new MultiEditVideoSegmentRecordData(source);
   }

   public static final Object createFromParcel$5(ParcelCreatorFactory factory, Parcel source) {
      return new EffectPointModel(source);
   }

   public static final Object createFromParcel$6(ParcelCreatorFactory factory, Parcel source) {
      return new MediaModel(source);
   }

   public static final Object createFromParcel$7(ParcelCreatorFactory factory, Parcel source) {
      return new VideoSegment(source);
   }

   public static final Object createFromParcel$8(ParcelCreatorFactory factory, Parcel source) {
      return new EditPreviewInfo(source);
   }

   public static final Object createFromParcel$9(ParcelCreatorFactory factory, Parcel source) {
      return new EditVideoSegment(source);
   }

   /**
    * Each newArray helper returns a typed array of nulls of the requested size; size 0 gives an
    * empty array, and a negative size throws NegativeArraySizeException.
    */
   public static final Object[] newArray$0(ParcelCreatorFactory factory, int size) {
      return new BdMediaFolder[size];
   }

   public static final Object[] newArray$1(ParcelCreatorFactory factory, int size) {
      return new BdMediaItem[size];
   }

   public static final Object[] newArray$10(ParcelCreatorFactory factory, int size) {
      return new MvThemeData[size];
   }

   public static final Object[] newArray$11(ParcelCreatorFactory factory, int size) {
      // Typed as the enum so that it matches the constant returned by createFromParcel$11.
      return new ROTATE_DEGREE[size];
   }

   public static final Object[] newArray$12(ParcelCreatorFactory factory, int size) {
      return new VERecordData.VERecordSegmentData[size];
   }

   public static final Object[] newArray$13(ParcelCreatorFactory factory, int size) {
      return new VERecordData[size];
   }

   public static final Object[] newArray$14(ParcelCreatorFactory factory, int size) {
      return new Media[size];
   }

   public static final Object[] newArray$15(ParcelCreatorFactory factory, int size) {
      return new VEPreviewParams[size];
   }

   public static final Object[] newArray$2(ParcelCreatorFactory factory, int size) {
      // Uses the fully qualified Media so that it matches the type created in case 2, not case 14.
      return new com.bytedance.effectcreatormobile.ckeapi.api.album.Media[size];
   }

   public static final Object[] newArray$3(ParcelCreatorFactory factory, int size) {
      return new MultiEditVideoRecordData[size];
   }

   public static final Object[] newArray$4(ParcelCreatorFactory factory, int size) {
      return new MultiEditVideoSegmentRecordData[size];
   }

   public static final Object[] newArray$5(ParcelCreatorFactory factory, int size) {
      return new EffectPointModel[size];
   }

   public static final Object[] newArray$6(ParcelCreatorFactory factory, int size) {
      return new MediaModel[size];
   }

   public static final Object[] newArray$7(ParcelCreatorFactory factory, int size) {
      return new VideoSegment[size];
   }

   public static final Object[] newArray$8(ParcelCreatorFactory factory, int size) {
      return new EditPreviewInfo[size];
   }

   public static final Object[] newArray$9(ParcelCreatorFactory factory, int size) {
      return new EditVideoSegment[size];
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      // The helpers are declared in string order (0, 1, 10, 11…), so it is the numeric suffix, not
      // the helper's position, that ties each helper to its classId.
      switch(this.classId) {
      case 0:
         return createFromParcel$0(this, source);
      case 1:
         return createFromParcel$1(this, source);
      case 2:
         return createFromParcel$2(this, source);
      case 3:
         return createFromParcel$3(this, source);
      case 4:
         return createFromParcel$4(this, source);
      case 5:
         return createFromParcel$5(this, source);
      case 6:
         return createFromParcel$6(this, source);
      case 7:
         return createFromParcel$7(this, source);
      case 8:
         return createFromParcel$8(this, source);
      case 9:
         return createFromParcel$9(this, source);
      case 10:
         return createFromParcel$10(this, source);
      case 11:
         return createFromParcel$11(this, source);
      case 12:
         return createFromParcel$12(this, source);
      case 13:
         return createFromParcel$13(this, source);
      case 14:
         return createFromParcel$14(this, source);
      case 15:
         return createFromParcel$15(this, source);
      default:
         // An unknown classId returns null instead of throwing, and source is left unread.
         return null;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.classId) {
      case 0:
         return newArray$0(this, size);
      case 1:
         return newArray$1(this, size);
      case 2:
         return newArray$2(this, size);
      case 3:
         return newArray$3(this, size);
      case 4:
         return newArray$4(this, size);
      case 5:
         return newArray$5(this, size);
      case 6:
         return newArray$6(this, size);
      case 7:
         return newArray$7(this, size);
      case 8:
         return newArray$8(this, size);
      case 9:
         return newArray$9(this, size);
      case 10:
         return newArray$10(this, size);
      case 11:
         return newArray$11(this, size);
      case 12:
         return newArray$12(this, size);
      case 13:
         return newArray$13(this, size);
      case 14:
         return newArray$14(this, size);
      case 15:
         return newArray$15(this, size);
      default:
         // The default ignores size and always returns a zero-length Object array, so its length
         // may not match the size requested.
         return new Object[0];
      }
   }
}
