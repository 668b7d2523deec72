/*
 * A Comparator that bundles twenty-four orderings, numbered 0 to 23, chosen by the constructor's
 * int and dispatched through a switch in compare to static compare$N methods. An id outside that
 * range makes every pair compare equal. Most of the methods cast both arguments and compare one
 * key with CompareUtils.compare, swapping the arguments where the order is reversed. Several map
 * an anchor type to a rank through AnchorTypeMapping2.resolveAnchorType before comparing, so the
 * order of anchor kinds comes from that mapping rather than from the raw type values.
 */
package Y;

import app.ui.AnchorTypeMapping2;
import app.ui.ComponentHost7;
import app.ui.CompareUtils;
import app.ui.DraftFileInfo;
import app.ui.Hit;
import app.ui.KindHolder;
import app.ui.PublishContext;
import app.ui.Rankable;
import app.ui.SpanFilter;
import app.ui.StickerHolder;
import app.ui.StripMusicModel;
import app.ui.UserPostItem;

import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.music.model.StrippedMusicInfo;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.wavepublish.monitor.mob.PublishStuckEventTrackingLocalBean;

import java.util.Comparator;
import java.util.Map;

public class AComparatorS31S0000000_15 implements Comparator {
  /**
   * Selects the delegate method. It is final and set once in the constructor, so one instance
   * always applies the same ordering.
   */
  public final int $classId;

  public AComparatorS31S0000000_15(int i) {
    this.$classId = i;
  }

  public static final int compare$0(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Compares the ordinals of each holder's kind, so the order follows the kind's declaration
    // position.
    return CompareUtils.compare(((KindHolder) obj).getKind().ordinal(), ((KindHolder) obj2).getKind().ordinal());
  }

  public static final int compare$1(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    Map<? extends Object, Integer> map = AnchorTypeMapping2.anchorTypeMap;
    // Ascending by the rank resolveAnchorType gives each anchor's getType. compare$17 and
    // compare$18 repeat this exactly.
    return CompareUtils.compare(AnchorTypeMapping2.resolveAnchorType(((CreateAnchorInfo) obj).getType()), AnchorTypeMapping2.resolveAnchorType(((CreateAnchorInfo) obj2).getType()));
  }

  public static final int compare$10(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by rank(). compare$11 is identical.
    return CompareUtils.compare(((Rankable) obj).rank(), ((Rankable) obj2).rank());
  }

  public static final int compare$11(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    return CompareUtils.compare(((Rankable) obj).rank(), ((Rankable) obj2).rank());
  }

  public static final int compare$12(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by the priority of each holder's sticker. A null sticker throws
    // NullPointerException.
    return CompareUtils.compare(((StickerHolder) obj).sticker.priority, ((StickerHolder) obj2).sticker.priority);
  }

  public static final int compare$13(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // The second draft's modifiedTime goes first, so the most recently modified draft sorts first
    // under natural order.
    return CompareUtils.compare(((DraftFileInfo) obj2).modifiedTime, ((DraftFileInfo) obj).modifiedTime);
  }

  public static final int compare$14(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Each Number is reduced to an int with intValue, which truncates fractional values. That int
    // is mapped through resolveAnchorType, and the resulting ranks are compared.
    return CompareUtils.compare(AnchorTypeMapping2.resolveAnchorType(((Number) obj).intValue()), AnchorTypeMapping2.resolveAnchorType(((Number) obj2).intValue()));
  }

  public static final int compare$15(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by the order field.
    return CompareUtils.compare(((PublishContext) obj).order, ((PublishContext) obj2).order);
  }

  public static final int compare$16(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Reversed by start, because the second hit goes first; a hit at 40 sorts before one at 10.
    return CompareUtils.compare(((Hit) obj2).start, ((Hit) obj).start);
  }

  public static final int compare$17(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    Map<? extends Object, Integer> map = AnchorTypeMapping2.anchorTypeMap;
    return CompareUtils.compare(AnchorTypeMapping2.resolveAnchorType(((CreateAnchorInfo) obj).getType()), AnchorTypeMapping2.resolveAnchorType(((CreateAnchorInfo) obj2).getType()));
  }

  public static final int compare$18(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    Map<? extends Object, Integer> map = AnchorTypeMapping2.anchorTypeMap;
    return CompareUtils.compare(AnchorTypeMapping2.resolveAnchorType(((CreateAnchorInfo) obj).getType()), AnchorTypeMapping2.resolveAnchorType(((CreateAnchorInfo) obj2).getType()));
  }

  public static final int compare$19(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Compares the start time of each model's stripMusicModel. A missing model gives null, which
    // is passed to CompareUtils.compare unchanged.
    StripMusicModel stripMusicModel = ((MusicBuzModel) obj).stripMusicModel;
    Long secondStartTime = null;
    Long startTime = stripMusicModel != null ? stripMusicModel.getStartTime() : null;
    StripMusicModel stripMusicModel2 = ((MusicBuzModel) obj2).stripMusicModel;
    if (stripMusicModel2 != null) {
      secondStartTime = stripMusicModel2.getStartTime();
    }
    return CompareUtils.compare(startTime, secondStartTime);
  }

  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    // Ids 0 to 23 each reach one method; anything else returns 0, which makes all pairs equal.
    switch (this.$classId) {
      case 0:
        return compare$0(this, obj, obj2);
      case 1:
        return compare$1(this, obj, obj2);
      case 2:
        return compare$2(this, obj, obj2);
      case 3:
        return compare$3(this, obj, obj2);
      case 4:
        return compare$4(this, obj, obj2);
      case 5:
        return compare$5(this, obj, obj2);
      case 6:
        return compare$6(this, obj, obj2);
      case 7:
        return compare$7(this, obj, obj2);
      case 8:
        return compare$8(this, obj, obj2);
      case 9:
        return compare$9(this, obj, obj2);
      case 10:
        return compare$10(this, obj, obj2);
      case 11:
        return compare$11(this, obj, obj2);
      case 12:
        return compare$12(this, obj, obj2);
      case 13:
        return compare$13(this, obj, obj2);
      case 14:
        return compare$14(this, obj, obj2);
      case 15:
        return compare$15(this, obj, obj2);
      case 16:
        return compare$16(this, obj, obj2);
      case 17:
        return compare$17(this, obj, obj2);
      case 18:
        return compare$18(this, obj, obj2);
      case 19:
        return compare$19(this, obj, obj2);
      case 20:
        return compare$20(this, obj, obj2);
      case 21:
        return compare$21(this, obj, obj2);
      case 22:
        return compare$22(this, obj, obj2);
      case 23:
        return compare$23(this, obj, obj2);
      default:
        return 0;
    }
  }

  public static final int compare$2(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Reversed by sortValue, because the second post's value goes first.
    return CompareUtils.compare(((UserPostItem) obj2).sortValue, ((UserPostItem) obj).sortValue);
  }

  public static final int compare$20(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by getStartTimeInMs.
    return CompareUtils.compare(((StrippedMusicInfo) obj).getStartTimeInMs(), ((StrippedMusicInfo) obj2).getStartTimeInMs());
  }

  public static final int compare$21(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Orders map entries by the hostId of each key.
    return CompareUtils.compare(((ComponentHost7) ((Map.Entry) obj).getKey()).hostId, ((ComponentHost7) ((Map.Entry) obj2).getKey()).hostId);
  }

  public static final int compare$22(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    SpanFilter spanFilter = (SpanFilter) obj;
    SpanFilter spanFilter2 = (SpanFilter) obj2;
    // Compares index directly with Integer.compare, ascending, without going through CompareUtils.
    return Integer.compare(spanFilter.index, spanFilter2.index);
  }

  public static final int compare$23(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Orders map entries by their Integer values. A null value is passed to CompareUtils.compare
    // as null.
    return CompareUtils.compare((Integer) ((Map.Entry) obj).getValue(), (Integer) ((Map.Entry) obj2).getValue());
  }

  public static final int compare$3(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Returns the plain difference of the two indexes. For example, 3 and 8 give -5, so the lower
    // index sorts first.
    return ((InteractStickerStruct) obj).getIndex() - ((InteractStickerStruct) obj2).getIndex();
  }

  public static final int compare$4(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by progress.
    return CompareUtils.compare(((PublishStuckEventTrackingLocalBean.ProgressBean) obj).progress, ((PublishStuckEventTrackingLocalBean.ProgressBean) obj2).progress);
  }

  public static final int compare$5(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    Map<? extends Object, Integer> map = AnchorTypeMapping2.anchorTypeMap;
    // The second anchor's business-type rank goes first, so this ordering is the reverse of
    // compare$7 on the same data.
    return CompareUtils.compare(AnchorTypeMapping2.resolveAnchorType(((AnchorTransData) obj2).getBusinessType()), AnchorTypeMapping2.resolveAnchorType(((AnchorTransData) obj).getBusinessType()));
  }

  public static final int compare$6(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by getAddTime.
    return CompareUtils.compare(((AnchorTransData) obj).getAddTime(), ((AnchorTransData) obj2).getAddTime());
  }

  public static final int compare$7(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by the rank resolveAnchorType gives getBusinessType.
    Map<? extends Object, Integer> map = AnchorTypeMapping2.anchorTypeMap;
    return CompareUtils.compare(AnchorTypeMapping2.resolveAnchorType(((AnchorTransData) obj).getBusinessType()), AnchorTypeMapping2.resolveAnchorType(((AnchorTransData) obj2).getBusinessType()));
  }

  public static final int compare$8(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by the start offset of each text extra.
    return CompareUtils.compare(((AVTextExtraStruct) obj).start, ((AVTextExtraStruct) obj2).start);
  }

  public static final int compare$9(AComparatorS31S0000000_15 aComparatorS31S0000000_15, Object obj, Object obj2) {
    // Ascending by layerWeight.
    return CompareUtils.compare(((StickerItemModel) obj).layerWeight, ((StickerItemModel) obj2).layerWeight);
  }
}
