/*
 * Builds and rewires a graph of video processing nodes for one push session. The node fields are
 * filled lazily by the ensure methods and configureStreamHd, or set from outside in the case of
 * the mixer, capture and source nodes. refreshPipeline then clears the listener lists and re-links
 * the graph according to liveMode, renderMode and which nodes exist, and it logs the result as a
 * tree. switchSource, updateAbnormalDetector and dispatchEvent change the source, add detector
 * nodes, or forward per-stream toggles. Nodes that are created are not connected until
 * refreshPipeline runs.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS4S0111000_20;

import android.content.Context;
import android.os.Handler;

import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class EffectManager2 {
    public final PushConfig sessionContext;
    /**
     * Every node this manager creates itself, except the intercept node. Additions and the
     * listener-clearing loop lock on this list, so node creation and clearSinkListeners are
     * serialized against each other.
     */
    public final List<VideoNode> allNodes;
    /**
     * Buckets of nodes keyed by a string tag, filled by registerNode. In this class only the input
     * node and the encode fps node are registered.
     */
    public final Map<String, List<VideoNode>> nodesByKey;
    /**
     * May be null when the service manager has no CaptureState; refreshPipeline skips it in that
     * case.
     */
    public final CaptureState statsService;
    public TTLHSceneDetector sceneDetector;

    public FrameListener4 captureNode;
    public FrameListener4 alternateCaptureNode;
    public FrameListener4 extraNode;
    public PreviewSink fallbackNode;
    public DetectorNode captureDetectNode;
    public DetectorNode effectDetectNode;
    public AbnormalDetectManager abnormalDetectors;
    public BaseVideoSink activeSink;
    public ScreenVideoNode screenVideoNode;
    public VirtualInputNode inputNode;
    public BufferNode bufferNode;
    public BmfDenoiseNode overlayNode;
    public EffectSession encodeFpsNode;
    public InterceptNode interceptNode;
    public VideoEffectNode mixerNode;
    public FileNode fileNode;
    public CropAndScaleProcessor renderNode;
    public ColorCorrectionHolder hdStreamNode;
    public FrameProcessor screenNode;
    /**
     * Selects alternateCaptureNode over captureNode as the mixer's capture listener in
     * refreshPipeline.
     */
    public boolean useAlternateCapture;
    public LiveStreamCore liveCore;
    /**
     * Scratch text that dumpTree appends to; it must start empty, which showPipeline ensures by
     * resetting it after each dump.
     */
    public String pipelineLog;
    public ViewRenderMode renderMode;
    public LiveMode2 liveMode;

    public EffectManager2(PushConfig pushConfig, LiveStreamCore liveStream) {
        this.sessionContext = pushConfig;
        this.liveCore = liveStream;
        this.liveMode = LiveMode2.NORMAL_LIVE;
        this.renderMode = ViewRenderMode.CameraView_Render;
        this.allNodes = new ArrayList();
        this.nodesByKey = new HashMap();
        // The field is always null at this point, so every manager starts with an input node that
        // is tracked in allNodes and registered under its fps key.
        if (this.inputNode == null) {
            VirtualInputNode vInput = new VirtualInputNode();
            this.inputNode = vInput;
            synchronized (this.allNodes) {
                this.allNodes.add(vInput);
            }
            registerNode(vInput, "key_in_cap_fps");
        }
        // Looked up once here; the manager does not pick up a service that is registered later.
        this.statsService = pushConfig.serviceManager.getService(CaptureState.class);
        this.pipelineLog = "";
    }

    /**
     * Idempotent. It creates the node only once, tracks it in allNodes and registers it under its
     * own key, so repeated calls neither duplicate it nor re-register it.
     */
    public final void ensureEncodeFpsNode() {
        if (this.encodeFpsNode == null) {
            EffectSession node = new EffectSession();
            this.encodeFpsNode = node;
            synchronized (this.allNodes) {
                this.allNodes.add(node);
            }
            registerNode(node, "key_pre_encode_fps");
        }
    }

    /**
     * Lazily builds the crop-and-scale node and fills in its services, its render context (null
     * when liveCore is null) and a fresh drawer before it is published in renderNode.
     */
    public final void ensureCropAndScaleNode() {
        if (this.renderNode == null) {
            RenderThreadHolder threadHolder = this.sessionContext.serviceManager.getService(RenderThreadHolder.class);
            // Without a RenderThreadHolder service the processor gets a null handler, and the
            // setup post below is skipped.
            Handler captureHandler = threadHolder != null ? threadHolder.getVideoCaptureHandler() : null;
            CropAndScaleProcessor cropAndScale = new CropAndScaleProcessor(
                    this.sessionContext, this.liveCore, captureHandler);
            cropAndScale.reportService = cropAndScale.sessionContext.serviceManager.getService(NodeReportService.class);
            cropAndScale.sessionContext.serviceManager.getService(NodeDeviceService.class);
            cropAndScale.renderService = cropAndScale.sessionContext.serviceManager.getService(NodeRenderService.class);
            LiveStreamCore core = cropAndScale.liveCore;
            cropAndScale.renderContext = core != null ? core.renderContext : null;
            cropAndScale.renderDrawer = new GlRenderDrawer();
            Handler processHandler = cropAndScale.handler;
            // The setup runnable runs on the processor's own handler thread, not on the caller's
            // thread, and only when that handler exists.
            if (processHandler != null) {
                ViewUtils2.postToHandler(processHandler, new ARunnableS105S0100000_20(cropAndScale, 174));
            }
            synchronized (this.allNodes) {
                this.allNodes.add(cropAndScale);
            }
            // Unlike the input and encode fps nodes, this node is tracked in allNodes but not
            // registered in nodesByKey.
            this.renderNode = cropAndScale;
        }
    }

    public final void ensureBufferNode() {
        if (this.bufferNode == null) {
            BufferNode buf = new BufferNode(this.sessionContext);
            synchronized (this.allNodes) {
                this.allNodes.add(buf);
            }
            this.bufferNode = buf;
        }
    }

    /**
     * Calls release() only on these seven nodes when they are non-null. The encode fps, capture
     * and mixer nodes are dropped below without release, and allNodes and nodesByKey are left as
     * they are.
     */
    public final void releaseNodes() {
        List objectList = ListUtils9.listOf(new Object[]{this.inputNode, this.overlayNode, this.hdStreamNode,
                this.renderNode, this.bufferNode, this.interceptNode, this.effectDetectNode});
        for (Object object : objectList) {
            if (object == null) continue;
            ((VideoNode) object).release();
        }
        // Nulling the fields lets the ensure methods and configureStreamHd build fresh nodes on
        // the next configuration.
        this.inputNode = null;
        this.overlayNode = null;
        this.hdStreamNode = null;
        this.renderNode = null;
        this.bufferNode = null;
        this.interceptNode = null;
        this.effectDetectNode = null;
        this.encodeFpsNode = null;
        this.captureNode = null;
        this.mixerNode = null;
        this.liveCore = null;
    }

    /**
     * Rebuilds the whole listener graph from the current fields. Normal mode runs source, then
     * input, then an optional denoise or HD node, then crop/scale, which fans out to the mixer,
     * buffer and stats, with the mixer feeding encode fps, capture, intercept, detector and extra
     * nodes. Game mode skips crop/scale and the mixer, so it is only source, then input, then an
     * optional HD node, then encode fps.
     */
    public final void refreshPipeline() {
        if (liveMode != LiveMode2.GAME_LIVE) {
            // Clearing first keeps repeated refreshes from adding the same listener twice. It only
            // reaches BaseVideoSink nodes held in allNodes, so the mixer and source sinks set from
            // outside keep whatever lists they already had.
            this.clearSinkListeners();
            if (this.inputNode != null && this.activeSink != null) {
                this.activeSink.addListener(this.inputNode);
            }
            if (this.inputNode != null) {
                // The denoise node takes precedence. When both it and the HD node exist, for
                // example when HD is switchable but off, the HD node is left out of the
                // normal-mode chain.
                if (this.overlayNode == null) {
                    if (this.hdStreamNode == null) {
                        if (this.renderNode != null) {
                            this.inputNode.addListener(this.renderNode);
                        }
                    } else {
                        ColorCorrectionHolder hdNode = this.hdStreamNode;
                        if (hdNode != null) {
                            this.inputNode.addListener(hdNode);
                        }
                        CropAndScaleProcessor cropNode = this.renderNode;
                        if (cropNode != null && this.hdStreamNode != null) {
                            this.hdStreamNode.addListener(cropNode);
                        }
                    }
                } else {
                    this.inputNode.addListener(this.overlayNode);
                    CropAndScaleProcessor cropNode = this.renderNode;
                    if (cropNode != null && this.overlayNode != null) {
                        this.overlayNode.addListener(cropNode);
                    }
                }
                // Detectors tap raw input frames alongside the processing chain rather than in
                // series with it.
                if (this.captureDetectNode != null) {
                    this.inputNode.addListener(this.captureDetectNode);
                }
                if (this.sceneDetector != null) {
                    this.inputNode.addListener(this.sceneDetector);
                }
            }
            // Crop/scale output fans out to the mixer, the buffer and the stats service as sibling
            // listeners; listener order also sets the child order in the logged tree.
            if (this.renderNode != null) {
                if (this.mixerNode != null) {
                    this.renderNode.addListener(this.mixerNode);
                }
                if (this.bufferNode != null) {
                    this.renderNode.addListener(this.bufferNode);
                }
                if (this.statsService != null) {
                    this.renderNode.addListener(this.statsService);
                }
            }
            // Everything downstream of the mixer is wired only when a mixer was supplied from
            // outside; otherwise the crop/scale output ends at the buffer and the stats service.
            if (this.mixerNode != null) {
                if (this.encodeFpsNode != null) {
                    this.mixerNode.addListener(this.encodeFpsNode);
                }
                // The ternary can yield null when the selected node is unset, even if the other
                // capture node exists.
                FrameListener4 activeNode = this.useAlternateCapture ? this.alternateCaptureNode : this.captureNode;
                if (activeNode != null) {
                    // Detach from the self-side render chain before attaching to the mixer directly
                    ChainType chain = ChainType.SELFSIDE_RENDER_CHAIN;
                    // Removing the node from the self-side chain sink keeps it from being reached
                    // through both that chain and the mixer.
                    if (this.mixerNode.extraChains.containsKey(chain)) {
                        BaseVideoSink existing = this.mixerNode.extraChains.get(chain);
                        if (existing != null) {
                            existing.listeners.remove(activeNode);
                        }
                    }
                    this.mixerNode.addListener(activeNode);
                }
                // In the combined camera-and-single-view render mode with the alternate node
                // active, the primary capture node is also fed from the mixer, so both capture
                // nodes receive output.
                if (this.captureNode != null
                        && this.renderMode == ViewRenderMode.CameraView_And_SingleViewRender
                        && this.useAlternateCapture) {
                    this.mixerNode.addListener(this.captureNode);
                }
                if (this.interceptNode != null) {
                    this.mixerNode.addListener(this.interceptNode);
                }
                if (this.effectDetectNode != null) {
                    this.mixerNode.addListener(this.effectDetectNode);
                }
                if (this.extraNode != null) {
                    this.mixerNode.addListener(this.extraNode);
                }
            }
            this.showPipeline();
        } else {
            // Game mode rebuilds from the same cleared state but never links the crop/scale,
            // buffer, mixer or denoise nodes, even when they exist.
            this.clearSinkListeners();
            if (this.inputNode != null && this.activeSink != null) {
                this.activeSink.addListener(this.inputNode);
            }
            if (this.inputNode != null) {
                // HD in game mode depends on the game-specific flag; if that flag is on but no HD
                // node exists, encode fps hangs directly off the input node.
                if (this.sessionContext.params.mPushBase.enableGameVideoStreamHD()) {
                    if (this.hdStreamNode != null) {
                        this.inputNode.addListener(this.hdStreamNode);
                        if (this.encodeFpsNode != null) {
                            this.hdStreamNode.addListener(this.encodeFpsNode);
                        }
                    } else if (this.encodeFpsNode != null) {
                        this.inputNode.addListener(this.encodeFpsNode);
                    }
                } else if (this.encodeFpsNode != null) {
                    this.inputNode.addListener(this.encodeFpsNode);
                }
                if (this.captureDetectNode != null) {
                    this.inputNode.addListener(this.captureDetectNode);
                }
                if (this.sceneDetector != null) {
                    this.inputNode.addListener(this.sceneDetector);
                }
            }
            this.showPipeline();
        }
    }

    /**
     * Removes the outgoing edges of each tracked sink while holding the allNodes lock, so node
     * additions cannot interleave with the loop.
     */
    public final void clearSinkListeners() {
        synchronized (this.allNodes) {
            for (VideoNode node : this.allNodes) {
                if (!(node instanceof BaseVideoSink)) continue;
                ((BaseVideoSink) node).listeners.clear();
            }
        }
    }

    /**
     * Appends one line per node to pipelineLog, depth first, drawing the indentation from prefix.
     * Sinks recurse into their listeners; frame receivers and plain VideoSinks are printed as
     * leaves, and any other listener type is skipped.
     */
    public final void dumpTree(BaseVideoSink sink, String prefix, boolean isLast) {
        int n1 = prefix.length();
        // The root call passes an empty prefix, so its line gets no connector; any other node gets
        // the last-child connector when isLast is set and the middle-child connector otherwise.
        boolean bl2 = n1 > 0 && isLast;
        String connector = bl2 ? "\u2514\u2500\u2500 " : (prefix.length() > 0 ? "\u251c\u2500\u2500 " : "");
        this.pipelineLog = StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append(this.pipelineLog).append(prefix).append(connector).append(sink.getNodeName()).append('\n'));
        // Children under a last node are indented with four spaces, and children under a middle
        // node with a vertical bar plus three spaces. For example, from root "" the children get "
        // ", and a middle child's own children get "    " followed by the bar indent.
        String childPrefix = StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append(prefix).append(isLast ? "    " : "\u2502   "));
        int idx = 0;
        for (Object object : sink.listeners) {
            int n2;
            // Guards the running index against int overflow before it is used.
            if (idx < 0) {
                ListUtils9.throwIndexOverflow();
            }
            n2 = idx++;
            FrameListener4 listener = (FrameListener4)object;
            // Compares the position against the list's current size to decide whether this child
            // is drawn as the last one.
            boolean lastChild = n2 == ((CopyOnWriteArrayList)sink.listeners).size() - 1;
            if (listener instanceof BaseVideoSink) {
                this.dumpTree((BaseVideoSink)listener, childPrefix, lastChild);
                continue;
            }
            // Leaf listeners are always drawn with the last-child connector, whatever their
            // position among siblings.
            if (listener instanceof FrameDataReceiver) {
                VideoNode node = (VideoNode)listener;
                this.pipelineLog = StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append(this.pipelineLog).append(childPrefix).append("\u2514\u2500\u2500 ").append(node.getNodeName()).append('\n'));
                continue;
            }
            if (!(listener instanceof VideoSink)) continue;
            VideoSink vs = (VideoSink)listener;
            this.pipelineLog = StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append(this.pipelineLog).append(childPrefix).append("\u2514\u2500\u2500 ").append(vs.getNodeName()).append('\n'));
        }
    }

    /**
     * Dumps the graph from inputNode, logs it at level 4 under the VideoNodeManager tag, and then
     * always clears the buffer, so nothing is logged when inputNode is null.
     */
    public final void showPipeline() {
        if (this.inputNode != null) {
            this.dumpTree(this.inputNode, "", true);
            AVLog.logKibana(4, "VideoNodeManager", StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append("showPipeline :").append(this.pipelineLog)), null);
        }
        // Resetting here is what keeps the next dumpTree from appending to an old tree.
        this.pipelineLog = "";
    }

    /**
     * Registers the node under the given key, at most once per key.
     */
    public final void registerNode(VideoNode node, String key) {
        // Creates a bucket for the key the first time it is seen; a node can still appear under
        // several different keys.
        List<VideoNode> list = (List<VideoNode>) ((HashMap)this.nodesByKey).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap)this.nodesByKey).put(key, list);
        }
        List<VideoNode> bucket = list;
        // The duplicate check is a linear contains() over the bucket, so it relies on VideoNode
        // equality.
        if (!((ArrayList)bucket).contains(node)) {
            ((ArrayList)bucket).add(node);
        }
    }

    // type 8 goes to the denoise node, type 32 to the HD stream node
    public final void dispatchEvent(int type, int streamId, boolean enable) {
        // Any type other than 8 or 32 is ignored, as is every call whose target node is absent.
        if (type != 8) {
            if (type == 32) {
                // When HD switching is supported, the request is ANDed with the mode's HD config
                // flag. For example, enable=true in normal live with enableVideoStreamHD false
                // sends false, while without switch support the raw enable value passes straight
                // through.
                if (this.sessionContext.params.mPushBase.supportVideoStreamHDSwitch()) {
                    if (this.liveMode == LiveMode2.GAME_LIVE) {
                        if (this.hdStreamNode != null) {
                            boolean enabled = enable
                                    && this.sessionContext.params.mPushBase.enableGameVideoStreamHD();
                            this.hdStreamNode.setVideoStreamHDEnabled(streamId, enabled);
                        }
                    } else if (this.hdStreamNode != null) {
                        boolean enabled = enable
                                && this.sessionContext.params.mPushBase.enableVideoStreamHD();
                        this.hdStreamNode.setVideoStreamHDEnabled(streamId, enabled);
                    }
                } else if (this.hdStreamNode != null) {
                    this.hdStreamNode.setVideoStreamHDEnabled(streamId, enable);
                }
            }
        } else if (this.overlayNode != null && this.overlayNode.handler != null) {
            // The denoise change runs on the node's handler thread; when that handler is null the
            // event is dropped.
            ViewUtils2.postToHandler(this.overlayNode.handler,
                    new ARunnableS4S0111000_20(this.overlayNode, streamId, enable, 1));
        }
    }

    /**
     * Creates the optional processing nodes for a session, namely encode fps, HD, denoise,
     * crop/scale, buffer and intercept, each only if it is still null. It does not wire them, so
     * refreshPipeline or switchSource has to follow.
     */
    public final void configureStreamHd() {
        this.ensureEncodeFpsNode();
        AVLog.logKibana(4, "VideoNodeManager",
                StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append("enableVideoStreamHD:").append(this.sessionContext.params.mPushBase.enableVideoStreamHD())), null);
        // HD stream node when video stream HD is enabled or can be switched on
        if ((this.sessionContext.params.mPushBase.enableVideoStreamHD()
                || this.sessionContext.params.mPushBase.supportVideoStreamHDSwitch())
                && this.hdStreamNode == null
        ) {
            // Built when HD is on or merely switchable, so a later dispatchEvent of type 32 has a
            // node to toggle.
            ColorCorrectionHolder hdNode = new ColorCorrectionHolder(this.sessionContext, this.liveCore, this.liveMode);
            hdNode.bindServices();
            synchronized (this.allNodes) {
                this.allNodes.add(hdNode);
            }
            this.hdStreamNode = hdNode;
        }
        // Denoise is only considered while HD is off, so an enabled HD stream never gets this
        // node.
        if (!this.sessionContext.params.mPushBase.enableVideoStreamHD()) {
            JSONObject algoExtraJson = this.sessionContext.params.mPushBase.getAlgorithmConfig();
            // Bit 8 of the algorithm flags gates creating the node, and bit 1 gates the AI filter.
            // For example, flags 9 build the node and initialise the filter, while flags 8 build
            // it with AI denoise reported as off.
            boolean hleEnabled = (this.sessionContext.params.mPushBase.getAlgorithmFlags() & 8) != 0;
            if (hleEnabled && algoExtraJson != null && this.overlayNode == null) {
                BmfDenoiseNode denoise = new BmfDenoiseNode(this.sessionContext, this.liveCore);
                RenderThreadHolder threadHolder = denoise.context.serviceManager.getService(RenderThreadHolder.class);
                denoise.handler = threadHolder != null ? threadHolder.getVideoCaptureHandler() : null;
                denoise.reportService = denoise.context.serviceManager.getService(NodeReportService.class);
                denoise.context.serviceManager.getService(NodeDeviceService.class);
                denoise.renderService = denoise.context.serviceManager.getService(NodeRenderService.class);
                LiveStreamCore core = denoise.config;
                denoise.renderContext = core != null ? core.renderContext : null;
                JSONObject config = denoise.context.params.mPushBase.getAlgorithmConfig();
                // The config and the flags are read again from the node's own context, which is
                // the same push base the outer check read from.
                boolean aiDenoiseEnabled = (denoise.context.params.mPushBase.getAlgorithmFlags() & 1) != 0;
                if (denoise.config != null) {
                    denoise.config.updateDenoiseFeatures(-1, -1, config != null && aiDenoiseEnabled, false);
                }
                if (config != null && aiDenoiseEnabled) {
                    try {
                        LiveSourceAdapter vf = new LiveSourceAdapter(denoise);
                        Context ctx = denoise.context.environment.context;
                        // Filter setup needs an Android Context; without one the node is still
                        // added, just with no filter initialised.
                        if (ctx != null) {
                            denoise.initFilter(ctx, config, vf);
                        }
                    } catch (Exception e) {
                        // A failing filter init is only logged, and the node is still tracked and
                        // installed below.
                        ViewUtils2.logException(e);
                    }
                }
                // Tracked in allNodes, so the node's listeners are cleared on refresh, but it is
                // not registered in nodesByKey.
                synchronized (this.allNodes) {
                    this.allNodes.add(denoise);
                }
                this.overlayNode = denoise;
            }
        }
        // The crop/scale and buffer nodes are created in every configuration, whatever the HD and
        // denoise settings are.
        this.ensureCropAndScaleNode();
        this.ensureBufferNode();
        if (this.sessionContext.params.sandboxParams.enableVideoIntercept
                && this.interceptNode == null
        ) {
            // The intercept node is kept only in its field, not in allNodes.
            this.interceptNode = new InterceptNode(this.sessionContext);
        }
    }

    /**
     * Maps a stream id to the source sink: 1 and 2 select the file node, 3 screenVideoNode, 4
     * screenNode and 6 the fallback node. Any other id, such as 5, leaves no source, so after the
     * refresh nothing feeds the input node.
     */
    public final void switchSource(int streamId) {
        this.activeSink = streamId != 1 && streamId != 2 ? (streamId == 3 ? this.screenVideoNode : (streamId == 4 ? this.screenNode : (streamId == 6 ? this.fallbackNode : null))) : this.fileNode;
        this.refreshPipeline();
    }

    /**
     * Switching on a null kind throws NullPointerException. The remote kind throws
     * NotImplementedException, and any other kind does nothing.
     */
    public final void updateAbnormalDetector(AbnormalDetectNode kind) {
        TTLHAbnormalDetectorJava detector;
        switch (kind) {
            case kAbnormalDetectNodeEffect: {
                detector = this.abnormalDetectors != null ?
                        this.abnormalDetectors.createNodeDetector(AbnormalDetectNode.kAbnormalDetectNodeEffect) :
                        null;
                DetectorNode effDetectNode = detector != null ?
                        new DetectorNode(this.sessionContext, detector) : null;
                // Only a real detector produces a node, which is then tracked and wired in by an
                // immediate refresh.
                if (effDetectNode != null) {
                    synchronized (this.allNodes) {
                        this.allNodes.add(effDetectNode);
                    }
                    this.effectDetectNode = effDetectNode;
                    this.refreshPipeline();
                }
                // This assignment repeats even when no detector was created, so a null result
                // clears the field; no refresh follows in that case, so an earlier detector node
                // stays wired until the next refresh.
                this.effectDetectNode = effDetectNode;
                break;
            }
            case kAbnormalDetectNodeCapture: {
                detector = this.abnormalDetectors != null ?
                        this.abnormalDetectors.createNodeDetector(AbnormalDetectNode.kAbnormalDetectNodeCapture) :
                        null;
                DetectorNode capDetectNode = detector != null ?
                        new DetectorNode(this.sessionContext, detector) : null;
                if (capDetectNode != null) {
                    synchronized (this.allNodes) {
                        this.allNodes.add(capDetectNode);
                    }
                    this.captureDetectNode = capDetectNode;
                    this.refreshPipeline();
                }
                // Same rule as the effect case: a missing detector nulls the field without
                // rewiring.
                this.captureDetectNode = capDetectNode;
                break;
            }
            case kAbnormalDetectNodeRemote: {
                throw new NotImplementedException(null, 1, null);
            }
            default: {
                break;
            }
        }
    }
}
