package app.ui;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * One callback set for an effect download: success with the effect and its hosts, error with a
 * message, and finish with the ID and outcome.
 */
public interface EffectDownloadCallback3 {
    void onSuccess(Effect effect, FragmentActivity host, LifecycleOwner owner);
    void onError(String error);
    void onFinish(String effectId, boolean success);
}
