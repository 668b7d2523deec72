/*
 * Sorts editor and UI objects with one comparator class: the int tag given at construction picks
 * which of 63 orderings (tags 0 to 62) compare() applies, and the tag never changes afterwards.
 * The orderings rank time/space nodes by layer, start time or transform Z, text stickers by
 * z-index, bar, caption and track items by their order or layer field, thumbnails by score, pairs
 * by first value, points by a coordinate, prompts by length, spans by priority, and nodes by an
 * add-order extra. Each numbered case casts both arguments to the type it reads, so a tag must
 * only be used with lists of that type, or the cast throws ClassCastException. Some cases pass the
 * second argument to CompareUtils.compareValues first, which reverses their order compared with
 * cases that pass it second.
 */
package Y;

import app.ui.BaseClickableSpan2;
import app.ui.BottomBarItem;
import app.ui.CaptionItem2;
import app.CompareUtils;
import app.ui.LayerItemData;
import app.ui.RotatedPoint;
import app.ui.SlotInterval;
import app.ui.TimelineThumbnail;
import app.ui.TrackInfo;

import android.text.style.ClickableSpan;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.Comparator;

import kotlin.Pair;

public class AComparatorS21S0000000_5 implements Comparator {
	/**
	 * Chooses the case in compare(); it is public and final, so one instance always applies the
	 * same ordering.
	 */
	public final int $t;

	public AComparatorS21S0000000_5(int i) {
		this.$t = i;
	}

	/**
	 * Holds no state besides the tag, so one instance can be shared by sorts on different threads.
	 */
	@Override
	public final int compare(Object obj, Object obj2) {
		// Many tags repeat the same ordering, for example 0, 8 and 13 all compare node layers, so
		// each tag can be changed on its own without touching its twins.
		switch (this.$t) {
			case 0:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 1:
				return CompareUtils.compareValues(((TextStickerModel) obj).getBaseStickerModel().getZIndex(), ((TextStickerModel) obj2).getBaseStickerModel().getZIndex());
			case 2:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 3:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 4:
				return CompareUtils.compareValues(((TextStickerModel) obj).getBaseStickerModel().getZIndex(), ((TextStickerModel) obj2).getBaseStickerModel().getZIndex());
			case 5:
				return CompareUtils.compareValues(((TextStickerModel) obj).getBaseStickerModel().getZIndex(), ((TextStickerModel) obj2).getBaseStickerModel().getZIndex());
			case 6:
				return CompareUtils.compareValues(((BottomBarItem) obj).sortOrder, ((BottomBarItem) obj2).sortOrder);
			case 7:
				// The arguments are swapped, so slots with larger transform Z come first, the
				// reverse of tag 62's order.
				return CompareUtils.compareValues(((LayerItemData) obj2).slot.getTransformZ(), ((LayerItemData) obj).slot.getTransformZ());
			case 8:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			// Without the division, two clips starting at 1500 and 1999 would differ; with
			// integral times both become 1 and tie, while 999 becomes 0.
			case 9:
				// compares start times at whole-second granularity
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime() / 1000, ((NLETimeSpaceNode) obj2).getStartTime() / 1000);
			case 10:
				// The swapped arguments put higher scores first; tags 10 and 11 behave
				// identically.
				return CompareUtils.compareValues(((TimelineThumbnail) obj2).score, ((TimelineThumbnail) obj).score);
			case 11:
				return CompareUtils.compareValues(((TimelineThumbnail) obj2).score, ((TimelineThumbnail) obj).score);
			case 12:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 13:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 14:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 15:
				return CompareUtils.compareValues(((TextStickerModel) obj).getBaseStickerModel().getZIndex(), ((TextStickerModel) obj2).getBaseStickerModel().getZIndex());
			case 16:
				return CompareUtils.compareValues(((CaptionItem2) obj).getSortOrder(), ((CaptionItem2) obj2).getSortOrder());
			// Orders nodes by a number stored as a string extra, read through the parse helper.
			case 17:
				// A node with no such extra counts as 0, so it ties with a node whose extra parses
				// to 0 rather than being placed apart.
				Integer num = 0;
				NLENode nLENode = (NLENode) obj;
				if (nLENode.hasExtra("ep_slot_add_order")) {
					num = Integer.valueOf(CastIntegerProtector.parseInt(nLENode.getExtra("ep_slot_add_order")));
				}
				Integer num2 = 0;
				NLENode nLENode2 = (NLENode) obj2;
				if (nLENode2.hasExtra("ep_slot_add_order")) {
					num2 = Integer.valueOf(CastIntegerProtector.parseInt(nLENode2.getExtra("ep_slot_add_order")));
				}
				return CompareUtils.compareValues(num, num2);
			case 18:
				// Swapped arguments rank pairs by their first value from largest to smallest; a
				// first value that is not a Float makes the cast throw.
				return CompareUtils.compareValues((Float) ((Pair) obj2).getFirst(), (Float) ((Pair) obj).getFirst());
			case 19:
				return CompareUtils.compareValues(((RotatedPoint) obj).y, ((RotatedPoint) obj2).y);
			case 20:
				return CompareUtils.compareValues(((RotatedPoint) obj).x, ((RotatedPoint) obj2).x);
			case 21:
				return CompareUtils.compareValues(((RotatedPoint) obj).x, ((RotatedPoint) obj2).x);
			case 22:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 23:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 24:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 25:
				return CompareUtils.compareValues(((BottomBarItem) obj).sortOrder, ((BottomBarItem) obj2).sortOrder);
			case 26:
				return CompareUtils.compareValues(((BottomBarItem) obj).sortOrder, ((BottomBarItem) obj2).sortOrder);
			case 27:
				return CompareUtils.compareValues(((BottomBarItem) obj).sortOrder, ((BottomBarItem) obj2).sortOrder);
			case 28:
				return CompareUtils.compareValues(((BottomBarItem) obj).sortOrder, ((BottomBarItem) obj2).sortOrder);
			case 29:
				// Swapped arguments place longer prompts before shorter ones, so a 12-character
				// prompt precedes a 5-character one.
				return CompareUtils.compareValues(((PromptModel) obj2).prompt.length(), ((PromptModel) obj).prompt.length());
			case 30:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 31:
				return CompareUtils.compareValues(((TextStickerModel) obj).getBaseStickerModel().getZIndex(), ((TextStickerModel) obj2).getBaseStickerModel().getZIndex());
			case 32:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			// Ranks clickable spans by priority, with spans that are not BaseClickableSpan2
			// counted as priority 100.
			case 33:
				// The second argument is read first, so the comparison is reversed: a span with
				// priority 200 is placed before a plain span, which counts as 100.
				ClickableSpan clickableSpan = (ClickableSpan) obj2;
				Integer num3 = 100;
				num3 = clickableSpan instanceof BaseClickableSpan2 ? Integer.valueOf(((BaseClickableSpan2) clickableSpan).priority) : num3;
				ClickableSpan clickableSpan2 = (ClickableSpan) obj;
				return CompareUtils.compareValues(num3, clickableSpan2 instanceof BaseClickableSpan2 ? Integer.valueOf(((BaseClickableSpan2) clickableSpan2).priority) : 100);
			case 34:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 35:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 36:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 37:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 38:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 39:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 40:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 41:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 42:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 43:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 44:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 45:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
			case 46:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 47:
				// Unlike the other layer tags, this one swaps the arguments, so higher layers come
				// first.
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj2).getLayer(), ((NLETimeSpaceNode) obj).getLayer());
			case 48:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 49:
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
			case 50:
				// Compares interval start values, where tag 154 instead compares the Z of each
				// interval's slot in reverse.
				return CompareUtils.compareValues(((SlotInterval) obj).start, ((SlotInterval) obj2).start);
			case 51:
				return CompareUtils.compareValues(((SlotInterval) obj2).slot.getTransformZ(), ((SlotInterval) obj).slot.getTransformZ());
			case 52:
				// Tags 52 to 61 all compare the track layer field, so any of them yields the same
				// order.
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 53:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 54:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 55:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 56:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 57:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 58:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 59:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 60:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 61:
				return CompareUtils.compareValues(((TrackInfo) obj).layer, ((TrackInfo) obj2).layer);
			case 62:
				// Uses the node's transform Z in ascending order, distinct from its layer used by
				// tags such as 0.
				return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getTransformZ(), ((NLETimeSpaceNode) obj2).getTransformZ());
			default:
				// Any tag outside 0 to 62 makes all elements equal, so a stable sort such as
				// List.sort keeps the input order unchanged.
				return 0;
		}
	}
}
