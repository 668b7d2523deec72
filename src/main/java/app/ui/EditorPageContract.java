/*
 * Component contract for the editor page. It covers Android instance-state save and restore,
 * injection of enter params, and lifecycle callbacks. It offers status queries for showing,
 * saving, previewing, editing and finished. It also exposes live events for show, hide, dismiss,
 * cancel, save, back, retake, slide and enable changes.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.model.EditorProCancelData;
import com.ss.android.ugc.gamora.editorpro.model.EditorProSaveData;

import kotlin.Pair;
import kotlin.Unit;

public interface EditorPageContract extends ComponentMarker {

    void onSaveInstanceState(Bundle outState);

    boolean onRestoreInstanceState(Bundle savedInstanceState);

    void onNewIntent();

    /**
     * Receives the EditorEnterParams bag, together with a render flag chosen by the caller.
     */
    void setParams(EditorEnterParams enterParams, boolean render);

    boolean isShowing();

    boolean isSaving();

    boolean isPreviewing();

    boolean isEditing();

    boolean isFinished();

    LiveEvent<Unit> getShowEvent();

    LiveEvent<Unit> getHideEvent();

    LiveEvent<Unit> getDismissEvent();

    LiveEvent<Unit> getCancelEvent();

    LiveEvent<Unit> getSaveEvent();

    void setInteractable(boolean enabled, boolean b);

    void setMute(boolean mute);

    void onLoad();

    void onEnter();

    LimitToastType getSaveType();

    PreviewHost getEditorSlideView();

    /**
     * Returns the SlideListener3 type that SlideStateListener implements.
     */
    SlideListener3 getSlideListener();

    /**
     * Each event pairs a direction with a float, which is the exact pair type SlideStateListener
     * posts.
     */
    LiveEvent<Pair<SlideDirection3, Float>> getSlideEvent();

    LiveEvent<Boolean> getEnableEvent();

    LiveEvent<Boolean> getBoolEvent();

    /**
     * One call carries cancel data, save data, and the animation and force-finish flags together.
     */
    void onFinish(EditorProCancelData cancelData, EditorProSaveData saveData, boolean customAnimation, boolean forceFinish);

    void onRetake();

    void onStart();

    void onSaveStart();

    LiveEvent<Unit> getBackEvent();

    LiveEvent<Unit> getRetakeEvent();

    PublishEditCallback2 getPanelState();

    AutoCutController createEditorState(VideoPublishEditModel editModel, boolean z);

    void onStop();
    void onPause();
    void onResume();
    void onDestroy2();

    public void onReset();

    void setEnabled(boolean enabled);

    /**
     * Progress arrives as NleModelDoneNode values, the same type NleModelDoneNodeProperty reads
     * from EditorState2.
     */
    LiveDataSourceAdapter<NleModelDoneNode> getCurrentProgress();
    LiveDataSourceAdapter<Boolean> getLoadingState();

    /**
     * Returns the size as an EditorIntPair of two ints.
     */
    public EditorIntPair getSize();
}
