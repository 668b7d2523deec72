/*
 * Keeps a static stack of nested broadcast scenes, whose top is the current scene, and tells
 * registered listeners when the effective scene changes. updateScene pushes or pops a scene, puts
 * the new scene on the global data channel and calls each listener with the new and the previous
 * scene. reset empties the state. LiveBroadcastSceneSettings chooses between two rules for when a
 * change is reported. updateScene and getCurrentScene lock the instance they are called on, while
 * reset and removeListener take no lock.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.BroadcastSceneGlobalChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastSceneSettings;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class BroadcastSceneManager {
    public static final BroadcastSceneManager INSTANCE = new BroadcastSceneManager();

    /**
     * With the setting off, only the listeners are dropped and the stack is kept. With it on, the
     * stack is cleared, and if its top was not UNKNOWN, each listener receives onResult(UNKNOWN,
     * oldTop) once and is then forgotten.
     */
    public static void reset() {
        if (!LiveBroadcastSceneSettings.getValue()) {
            listeners.clear();
        } else {
            BroadcastScene broadcastScene = BroadcastScene.UNKNOWN;
            Stack<BroadcastScene> stack = sceneStack;
            if (!stack.isEmpty()) {
                broadcastScene = stack.peek();
            }
            stack.clear();
            if (broadcastScene != BroadcastScene.UNKNOWN && !listeners.isEmpty()) {
                // The entries are copied and the map cleared before any callback runs, so a
                // listener that edits the map during onResult neither disturbs this loop nor has
                // its edit wiped.
                List<Map.Entry<Object, BroadcastSceneListener>> entryList = ListUtils10.toList(((LinkedHashMap)listeners).entrySet());
                listeners.clear();
                for (Map.Entry<Object, BroadcastSceneListener> listenerEntry : entryList) {
                    BroadcastSceneListener listener = listenerEntry.getValue();
                    listener.onResult(BroadcastScene.UNKNOWN, broadcastScene);
                }
                return;
            }
            listeners.clear();
        }
    }

    /**
     * A scene equal to the top is never pushed, so two adjacent entries are never the same scene.
     */
    public static final Stack<BroadcastScene> sceneStack = new Stack<>();
    /**
     * Keyed by owner, so each owner holds at most one listener; insertion order sets the calling
     * order.
     */
    public static final Map<Object, BroadcastSceneListener> listeners = new LinkedHashMap();

    public static void removeListener(Object ownerKey) {
        listeners.remove(ownerKey);
    }

    /**
     * An empty stack reads as BROADCAST here, while updateScene and reset treat an empty stack as
     * UNKNOWN.
     */
    public final synchronized BroadcastScene getCurrentScene() {
        if (sceneStack.isEmpty()) {
            return BroadcastScene.BROADCAST;
        }
        return sceneStack.peek();
    }

    /**
     * Leaving a scene pops only when that scene is on top. Listeners are called with (newScene,
     * previousScene) from a copy of the values, so they may change the map while being called.
     */
    public final synchronized void updateScene(boolean isEnter, BroadcastScene scene) {
        BroadcastScene currentScene;
        if (!LiveBroadcastSceneSettings.getValue()) {
            Stack<BroadcastScene> stack = sceneStack;
            currentScene = BroadcastScene.UNKNOWN;
            if (!stack.isEmpty()) {
                currentScene = stack.peek();
            }
            if (isEnter) {
                if (currentScene != scene) {
                    stack.push(scene);
                }
            } else {
                if (currentScene == scene) stack.pop();
            }
            // With the setting off, popping the last scene reports nothing: stack [A], then
            // updateScene(false, A) empties the stack and returns here.
            if (stack.isEmpty() || stack.peek() == currentScene) {
                return;
            }
            DataChannelGlobal.INSTANCE.put(BroadcastSceneGlobalChannel.class, stack.peek());
            Collection<BroadcastSceneListener> listenerValues = new ArrayList<>(listeners.values());
            Iterator<BroadcastSceneListener> listenerIterator = listenerValues.iterator();
            while (listenerIterator.hasNext()) {
                BroadcastSceneListener sceneListener = listenerIterator.next();
                Stack<BroadcastScene> stack2 = sceneStack;
                BroadcastScene topScene = stack2.peek();
                sceneListener.onResult(topScene, currentScene);
            }
        } else {
            // With the setting on, scene is reused to hold the resulting scene. Stack [A, B], then
            // updateScene(false, B) leaves [A] and reports (A, B); updateScene(false, A) then
            // reports (UNKNOWN, A) and puts UNKNOWN on the channel.
            currentScene = BroadcastScene.UNKNOWN;
            Stack<BroadcastScene> stack = sceneStack;
            if (!stack.isEmpty()) {
                currentScene = stack.peek();
            }
            if (isEnter) {
                if (currentScene != scene) {
                    stack.push(scene);
                } else {
                    scene = currentScene;
                }
            } else {
                if (currentScene == scene) {
                    stack.pop();
                    scene = BroadcastScene.UNKNOWN;
                    if (!stack.isEmpty()) {
                        scene = stack.peek();
                    }
                } else {
                    scene = currentScene;
                }
            }
            if (scene == currentScene) {
                return;
            }
            DataChannelGlobal.INSTANCE.put(BroadcastSceneGlobalChannel.class, scene);
            Collection<BroadcastSceneListener> listenerValues = new ArrayList<>(listeners.values());
            Iterator<BroadcastSceneListener> listenerIterator = listenerValues.iterator();
            while (listenerIterator.hasNext()) {
                BroadcastSceneListener sceneListener = listenerIterator.next();
                sceneListener.onResult(scene, currentScene);
            }
        }
    }
}
