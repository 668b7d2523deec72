/*
 * Contract for the object that manages beauty effects and their composer nodes: reading effects
 * per bottom tab, applying, removing and resetting them, setting node values and levels, and
 * exporting or applying composer parameters as JSON. It extends ComposerManager2. In the shown
 * code BeautyEffectAdapter holds one and passes it to EffectUtils2.isUnavailable for each bound or
 * clicked item.
 */
package app.ui;

import com.bytedance.android.live.effect.model.composer.LiveComposerNode;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

import org.json.JSONObject;

public interface BeautyEffectManager extends ComposerManager2 {
    /**
     * Interface fields are implicitly public static final, so every implementer and caller sees
     * this same ChannelPairs.INSTANCE reference.
     */
    ChannelPairs INSTANCE = ChannelPairs.INSTANCE;

    List<LiveEffect> getEffects(String bottomTabKey);

    void release();

    boolean isDownloaded(LiveEffect effect);

    void setNodeValue(int composerNodeId, int index, String key, String value);

    String getCurrentPanelName();

    void applyEffect(String bottomTabKey, LiveEffect effect, float intensity, int selectedIndex);

    void clearEffects();

    void attachTrack(PreviewPlayer previewPlayer);

    void setEffects(List<? extends LiveEffect> effects, List<String> bottomTabMapping, List<Float> selectedIndexList);

    void setEffectArg(LiveEffect effect, String value);

    JSONObject getComposerParams();

    void setEffectStyle(LiveEffect effect, String value);

    void setEnabled(boolean enabled);

    void resetEffects();

    LiveComposerNode getNode(LiveEffect effect);

    boolean hasEffect(String key);

    int getIndex(String key, String effectTabName);

    void removeEffect(LiveEffect effect);

    void selectEffect(int index, LiveEffect effect);

    /**
     * The result is a boxed Float, which can be null; unboxing it to float without a check would
     * throw NullPointerException.
     */
    Float getLevel(String key, String value);

    void reset();

    void setPreviewMode(boolean value);

    void setEffectValue(int composerNodeId, LiveEffect effect, String key);

    boolean isSupported(LiveEffect effect);

    void applyComposerParams(JSONObject composerParams);

    List<LiveComposerNode> getNodes();

    void updateCategory(String key, List<? extends LiveEffect> effects);

    void refresh();

    List<LiveComposerNode> buildNodes(List<? extends LiveEffect> effects);

    boolean containsAll(List<? extends LiveEffect> effects);

    void commit();

    void flush();

    PreviewPlayer createEffectTrack();

    boolean isInitialized();
}
