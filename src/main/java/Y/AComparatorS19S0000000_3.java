/*
 * Sorts objects for many unrelated callers through one Comparator class: the final kind value,
 * fixed at construction, picks which of fifty static compareCaseN methods compare delegates to.
 * Most cases cast both arguments to the type they expect, extract one key (a duration, timestamp,
 * count, priority, map key or pair component) and hand the two keys to CompareUtils.compare,
 * Integer.compare or a subtraction. Cases that pass the right-hand key first reverse the order
 * compared with cases that pass the left key first. Elements of the wrong type for the chosen kind
 * throw ClassCastException, and an unknown kind makes every pair equal.
 */
package Y;

import X.AdminItem;
import X.ChildWrapper;
import X.CompareUtils;
import X.CreationAsyncTaskInfo;
import X.GiftMessage4;
import X.IndexedItem;
import X.IndexedPayload;
import X.LivePrioritySheetAction;
import X.MaterialType2;
import X.MixAsset;
import X.PipelineStage;
import X.PriorityEntry;
import X.PriorityItem;
import X.SearchableMenuData;
import X.SharePanelPlugin;
import X.ShareCount;

import com.bytedance.android.live.effect.model.composer.LiveComposerNode;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.internalshare.api.model.ShareFrequencyEmoji;
import com.ss.android.ugc.aweme.longpress.SharePanelActionOrderRule;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReason;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.Material;
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo;

import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;

public class AComparatorS19S0000000_3 implements Comparator {
	
	/**
	 * Selects the comparison rule once per instance; because the field is final, one comparator
	 * always applies the same rule, and values outside 0 to 49 fall to the default branch of
	 * compare.
	 */
	public final int kind;
	
	/**
	 * No range check is made here, so a bad kind only shows up later as every comparison returning
	 * 0.
	 */
	public AComparatorS19S0000000_3(int kind) {
		this.kind = kind ;
	}
	public static final int compareCase0(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Materials without a positive duration count as 1.5 (images) or 2.5 (others)
		Material material0 = ((IndexedItem)dislikeAbility).material;
		// Example: an image with duration 0.0 gets key 1.5, and a non-image with duration 2.0
		// keeps 2.0, so the image's key is the smaller one passed first. A negative duration also
		// takes the fallback, because the test is strictly greater than zero.
		double teldaRex1 = material0.duration > 0.0? material0.duration : (material0.type == MaterialType2.IMAGE?  1.5 : 2.5);
		Material material1 = ((IndexedItem)pdpViewModelHolder).material;
		// The right element's key is built the same way, so both keys are always plain doubles
		// even when neither material has a duration.
		double teldaRex2 = material1.duration > 0.0? material1.duration : (material1.type == MaterialType2.IMAGE?  1.5 : 2.5);
		return CompareUtils.compare(teldaRex1 , teldaRex2);
		}

	public static final int compareCase1(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares by giftLimit, with the left element's value passed first.
		return CompareUtils.compare(((AdminItem)dislikeAbility).giftLimit , ((AdminItem)pdpViewModelHolder).giftLimit);
		}

	public static final int compareCase2(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Orders beats by their millisecond timestamp, left first. Kinds 2, 3, 4, 20, 22 and 23
		// all use this same rule, so any of them gives the same result.
		return CompareUtils.compare(((BeatInfo) 
			dislikeAbility).getTimestampInMS() , ((BeatInfo) pdpViewModelHolder).getTimestampInMS());
		}

	public static final int compareCase3(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((BeatInfo) 
			dislikeAbility).getTimestampInMS() , ((BeatInfo) pdpViewModelHolder).getTimestampInMS());
		}

	public static final int compareCase4(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((BeatInfo) 
			dislikeAbility).getTimestampInMS() , ((BeatInfo) pdpViewModelHolder).getTimestampInMS());
		}

	public static final int compareCase5(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Both arguments may be any Number. intValue truncates, so 2.9 and 2 both become 2 and
		// rank equally, and a Long outside the int range wraps before it is compared.
		return CompareUtils.compare(((Number) dislikeAbility).intValue() , ((Number) pdpViewModelHolder).intValue());
		}

	public static final int compareCase6(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Orders PriorityEntry objects by start, left first; kind 7 applies the identical rule.
		return CompareUtils.compare(((PriorityEntry) dislikeAbility).start , ((PriorityEntry) pdpViewModelHolder).start);
		}

	public static final int compareCase7(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((PriorityEntry) dislikeAbility).start , ((PriorityEntry) pdpViewModelHolder).start);
		}

	public static final int compareCase8(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Reads the second component of each kotlin Pair as a Long; a component of another type
		// throws ClassCastException during the cast.
		return CompareUtils.compare((Long) ((Pair) dislikeAbility).getSecond() , (Long) ((Pair) pdpViewModelHolder).getSecond());
		}

	public static final int compareCase9(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The right element's createdAt is passed first, which reverses the order kind 13 gives
		// for the same objects.
		return CompareUtils.compare(((CreationAsyncTaskInfo)pdpViewModelHolder).createdAt , ((CreationAsyncTaskInfo)dislikeAbility).createdAt);
		}

	public static final int compareCase10(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares the child values of the two wrappers directly, left first.
		return CompareUtils.compare(((ChildWrapper) dislikeAbility).child , ((ChildWrapper) pdpViewModelHolder).child);
		}

	public static final int compareCase11(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Converts each Pair's second component to double and passes the right one first, so the
		// order is reversed. For seconds 0.2 (left) and 0.8 (right) the call is compare(0.8, 0.2).
		return CompareUtils.compare(((Number) ((Pair) pdpViewModelHolder).getSecond()).doubleValue() , ((Number) ((Pair) dislikeAbility).getSecond()).doubleValue());
		}

	public static final int compareCase12(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Takes the MixAsset in each Pair's first slot and compares its priority, left first; kind
		// 44 is the same rule.
		return CompareUtils.compare(((MixAsset) ((Pair) dislikeAbility).getFirst()).priority , ((MixAsset) ((Pair) pdpViewModelHolder).getFirst()).priority);
		}

	public static final int compareCase13(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Same key as kind 9, but with the left value first.
		return CompareUtils.compare(((CreationAsyncTaskInfo)dislikeAbility).createdAt , ((CreationAsyncTaskInfo)pdpViewModelHolder).createdAt);
		}

	public static final int compareCase14(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Frequency counts are passed right first, so for counts 5 (left) and 9 (right) the call
		// is compare(9, 5), the reverse of the left-first order.
		return CompareUtils.compare(((ShareFrequencyEmoji)pdpViewModelHolder).count , ((ShareFrequencyEmoji)dislikeAbility).count);
		}

	public static final int compareCase15(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Applies the same reversed order as kind 14 to ShareCount objects.
		return CompareUtils.compare(((ShareCount)pdpViewModelHolder).count , ((ShareCount)dislikeAbility).count);
		}

	public static final int compareCase16(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The key is the first string of the array in each Pair's second slot, parsed to a long by
		// CastLongProtector. An empty array throws ArrayIndexOutOfBoundsException before any
		// comparison is made.
		return CompareUtils.compare(CastLongProtector.parseLong(((String[]) ((Pair) dislikeAbility).getSecond())[0]) , 
			CastLongProtector.parseLong(((String[]) ((Pair) pdpViewModelHolder).getSecond())[0]));
		}

	public static final int compareCase17(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares map entries by their String keys, left first; kinds 18 and 19 repeat this
		// exactly. A key that is not a String throws ClassCastException.
		return CompareUtils.compare((String) ((Map.Entry) dislikeAbility).getKey() , (String) ((Map.Entry) pdpViewModelHolder).getKey());
		}

	public static final int compareCase18(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Identical to kind 17.
		return CompareUtils.compare((String) ((Map.Entry) dislikeAbility).getKey() , (String) ((Map.Entry) pdpViewModelHolder).getKey());
		}

	public static final int compareCase19(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Identical to kind 17.
		return CompareUtils.compare((String) ((Map.Entry) dislikeAbility).getKey() , (String) ((Map.Entry) pdpViewModelHolder).getKey());
		}

	public static final int compareCase20(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Same timestamp rule as kind 2.
		return CompareUtils.compare(((BeatInfo) 
			dislikeAbility).getTimestampInMS() , ((BeatInfo) pdpViewModelHolder).getTimestampInMS());
		}

	public static final int compareCase21(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Ranks beats by energy with the right element first, the reverse direction of the
		// timestamp cases around it.
		return CompareUtils.compare(((BeatInfo) 
			pdpViewModelHolder).getEnergy(), ((BeatInfo) dislikeAbility).getEnergy());
		}

	public static final int compareCase22(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((BeatInfo) 
			dislikeAbility).getTimestampInMS() , ((BeatInfo) pdpViewModelHolder).getTimestampInMS());
		}

	public static final int compareCase23(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((BeatInfo) 
			dislikeAbility).getTimestampInMS() , ((BeatInfo) pdpViewModelHolder).getTimestampInMS());
		}

	public static final int compareCase24(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Subtracts the left Integer from the right one, using each android.util.Pair's second
		// field, so a positive result puts the left element after the right. For seconds 3 (left)
		// and 7 (right) the result is 7 - 3 = 4. A null second throws NullPointerException when it
		// is unboxed.
		return ((Integer) ((android.util.Pair) pdpViewModelHolder).second).intValue() - ((Integer) ((android.util.Pair) dislikeAbility).second).intValue();
		}

	public static final int compareCase25(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares the sheetAction field, left first.
		return CompareUtils.compare(((LivePrioritySheetAction)dislikeAbility).sheetAction , ((LivePrioritySheetAction)pdpViewModelHolder).sheetAction);
		}

	public static final int compareCase26(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// sortOrder is passed right first, which reverses the order; kind 27 is identical.
		return CompareUtils.compare(((SearchableMenuData) pdpViewModelHolder).sortOrder , ((SearchableMenuData) dislikeAbility).sortOrder);
		}

	public static final int compareCase27(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((SearchableMenuData) pdpViewModelHolder).sortOrder , ((SearchableMenuData) dislikeAbility).sortOrder);
		}

	public static final int compareCase28(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The right message's sendTime is passed first, which reverses the left-first order.
		return CompareUtils.compare(((GiftMessage4)pdpViewModelHolder).sendTime , ((GiftMessage4)dislikeAbility).sendTime);
		}

	public static final int compareCase29(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares the order field of each rule, left first.
		return CompareUtils.compare(((SharePanelActionOrderRule)dislikeAbility).order , ((SharePanelActionOrderRule)pdpViewModelHolder).order);
		}

	public static final int compareCase30(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The key is each kotlin Pair's first component, cast to Float.
		return CompareUtils.compare((Float) ((Pair) dislikeAbility).getFirst() , (Float) ((Pair) pdpViewModelHolder).getFirst());
		}

	public static final int compareCase31(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Orders push-off reasons by category, left first.
		return CompareUtils.compare(((PushOffReason)dislikeAbility).category , ((PushOffReason)pdpViewModelHolder).category);
		}

	public static final int compareCase32(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Orders stickers by createTime, left first.
		return CompareUtils.compare(((StickerItem) dislikeAbility).getCreateTime() , ((StickerItem) pdpViewModelHolder).getCreateTime());
		}

	public static final int compareCase33(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The right stage's getPriority is passed first, which reverses the order.
		return CompareUtils.compare(((PipelineStage) pdpViewModelHolder).getPriority(), ((PipelineStage) dislikeAbility).getPriority());
		}

	public static final int compareCase34(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares the Boolean second components with the right one first. The cast does not
		// reject null, so a null component reaches CompareUtils.compare as it is.
		return CompareUtils.compare((Boolean) ((Pair) pdpViewModelHolder).getSecond() , (Boolean) ((Pair) dislikeAbility).getSecond());
		}

	public static final int compareCase35(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Orders composer nodes by updateTime, left first; kinds 36 to 40 repeat this rule.
		return CompareUtils.compare(((LiveComposerNode)dislikeAbility).updateTime , ((LiveComposerNode)pdpViewModelHolder).updateTime);
		}

	public static final int compareCase36(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((LiveComposerNode)dislikeAbility).updateTime , ((LiveComposerNode)pdpViewModelHolder).updateTime);
		}

	public static final int compareCase37(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((LiveComposerNode)dislikeAbility).updateTime , ((LiveComposerNode)pdpViewModelHolder).updateTime);
		}

	public static final int compareCase38(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((LiveComposerNode)dislikeAbility).updateTime , ((LiveComposerNode)pdpViewModelHolder).updateTime);
		}

	public static final int compareCase39(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((LiveComposerNode)dislikeAbility).updateTime , ((LiveComposerNode)pdpViewModelHolder).updateTime);
		}

	public static final int compareCase40(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((LiveComposerNode)dislikeAbility).updateTime , ((LiveComposerNode)pdpViewModelHolder).updateTime);
		}

	public static final int compareCase41(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares the value field of each IndexedPayload, left first.
		return CompareUtils.compare(((IndexedPayload)dislikeAbility).value , ((IndexedPayload)pdpViewModelHolder).value);
		}

	public static final int compareCase42(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The right user's follow time is passed first, which reverses the order; kind 49 does the
		// same with follow status.
		return CompareUtils.compare(((IMUser)pdpViewModelHolder).getFollowTime(), ((IMUser)dislikeAbility).getFollowTime());
		}

	public static final int compareCase43(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Same subtraction as kind 24. For seconds 10 (left) and 4 (right) the result is 4 - 10 =
		// -6, so the left element comes first.
		return ((Integer) ((android.util.Pair) pdpViewModelHolder).second).intValue() - ((Integer) ((android.util.Pair) dislikeAbility).second).intValue();
		}

	public static final int compareCase44(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Same MixAsset priority rule as kind 12.
		return CompareUtils.compare(((MixAsset) ((Pair) dislikeAbility).getFirst()).priority , ((MixAsset) ((Pair) pdpViewModelHolder).getFirst()).priority);
		}

	public static final int compareCase45(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares the ordinal of each plugin's layout priority. The ordinal is the constant's
		// declaration position in its enum, so reordering that enum's constants changes this
		// order.
		return CompareUtils.compare(((SharePanelPlugin)dislikeAbility).getLayoutPriority().ordinal() , 
			((SharePanelPlugin)pdpViewModelHolder).getLayoutPriority().ordinal());
		}

	public static final int compareCase46(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Calling Integer.compare with the right value first puts larger values first. For values
		// 3 (left) and 7 (right), Integer.compare(7, 3) returns 1, which places the left entry
		// after the right.
		return Integer.compare((Integer) ((Map.Entry) pdpViewModelHolder).getValue(), (Integer) ((Map.Entry) dislikeAbility).getValue());
		}

	public static final int compareCase47(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Compares getPriority of each item, left first.
		return CompareUtils.compare(((PriorityItem) dislikeAbility).getPriority(), ((PriorityItem) pdpViewModelHolder).getPriority());
		}

	/**
	 * Neither argument is read, so any types are accepted. Under a stable sort such as List.sort,
	 * the input order is kept unchanged.
	 */
	public static final int compareCase48(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Both elements get the same key, so they always rank equally
		return CompareUtils.compare(0 , 0);
		}

	public static final int compareCase49(AComparatorS19S0000000_3 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The right user's follow status is passed first, so the order is the reverse of a
		// left-first comparison.
		return CompareUtils.compare(((IMUser)pdpViewModelHolder).getFollowStatus(), ((IMUser)dislikeAbility).getFollowStatus());
		}

	
	/**
	 * Dispatches on kind to one static case, passing this instance and both arguments unchanged.
	 * Any kind outside 0 to 49 returns 0, which makes every pair equal and leaves a stable sort's
	 * order as it was.
	 */
	@Override
	public final int compare(Object left, Object right) {
		switch (this.kind) {
			case 0: return compareCase0(this, left, right);
			case 1: return compareCase1(this, left, right);
			case 2: return compareCase2(this, left, right);
			case 3: return compareCase3(this, left, right);
			case 4: return compareCase4(this, left, right);
			case 5: return compareCase5(this, left, right);
			case 6: return compareCase6(this, left, right);
			case 7: return compareCase7(this, left, right);
			case 8: return compareCase8(this, left, right);
			case 9: return compareCase9(this, left, right);
			case 10: return compareCase10(this, left, right);
			case 11: return compareCase11(this, left, right);
			case 12: return compareCase12(this, left, right);
			case 13: return compareCase13(this, left, right);
			case 14: return compareCase14(this, left, right);
			case 15: return compareCase15(this, left, right);
			case 16: return compareCase16(this, left, right);
			case 17: return compareCase17(this, left, right);
			case 18: return compareCase18(this, left, right);
			case 19: return compareCase19(this, left, right);
			case 20: return compareCase20(this, left, right);
			case 21: return compareCase21(this, left, right);
			case 22: return compareCase22(this, left, right);
			case 23: return compareCase23(this, left, right);
			case 24: return compareCase24(this, left, right);
			case 25: return compareCase25(this, left, right);
			case 26: return compareCase26(this, left, right);
			case 27: return compareCase27(this, left, right);
			case 28: return compareCase28(this, left, right);
			case 29: return compareCase29(this, left, right);
			case 30: return compareCase30(this, left, right);
			case 31: return compareCase31(this, left, right);
			case 32: return compareCase32(this, left, right);
			case 33: return compareCase33(this, left, right);
			case 34: return compareCase34(this, left, right);
			case 35: return compareCase35(this, left, right);
			case 36: return compareCase36(this, left, right);
			case 37: return compareCase37(this, left, right);
			case 38: return compareCase38(this, left, right);
			case 39: return compareCase39(this, left, right);
			case 40: return compareCase40(this, left, right);
			case 41: return compareCase41(this, left, right);
			case 42: return compareCase42(this, left, right);
			case 43: return compareCase43(this, left, right);
			case 44: return compareCase44(this, left, right);
			case 45: return compareCase45(this, left, right);
			case 46: return compareCase46(this, left, right);
			case 47: return compareCase47(this, left, right);
			case 48: return compareCase48(this, left, right);
			case 49: return compareCase49(this, left, right);
			default: return 0 ;
		}
	}
}
