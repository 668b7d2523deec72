/*
 * Fetches chat labels by running a named strategy scene on the stored PSPScene with the metadata's
 * params, then turns the loosely typed result into ChatLabelItem objects. The result may arrive
 * wrapped in a SceneResult and must be a List of Maps; each map supplies label text, a mob value
 * and an optional uiConfig map. toUiConfig reads five string settings from that map. toTextStyle
 * then builds a ChatLabelStyle, looking the font key up in textStyleIds and passing each color
 * string through parseColor. Any Exception during the run or the parse gives an empty list.
 */
package app.ui;

import android.graphics.Color;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;
import com.tiktok.ttm.TTMParamData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class ChatLabelProvider implements ChatLabelSource {
    /**
     * Keys must match exactly, including case and underscores; the ids are used as given.
     */
    public static final Map<String, Integer> textStyleIds = MapUtilsKt.mapOfPairs(
            new Pair<String, Integer>("H1_Regular", 0x0B),
            new Pair<String, Integer>("H1_Semibold", 0x0C),
            new Pair<String, Integer>("H1_Bold", 0x0D),
            new Pair<String, Integer>("H2_Regular", 0x15),
            new Pair<String, Integer>("H2_Semibold", 0x16),
            new Pair<String, Integer>("H2_Bold", 0x17),
            new Pair<String, Integer>("H3_Regular", 0x1F),
            new Pair<String, Integer>("H3_Semibold", 0x20),
            new Pair<String, Integer>("H3_Bold", 0x21),
            new Pair<String, Integer>("H4_Regular", 0x29),
            new Pair<String, Integer>("H4_Semibold", 0x2A),
            new Pair<String, Integer>("H4_Bold", 0x2B),
            new Pair<String, Integer>("P1_Regular", 0x33),
            new Pair<String, Integer>("P1_Semibold", 0x34),
            new Pair<String, Integer>("P1_Bold", 0x35),
            new Pair<String, Integer>("P2_Regular", 0x3D),
            new Pair<String, Integer>("P2_Semibold", 0x3E),
            new Pair<String, Integer>("P2_Bold", 0x3F),
            new Pair<String, Integer>("P3_Regular", 0x47),
            new Pair<String, Integer>("P3_Semibold", 0x48),
            new Pair<String, Integer>("P3_Bold", 0x49),
            new Pair<String, Integer>("SmallText1_Regular", 0x51),
            new Pair<String, Integer>("SmallText1_Semibold", 0x52),
            new Pair<String, Integer>("SmallText1_Bold", 0x53),
            new Pair<String, Integer>("SmallText2_Regular", 0x5B),
            new Pair<String, Integer>("SmallText2_Semibold", 0x5C),
            new Pair<String, Integer>("SmallText2_Bold", 0x5D),
            new Pair<String, Integer>("LargeTitle_Semibold", 0x7A),
            new Pair<String, Integer>("LargeTitle_Bold", 0x7B),
            new Pair<String, Integer>("Headline_Regular", 0x65),
            new Pair<String, Integer>("Headline_Semibold", 0x66),
            new Pair<String, Integer>("Headline_Bold", 0x67),
            new Pair<String, Integer>("Longform_Regular", 0x6F),
            new Pair<String, Integer>("Longform_Semibold", 0x70),
            new Pair<String, Integer>("Longform_Bold", 0x71));

    /**
     * Null until setStrategyCenter is called; while null, getChatLabels returns the empty list
     * without running anything.
     */
    public PSPScene strategyCenter;

    @Override
    public final List<ChatLabelItem> getChatLabels(final IMBusinessChatLabelMetaData metaData) {
        System.currentTimeMillis();
        final PSPScene scene = this.strategyCenter;
        if (scene == null) {
            return EmptyList2.INSTANCE;
        }
        try {
            Object result = TTMStrategyCenterManager.runScene(
                    scene,
                    TTMSC2_CHAT_LABEL_SCENE,
                    new TTMParamData(metaData.toParams()));
            // A SceneResult is unwrapped to its value; anything that is then not a List yields the
            // empty list at the end.
            if (result instanceof SceneResult) {
                result = ((SceneResult)result).value;
            }
            List raw = result instanceof List ? (List)result : null;
            if (raw != null) {
                List<ChatLabelItem> parsed = new ArrayList<>();
                for (final Object item : raw) {
                    // Items that are not maps, or that lack labelText or mobValue, are skipped;
                    // both values are taken through toString, so numbers are accepted. For
                    // example, a list holding one map with labelText and mobValue and one plain
                    // string gives a single label.
                    Map map = item instanceof Map ? (Map)item : null;
                    ChatLabelItem label = null;
                    if (map != null) {
                        final Object textValue = map.get("labelText");
                        String text = textValue != null ? textValue.toString() : null;
                        final Object mobValue = map.get("mobValue");
                        String mobValue1 = mobValue != null ? mobValue.toString() : null;
                        if (text != null && mobValue1 != null) {
                            final Object uiConfigRaw = map.get("uiConfig");
                            // A uiConfig that is missing or not a map becomes a null config and so
                            // the default style.
                            label = new ChatLabelItem(text, mobValue1, 0, toTextStyle(toUiConfig((Map)(uiConfigRaw instanceof Map ? uiConfigRaw : null))));
                        }
                    }
                    if (label != null) {
                        parsed.add(label);
                    }
                }
                return parsed;
            }
        } catch (Exception e) {
        }
        return EmptyList2.INSTANCE;
    }

    /**
     * Returns 0 for null, for an empty converted string and for any string Color.parseColor
     * rejects, so a bad color never throws.
     */
    public static int parseColor(final String color) {
        final String hex = color != null ? a0.LJJZZI(color).toString() : "";
        if (hex.length() == 0) {
            return 0;
        }
        try {
            return Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static ChatLabelUiConfig toUiConfig(final Map raw) {
        // A null or empty map gives null; otherwise each of the five values is taken through
        // toString, and an empty string becomes null just like a missing key.
        if (raw != null && !raw.isEmpty()) {
            Object v = raw.get("textFontKey");
            final String textFontKey = v != null ? v.toString() : null;
            final String textFontKey1 = textFontKey != null && textFontKey.length() > 0?textFontKey:null;
            v = raw.get("textColorValue");
            final String textColorValue = v != null ? v.toString() : null;
            final String textColorValue1 = textColorValue != null && textColorValue.length() > 0?textColorValue:null;
            v = raw.get("textColorValueDark");
            final String textColorValueDark = v != null ? v.toString() : null;
            final String textColorValueDark1 = textColorValueDark != null && textColorValueDark.length() > 0?textColorValueDark:null;
            v = raw.get("backgroundColorValue");
            final String backgroundColorValue = v != null ? v.toString() : null;
            final String backgroundColorValue1 = backgroundColorValue != null && backgroundColorValue.length() > 0?backgroundColorValue:null;
            v = raw.get("backgroundColorValueDark");
            final String backgroundColorValueDark = v != null ? v.toString() : null;
            return new ChatLabelUiConfig(
                    textFontKey1,
                    textColorValue1,
                    textColorValueDark1,
                    backgroundColorValue1,
                    backgroundColorValueDark != null && backgroundColorValueDark.length() > 0 ?backgroundColorValueDark:null);
        }
        return null;
    }

    public static ChatLabelStyle toTextStyle(final ChatLabelUiConfig ui) {
        if (ui == null) {
            // Without a config, the shared default style from the config delegate is used.
            return ChatLabelStyle.config$delegate.getValue();
        }
        // An unset or unknown font key falls back to 0x48; the two zero arguments are passed as
        // they are, and each color, light and dark, goes through parseColor, so a missing one
        // becomes 0.
        final Integer id = ui.fontKey != null ? textStyleIds.get(ui.fontKey) : null;
        return new ChatLabelStyle(
                id != null?id:0x48,
                0,
                0,
                parseColor(ui.textColor),
                parseColor(ui.textColorDark),
                parseColor(ui.backgroundColor),
                parseColor(ui.backgroundColorDark));
    }

    @Override
    public final void setStrategyCenter(final PSPScene scene) {
        this.strategyCenter = scene;
    }

    /**
     * Scene name passed to runScene in getChatLabels.
     */
    private static final String TTMSC2_CHAT_LABEL_SCENE = "im_get_chat_label";
}
