/*
 * Callback that runs when text preset ids arrive. It stores the ids in the registry, then rebuilds
 * the board item's rich text. From the first paragraph it derives the current alignment, alignment
 * icon and text style preset, then pushes all of them into the view model's state. If the board
 * item has no rich text content, only the id update happens.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.model.RichTextStyle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RichTextStyleApplier extends LambdaBase implements Function2 {
	public final CustomizedBoardTextFontButtonLayoutAssem assem;

	public RichTextStyleApplier(CustomizedBoardTextFontButtonLayoutAssem assem) {
		super(2);
		this.assem = assem;
	}

	@Override
	public final Object invoke(Object receiver, Object args) {
		List presetIds = (List) args;
		((TextPresetRegistry) this.assem.getRichTextStyleEditViewModel3().textPresetRegistry.getValue()).setPresetIds(presetIds);
		RichTextStyleEditViewModel model = this.assem.getRichTextStyleEditViewModel3();
		RichTextContent richTextContent = ((BoardItem) model.boardItem.getValue()).richTextContent;
		if (richTextContent != null) {
			RichTextDocument richTextDocument = new RichTextDocument(richTextContent);
			RichTextResult buildDocument = richTextDocument.buildDocument();
			RichTextStyle firstParagraphStyle = buildDocument.getFirstParagraphStyle();
			// Alignment comes from the first paragraph, but a missing style or a value of 0 falls
			// back to the first key of alignmentIconMap.
			int currentAlignmentX = firstParagraphStyle != null && firstParagraphStyle.contentAlignX != 0 ? firstParagraphStyle.contentAlignX : ((Number) ListUtils10.first(model.alignmentIconMap.keySet())).intValue();
			Integer num = (Integer) model.alignmentIconMap.get(currentAlignmentX);
			// An alignment with no icon entry falls back to the map's first icon.
			int alignmentIcon = num != null ? num.intValue() : ((Number) ListUtils10.first(model.alignmentIconMap.values())).intValue();
			TextPresetRegistry registry = (TextPresetRegistry) model.textPresetRegistry.getValue();
			TextPresetStyleData preset;
			Integer textStyle = firstParagraphStyle != null ? firstParagraphStyle.textStyle : null;
			// No style, or style 1000, selects the registry's default preset.
			if (textStyle == null || textStyle.intValue() == 1000) {
				preset = registry.getDefaultPreset();
			} else {
				int targetPresetId = textStyle;
				if (registry.presetQueue.isEmpty()) {
					preset = ListUtils10.first(registry.presetMap.values());
				} else if (registry.presetQueue.first().textStylePresetId == targetPresetId) {
					preset = registry.presetQueue.first();
				} else {
					boolean found = false;
					Iterator<TextPresetStyleData> iterator = registry.presetQueue.iterator();
					while (iterator.hasNext()) {
						if (iterator.next().textStylePresetId == targetPresetId) {
							found = true;
							break;
						}
					}
					// Rotation keeps the queue's cyclic order: with ids [3, 5, 7] and target 7 it
					// becomes [5, 7, 3], then [7, 3, 5]. This reorders the registry's own queue.
					if (found) {
						// Rotate the queue until the matching preset is at the front
						while (registry.presetQueue.first().textStylePresetId != targetPresetId) {
							registry.presetQueue.addLast(registry.presetQueue.removeFirst());
						}
						preset = registry.presetQueue.first();
					} else {
						// An id absent from the queue falls back to the first preset in presetMap.
						preset = ListUtils10.first(registry.presetMap.values());
					}
				}
				// Covers the presetMap fallbacks returning null, in which case the default preset
				// is used.
				if (preset == null) {
					preset = registry.getDefaultPreset();
				}
			}
			int currentPresetId = preset.textStylePresetId;
			Function0<IconDrawableBuilder> currentPresetIconProvider = preset.iconProvider;
			// Passes the built document, the chosen preset id and icon provider, the alignment and
			// the alignment icon to the state update.
			model.setState(new StateHolderFactory(buildDocument, currentPresetId, currentPresetIconProvider, currentAlignmentX, alignmentIcon));
		}
		return Unit.INSTANCE;
	}
}
