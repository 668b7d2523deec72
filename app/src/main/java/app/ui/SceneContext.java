/*
 * Bundles the Android context, lifecycle owner and data channel that a scene needs; SceneListener2
 * receives it when the scene is created and destroyed.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 功能场景的上下文
 */
public final class SceneContext {
    public final Context context;
    public final LifecycleOwner owner;
    public final DataChannel channel;

    public SceneContext(Context context, LifecycleOwner owner, DataChannel channel) {
        this.context = context;
        this.owner = owner;
        this.channel = channel;
    }
}
