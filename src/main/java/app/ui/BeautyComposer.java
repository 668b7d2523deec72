/*
 * Defines the control surface for a beauty renderer: setters and getters for intensity, filter,
 * face shape, makeup, eye and mode levels; on/off switches for smoothing, blur, filter, skin tone
 * and beauty; and operations that apply, set, add, replace or update lists of BeautyComposerInfo
 * nodes. Every flagged list call in this code passes 10000 as the flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;

import java.util.List;

public interface BeautyComposer {
    void setIntensityLevel(int value);
    void setFilterIndex(int value);
    void setFaceShape(int value);
    void setMakeupLevel(int value);
    void setSmoothEnabled(boolean enabled);
    void setBlurEnabled(boolean enabled);
    void setEyeLevel(int value);
    void setFilterEnabled(boolean enabled);
    void setSkinToneEnabled(boolean enabled);
    void setBeautyEnabled(boolean enabled);
    int getIntensityLevel();
    int getFilterIndex();
    int getFaceShape();
    int getMakeupLevel();
    boolean isBeautyReady();
    boolean isFilterEnabled();
    boolean isSmoothEnabled();
    boolean isBlurEnabled();
    int getEyeLevel();
    int getBeautyLevel();
    void setBeautyMode(int value);
    void applyComposerNodes(List<BeautyComposerInfo> nodes, int flag);
    void setComposerNodes(List<BeautyComposerInfo> nodes);
    /**
     * Sets one tagged item of the node at path; the resets in BeautyPresenter always pass 0.
     */
    void setNodeIntensity(String path, String tag, float intensity);
    void replaceComposerNodes(List<BeautyComposerInfo> oldNodes, List<BeautyComposerInfo> newNodes, int flag);
    void addComposerNodes(List<BeautyComposerInfo> nodes, int flag);
    void replaceComposerNodesAsync(List<BeautyComposerInfo> nodes, int flag);
    void setBeautyPaused(@StrategyMarker boolean paused);
    void updateComposerNodes(List<BeautyComposerInfo> nodes, int flag);
    /**
     * Callers act only on a two-element result whose first value is 0, and then compare the second
     * value with ExcludeFlag.EXCLUDE's flag. An empty tag is passed when an effect is checked as a
     * whole.
     */
    int[] checkComposerNodeExclusion(String path, String tag);
    int getBeautyMode();
    void setRenderLevel(int value);
}
