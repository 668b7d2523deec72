/*
 * Operations the delegates in this package fetch from a DataChannel under EffectBoardHandlerKey.
 * They cover selecting, applying or clearing a LiveEffect, binding and showing the board view in a
 * container, ordering effect ids, and tearing the board down.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.jvm.functions.Function2;

public interface EffectBoardHandler {
    void applyEffect(LiveEffect effect, String effectId);

    void bindEffect(String effectId, ViewGroup container);

    boolean canSelectEffect(LiveEffect effect);

    void clearEffect();

    void onDestroy();

    void selectEffect(LiveEffect effect);

    void setEffectId(String effectId);

    void setEffectTag(String effectTag);

    void setSortComparator(Function2<? super String, ? super String, Integer> sortComparator);

    void showBoardView(ViewGroup container, boolean showEffectList);
}
