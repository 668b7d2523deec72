/*
 * Contract for a beauty panel component, combining ComponentMarker with BeautyComposer and adding
 * panel-level state. Callers edit the composer node list through add, set, replace, async replace,
 * update and apply operations, and switch features through paired setters and getters such as
 * filter, smooth, eye and face options. The panel is observed through a LiveEvent of BeautyEvent3
 * and a Boolean loading source, and its listener and callback hooks are Kotlin function types.
 */
package app.beauty;

import app.ui.BeautyCallback;
import app.ui.BeautyComposer;
import app.ui.BeautyComposerApi;
import app.ui.BeautyEvent3;
import app.ui.BeautySequence;
import app.ui.ComponentMarker;
import app.ui.LiveDataSourceAdapter;
import app.ui.StrategyMarker;

import android.content.Context;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface BeautyPanelContract extends ComponentMarker, BeautyComposer {
    @Override
    void addComposerNodes(List<BeautyComposerInfo> list, int i);

    @Override
    int[] checkComposerNodeExclusion(String str, String str2);

    void clearBeauty();

    void refreshBeauty();

    void resetBeauty();

    void applyBeautyItem(BeautySequence sequence, boolean z);

    /**
     * Carries StrategyMarker here in addition to overriding the BeautyComposer declaration.
     */
    @Override
    @StrategyMarker
    void setBeautyPaused(boolean z);

    String getResourcePath();

    @Override
    void replaceComposerNodes(List<BeautyComposerInfo> list, List<BeautyComposerInfo> list2, int i);

    @Override
    void setComposerNodes(List<BeautyComposerInfo> list);

    void setEffectPath(String str);

    @Override
    void setBeautyEnabled(boolean z);

    void setFilterOn(boolean z);

    void setEyeOptions(boolean z, boolean z2);

    void setFaceOptions(boolean z, boolean z2, boolean z3);

    @Override
    void setNodeIntensity(String str, String str2, float f);

    /**
     * Subscribers receive BeautyEvent3 values; getLoadingEvent supplies the separate Boolean
     * loading state.
     */
    LiveEvent<BeautyEvent3> getBeautyEvent();

    /**
     * The returned function takes a Context and a String and returns Unit, so callers invoke it
     * only for its effect.
     */
    Function2<Context, String, Unit> getErrorCallback();

    boolean isRecording();

    @Override
    void applyComposerNodes(List<BeautyComposerInfo> list, int i);

    @Override
    void replaceComposerNodesAsync(List<BeautyComposerInfo> list, int i);

    @Override
    void setFilterIndex(int i);

    /**
     * The listener receives a no-argument action and returns a Boolean; setStateListener below
     * takes a listener of the same shape.
     */
    void setPanelListener(Function1<? super Function0<Unit>, Boolean> listener);

    void setStateListener(Function1<? super Function0<Unit>, Boolean> listener);

    @Override
    void updateComposerNodes(List<BeautyComposerInfo> list, int i);

    void setCallback(boolean z, BeautyCallback callback);

    @Override
    void setBeautyMode(int i);

    void setComposerItemsOnly(List<BeautyComposerInfo> list);

    @Override
    void setMakeupLevel(int i);

    @Override
    void setRenderLevel(int i);

    @Override
    void setSkinToneEnabled(boolean z);

    @Override
    void setSmoothEnabled(boolean z);

    boolean isFaceShapeOn();

    boolean isMakeupOn();

    boolean isSmoothOn();

    void setSmoothOn(boolean z);

    @Override
    void setEyeLevel(int i);

    @Override
    void setFaceShape(int i);

    @Override
    void setFaceEnabled(boolean z);

    @Override
    void setBlurEnabled(boolean z);

    @Override
    void setIntensityLevel(int i);

    /**
     * A reset entry point separate from resetBeauty and clearBeauty, limited by its name to the
     * filter.
     */
    void resetFilter();

    String getEffectName();

    BeautyMetadata getBeautyMetadata();

    int getEyeIndex();

    BeautyComposerApi getComposerInfo();

    @Override
    int getFilterIndex();

    void setEyeOn(boolean z);

    boolean isEyeOn();

    boolean isBeautyReady();

    @Override
    int getFaceShape();

    @Override
    int getMakeupLevel();

    boolean isSkinSmoothOn();

    @Override
    boolean isSmoothEnabled();

    @Override
    int getRenderLevel();

    int getBodyIndex();

    LiveDataSourceAdapter<Boolean> getLoadingEvent();

    @Override
    int getEyeLevel();

    boolean isFilterOn();

    @Override
    int getBeautyMode();

    @Override
    int getIntensityLevel();

    @Override
    boolean isFilterEnabled();

    @Override
    boolean isBlurEnabled();

    @Override
    boolean isBeautyEnabled();
}
