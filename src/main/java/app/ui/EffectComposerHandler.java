/*
 * Adapts ComposerEngine calls to an EffectEngine by forwarding each call, usually with array
 * lengths added or arguments reordered. When the engine is null, a call does nothing or returns a
 * default. Most methods first log under the handler's name. The add, replace and remove-with-extra
 * methods branch on LiveEffectAudioGraphSetting. When it is on, the audio-graph flags go to
 * setEffectAudioGraphCfg before a tag-based node call. When it is off, add and replace pass the
 * flags inside one combined call. The add and replace methods also report every new node path to
 * EffectMonitor before reaching the engine. The only state is the engine and the name, both fixed
 * at construction.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.broadcast.TTLHEnableDynamicGLVersionSettings;
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAudioGraphSetting;
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectDetailGLSwitch;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;

import java.io.FileNotFoundException;

public final class EffectComposerHandler implements ComposerEngine {
    /**
     * May be null; every forwarding method checks it before use.
     */
    public final EffectEngine engine;
    /**
     * Used as the bracketed prefix in log lines and as the tag when setEffect logs a missing file.
     */
    public final String handlerName;

    public EffectComposerHandler(EffectEngine effectEngine, String handlerName) {
        engine = effectEngine;
        this.handlerName = handlerName;
    }

    @Override
    public final int setCustomEffect(String k, String v) {
        // Returns 0 when there is no engine.
        return engine != null ? engine.setCustomEffect(k, v) : 0;
    }

    public final void log(String methodName, String msg) {
        // Example: handlerName "A", methodName "hide" and a null msg give "[A][hide]: " under the
        // tag "composer_handler".
        LiveLogger.info("composer_handler", '[' + handlerName + "][" + methodName + "]: " +(msg != null ? msg : ""));
    }

    @Override
    public final void clearEffects() {
        return;
    }

    @Override
    public final void setInputText(int type, int startIndex, String text, String actionJson) {
        log("setInputText",null);
        if (engine != null) {
            // The engine takes the text first, then type and startIndex, so the arguments are
            // reordered here.
            engine.setInputText(text, type, startIndex, actionJson);
        }
    }


    @Override
    public final String getGLVersion() {
        // Doubles as the fallback result: returned when there is no engine, the dynamic GL setting
        // is off, the EGL array is too short, or an IndexOutOfBoundsException is caught.
        String str = "";
        if (engine != null) {
            if (TTLHEnableDynamicGLVersionSettings.INSTANCE.value()) {
                try {
                    if (LiveEffectDetailGLSwitch.INSTANCE.enable()) {
                        // With the detail switch on, the detailed GL version is returned as a
                        // string without reading the EGL array.
                        return String.valueOf(GLThreadManager.getDetailedGLVersion());
                    }
                    int[] eglVersion = GLThreadManager.getEGLVersion();
                    // Joins the first two EGL numbers as "major.minor", e.g. {3, 2} gives "3.2";
                    // an array shorter than two gives "".
                    return eglVersion.length >= 2 ? eglVersion[0] + "." + eglVersion[1] : str;
                }
                catch (IndexOutOfBoundsException e) {
                    LiveLogger.warn("StickerEffectAdaptiveManager", "wrong gl version");
                }
            }
        }
        return str;
    }

    @Override
    public final void notifyKeyboardHide() {
        log("notifyKeyboardHide", null);
        if (engine != null) {
            // Always passes true, whatever state the caller is in.
            engine.notifyKeyboardHide(true);
        }
    }


    @Override
    public void setEffectTrack(EffectTrack track) {
        if (engine != null) {
            engine.setEffectTrack(track);
        }
    }

    @Override
    public void composerUpdateMultipleNodes(String[] nodeList, String[] keyList, float[] valueList) {
        // nodeList must be non-null: it is dereferenced here and for its length before the engine
        // check.
        log("composerUpdateMultipleNodes", nodeList.toString());
        if (engine != null) {
            engine.composerUpdateMultipleNodes(nodeList.length, nodeList, keyList, valueList);
        }
    }

    @Override
    public void composerRemoveNodes(String[] nodeList) {
        log("composerRemoveNodes", "nodePaths: "+ ArrayUtils.toDisplayString(nodeList));
        if (engine != null) {
            // The engine takes the array followed by its length.
            engine.composerRemoveNodes(nodeList, nodeList.length);
        }
    }

    @Override
    public void composerAddNodesWithExtra(String[] nodePathList, String[] keyList, boolean inMic,
                                          boolean inMusic, boolean useOutput) {
        log("composerAddNodesWithExtra(useOutput)", nodePathList.toString());
        LiveLogger.debug("composerAddNodesWithExtra(useOutput)", nodePathList.toString());
        // Tracking happens before the setting check and even when the engine is null.
        for (String nodePath : nodePathList) {
            EffectMonitor.INSTANCE.trackNodePath(nodePath);
        }
        // With the setting on, the flags are sent separately and then the nodes are appended by
        // tag. With it off, the flags travel inside the combined composerAddNodesWithExtra call.
        if (LiveEffectAudioGraphSetting.INSTANCE.enable()) {
            LiveLogger.debug("EffectMonitor#gift", "Add: inMic: " + inMic + ", inMusic: " + inMusic + ", output: " + useOutput);
            if (engine != null) {
                engine.setEffectAudioGraphCfg(inMic, inMusic, useOutput);
            }
            if (engine != null) {
                engine.composerAppendNodesWithTags(nodePathList, nodePathList.length, keyList);
            }
        }
        else {
            if (engine != null) {
                engine.composerAddNodesWithExtra(nodePathList, nodePathList.length, keyList, inMic, inMusic, useOutput);
            }
        }
    }

    @Override
    public void setEffect(String path, boolean isSticker) {
        // Logs under the name "show".
        log("show", null);
        try {
            // A null or empty path, or one that LocalFile reports as missing, raises
            // FileNotFoundException. That exception is caught below and logged with handlerName,
            // so the engine is not called and the caller sees no error.
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("Filter file is empty");
            } else {
                if (!new LocalFile(path).exists()) {
                    throw new FileNotFoundException("Filter file not exists:" + path);
                }
                if (engine != null) {
                    engine.setEffect(path, isSticker);
                }
            }
        } catch (FileNotFoundException e) {
            LiveLogger.error(handlerName, e);
        }
    }

    @Override
    public String[] getEffectTags() {
        // Always null, so callers must handle a null array.
        return null;
    }

    @Override
    public String getEffectInfo() {
        // Never returns null: both a missing engine and a null engine result give "".
        if (engine != null) {
            String info = engine.getEffectInfo();
            if (info != null) {
                return info;
            }
        }
        return "";
    }

    @Override
    public void composerAddNodes(String[] nodePaths, String[] nodePathsTag) {
        // Logs under the name "composerAddNodesWithExtra". Unlike that method, this one never
        // checks the audio-graph setting and always appends by tag.
        log("composerAddNodesWithExtra", nodePaths.toString());
        LiveLogger.debug("composerAddNodesWithExtra", nodePaths.toString());
        for (String nodePath : nodePaths) {
            EffectMonitor.INSTANCE.trackNodePath(nodePath);
        }
        if (engine != null) {
            engine.composerAppendNodesWithTags(nodePaths, nodePaths.length, nodePathsTag);
        }
    }

    @Override
    public void composerSetNodesWithExtra(String[] nodePaths, String[] nodePathsTag) {
        log("composerSetNodesWithExtra(useOutput)", nodePaths.toString());
        // The flags here are fixed: mic on, music off, output off. With the setting off, the
        // separate _2 engine variant runs with no flags at all.
        if (LiveEffectAudioGraphSetting.INSTANCE.enable()) {
            LiveLogger.debug("EffectMonitor#gift", "Set: inMic: " + true + ", inMusic: " + false + ", output: " + false);
            if (engine != null) {
                engine.setEffectAudioGraphCfg(true, false, false);
            }
            if (engine != null) {
                engine.composerSetNodesWithTags(nodePaths, nodePaths.length, nodePathsTag);
            }
        }
        else {
            if (engine != null) {
                engine.composerSetNodesWithTags_2(nodePaths, nodePaths.length, nodePathsTag);
            }
        }
    }

    @Override
    public void composerRemoveNodesWithExtra(String[] nodePaths, boolean inMic, boolean inMusic,
                                             boolean useOutput) {
        // Removed paths are not reported to EffectMonitor.
        log("composerRemoveNodes", "nodePaths: "+ ArrayUtils.toDisplayString(nodePaths));
        // Both branches remove nodes the same way; the setting only decides whether the flags are
        // sent first.
        if (LiveEffectAudioGraphSetting.INSTANCE.enable()) {
            LiveLogger.debug("EffectMonitor#gift", "Remove: inMic: " + inMic + ", inMusic: " + inMusic + ", output: " + useOutput);
            if (engine != null) {
                engine.setEffectAudioGraphCfg(inMic, inMusic, useOutput);
            }
            if (engine != null) {
                engine.composerRemoveNodes(nodePaths, nodePaths.length);
            }
        }
        else {
            if (engine != null) {
                engine.composerRemoveNodes(nodePaths, nodePaths.length);
            }
        }
    }

    @Override
    public void composerReplaceNodesWithTags(String[] oldNodePaths, String[] newNodePaths, String[] newNodePathsTag, boolean inMic, boolean inMusic, boolean useOutput) {
        log("composerReplaceNodesWithTags","oldNodePaths: "+ ArrayUtils.toDisplayString(oldNodePaths)
                +", newNodePaths: "+ArrayUtils.toDisplayString(newNodePaths)
                +", newTags: "+ArrayUtils.toDisplayString(newNodePathsTag));
        // Only the new paths are tracked; the old ones being replaced are not.
        for (String nodePath : newNodePaths) {
            EffectMonitor.INSTANCE.trackNodePath(nodePath);
        }
        if (LiveEffectAudioGraphSetting.INSTANCE.enable()) {
            LiveLogger.debug("EffectMonitor#gift", "Replace: inMic: " + inMic + ", inMusic: " + inMusic + ", output: " + useOutput);
            if (engine != null) {
                engine.setEffectAudioGraphCfg(inMic, inMusic, useOutput);
            }
            if (engine != null) {
                // With the setting on, the tag-based replace runs after the flags are set. With it
                // off, composerReplaceNodesWithExtra carries the flags in the same call.
                engine.composerReplaceNodesWithTags(oldNodePaths, oldNodePaths.length, newNodePaths, newNodePaths.length, newNodePathsTag);
            }
        }
        else {
            if (engine != null) {
                engine.composerReplaceNodesWithExtra(oldNodePaths, oldNodePaths.length, newNodePaths, newNodePaths.length, newNodePathsTag, inMic, inMusic, useOutput);
            }
        }
    }

    @Override
    public void composerUpdateNode(float value, String nodePath, String tag) {
        // String.valueOf turns a null nodePath into "null" rather than throwing.
        log("composerUpdateNode", String.valueOf(nodePath));
        if (engine != null) {
            // The engine takes path and tag before the value, the reverse of this method's
            // parameter order.
            engine.composerUpdateNode(nodePath, tag, value);
        }
    }

    @Override
    public void composerSetNodesWithTags(String[] nodePaths, String[] nodePathsTag) {
        // Logs as "composerSetNodesWithExtra" but skips the setting check and the audio-graph
        // flags.
        log("composerSetNodesWithExtra", nodePaths.toString());
        if (engine != null) {
            engine.composerSetNodesWithTags(nodePaths, nodePaths.length, nodePathsTag);
        }
    }

    @Override
    public void composerSetNodes(String[] nodePaths) {
        log("composerSetNodes", nodePaths.toString());
        if (engine != null) {
            engine.composerSetNodes(nodePaths, nodePaths.length);
        }
    }

    @Override
    public void composerReplaceNodes(String[] oldNodePaths, String[] newNodePaths, String[] newNodePathsTag) {
        // Always replaces by tag without audio-graph flags, whatever the setting.
        log("composerReplaceNodesWithTags", newNodePaths.toString());
        LiveLogger.debug("composerReplaceNodesWithTags", newNodePaths.toString());
        for (String nodePath : newNodePaths) {
            EffectMonitor.INSTANCE.trackNodePath(nodePath);
        }
        if (engine != null) {
            engine.composerReplaceNodesWithTags(oldNodePaths, oldNodePaths.length,
                    newNodePaths, newNodePaths.length, newNodePathsTag);
        }
    }

    @Override
    public boolean composerPreloadNodes(String[] nodePaths, String[] nodePathsTag) {
        // True only when an engine exists and its result is zero or more. For example, -1 gives
        // false, and no engine gives false without touching nodePaths.
        return engine != null && engine.composerPreloadNodesWithTags(nodePaths,
                nodePaths.length, nodePathsTag) >= 0;
    }

    @Override
    public void composerCheckNodeExclusion(String nodePath, String tag, int[] needRemoveIndexs) {
        log("composerCheckNodeExclusion", nodePath);
        if (engine != null) {
            engine.composerCheckNodeExclusion(nodePath, tag, needRemoveIndexs);
        }
    }

    @Override
    public EffectTrack createEffectTrack() {
        // Null when there is no engine.
        return engine != null ? engine.createEffectTrack() : null;
    }

    @Override
    public void enableMockFace(boolean isEnable) {
        log("enableMockFace", null);
        if (engine != null) {
            engine.enableMockFace(isEnable);
        }
    }

    @Override
    public void hide() {
        log("hide", null);
        if (engine != null) {
            // Clears the effect by passing a null path straight to the engine, bypassing the path
            // check in setEffect, which would reject null.
            engine.setEffect(null, false);
        }
    }

    @Override
    public void sendEffectMsg(int iStickerNetRespond, int type, int msg, String dataPath) {
        // Only the method name is logged; the arguments are passed on unlogged.
        log("sendEffectMsg", null);
        if (engine != null) {
            engine.sendEffectMsg(iStickerNetRespond, type, msg, dataPath);
        }
    }

    @Override
    public void setRenderCacheString(String key, String value) {
        // The key and value are not written to the log, only the method name.
        log("setRenderCacheString", null);
        if (engine != null) {
            engine.setRenderCacheString(key, value);
        }
    }
}
