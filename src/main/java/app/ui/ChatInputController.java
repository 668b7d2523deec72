/*
 * Contract for a chat input area. It shows or hides the keyboard and panels, opens gallery, camera
 * and audio inputs, sends or clears the message, and drives the record button state and offset.
 * Getters expose per-feature state objects for draft, text, sticker, media, audio, emoji and
 * panel. These come as state sources, event sources or stores.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface ChatInputController {
    void setKeyboardVisible(Context context, boolean visible);
    DraftState getDraftState();
    InputStateSource getInputState();
    InputEventSource getTextState();
    InputStateStore getStickerState();
    InputStateStore getMediaState();
    InputStateSource getAudioState();
    InputEventSource getEmojiState();
    InputStateSource getPanelState();
    void openGallery(Context context);
    void openCamera(Context context);
    void openAudioPanel(Context context);
    void showPanel(Context context);
    void hidePanel();
    void sendMessage(Context context, ChatMessageCallback callback);
    void clearInput();
    void setRecordState(RecordButtonState state);
    void stopRecording();
    void updateOffset(View anchorView, float offset);
    boolean isPanelShowing();
    boolean isViewAttached(View target);
    boolean isActive();
    void bindVisibility(CoroutineContextHolder scope, ValueState<Boolean> visible);
}
