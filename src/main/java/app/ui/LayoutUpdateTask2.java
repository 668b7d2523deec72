/*
 * Pushes one snapshot of layout data into the native link-mic layout layer held by the proxy.
 * Layout-level and per-spot extras are encoded as protobuf and handed to native conversion calls
 * in direct buffers. Each call returns a buffer that is decoded into a response whose ret field
 * supplies the string stored in the outgoing state. Non-SEI extras are encoded to JSON. The result
 * is assembled into a LinkMicLayoutData and sent under the INNER architecture. Proxy fields such
 * as source, parentView and layoutLayer are read when the task runs, not when it is built.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import alrelin.linkmic.common.LayoutData;
import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.MultiGuestLayoutNonSeiExtra_ProtoEncoder;
import alrelin.linkmic.common.MultiGuestSpotExtra;
import alrelin.linkmic.common.MultiGuestSpotNonSeiExtra_ProtoEncoder;
import alrelin.linkmic.common.PosIdentity;
import alrelin.linkmic.common.SocialGameLayoutExtra_ProtoEncoder;
import alrelin.linkmic.common.SocialGameUserSpotExtra_ProtoEncoder;
import alrelin.linkmic.common.SpotInfo;

public final class LayoutUpdateTask2 implements Runnable {
    /**
     * Snapshot to convert; its layout, spotList, uiPos and version are all read during the update.
     */
    public final LayoutData layoutData;
    public final LayoutLayerProxy proxy;
    /**
     * Passed with scene into the PipelineSource attached to the outgoing data, and written to the
     * log line.
     */
    public final String source;
    public final String scene;

    /**
     * The third argument becomes source and the fourth becomes scene, which is the order
     * PipelineSource later receives them in.
     */
    public LayoutUpdateTask2(LayoutLayerProxy layoutLayerProxy, LayoutData layoutData, String str, String str2) {
        this.proxy = layoutLayerProxy;
        this.layoutData = layoutData;
        this.source = str;
        this.scene = str2;
    }

    /**
     * Logs the attempt, then builds the native layout data in three steps: layout state, per-spot
     * list, then UI positions. When layoutData.layout is null only the log line is written and
     * nothing is sent.
     */
    public final void updateLayoutToRust() {
        String str = this.proxy.source;
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("try call update layout to rust, layout_key:");
        LayoutState layoutState = this.layoutData.layout;
        String strBuildString;
        // A missing layout or a missing key both log as the literal "null", so the message is
        // built even when there is nothing to send.
        if (layoutState == null || (strBuildString = layoutState.layoutKey) == null) {
            strBuildString = "null";
        }
        sbNewBuilder.append(strBuildString);
        sbNewBuilder.append(", viewParent:");
        ViewGroup parentView = this.proxy.parentView;
        // Logs the parent view's hashCode so separate log lines can be matched to the same
        // container; null when the proxy has no parent view.
        sbNewBuilder.append(parentView != null ? Integer.valueOf(parentView.hashCode()) : null);
        sbNewBuilder.append(", source=");
        sbNewBuilder.append(this.source);
        LinkLogger.info(str, StringBuilderUtils.buildString(sbNewBuilder));
        LayoutData layoutData = this.layoutData;
        String str6 = this.scene;
        String str2 = this.source;
        LayoutState layoutState2 = layoutData.layout;
        if (layoutState2 != null) {
            String layoutId = layoutState2.layoutId;
            String layoutKey = layoutState2.layoutKey;
            MultiGuestLayoutExtra multiGuestLayoutExtra = layoutState2.multiGuestLayoutExtra;
            String str4;
            // str4 carries the converted layout extra; it stays null when the layout has no
            // multi-guest extra, and the native conversion is skipped.
            if (multiGuestLayoutExtra != null) {
                long originLayoutStyle = multiGuestLayoutExtra.originLayoutStyle;
                long currentLayoutStyle = multiGuestLayoutExtra.currentLayoutStyle;
                long originMaxPosition = multiGuestLayoutExtra.originMaxPosition;
                long currentMaxPosition = multiGuestLayoutExtra.currentMaxPosition;
                long enlargeStatus = multiGuestLayoutExtra.enlargeStatus;
                long currentPanelLayoutType = multiGuestLayoutExtra.currentPanelLayoutType;
                // The social-game part is encoded on its own first; a null result turns into a
                // null ByteString field rather than an empty one.
                byte[] b64Str = ProtoSerializer.encodeToBytes(multiGuestLayoutExtra.socialGame, new SocialGameLayoutExtra_ProtoEncoder());
                MultiGuestLayoutExtraInfo extraInfo = new MultiGuestLayoutExtraInfo(Long.valueOf(originLayoutStyle),
                        Long.valueOf(currentLayoutStyle), Long.valueOf(originMaxPosition), Long.valueOf(currentMaxPosition),
                        Long.valueOf(enlargeStatus), Long.valueOf(currentPanelLayoutType),
                        b64Str != null ? ByteString.of(Arrays.copyOf(b64Str, b64Str.length)) : null);
                Message<MultiGuestLayoutExtraParams, MultiGuestLayoutExtraParamsBuilder> params = new MultiGuestLayoutExtraParams(extraInfo);
                // Serialize into a direct buffer for the native call
                int encodedSize = ((ProtoAdapter) MultiGuestLayoutExtraParams.ADAPTER).encodedSize(params);
                ByteBuffer requestBuffer;
                // A message whose fields all hold defaults encodes to zero bytes, and
                // allocateDirect(0) is then passed so the native call still receives a non-null
                // buffer.
                if (encodedSize > 0) {
                    requestBuffer = ByteBuffer.allocateDirect(encodedSize);
                    requestBuffer.put(params.encode());
                } else {
                    requestBuffer = ByteBuffer.allocateDirect(0);
                }
                ByteBuffer byteBufferMoltenFfiNativeConvertMultiGuestLayoutExtraToBase64 = MoltenFfiLinkMicSdk.MoltenFfiNativeConvertMultiGuestLayoutExtraToBase64X4734355880332862199(requestBuffer);
                InputStream inputStream;
                // A null native result is read as empty input, which decodes to a response with
                // default fields.
                if (byteBufferMoltenFfiNativeConvertMultiGuestLayoutExtraToBase64 == null) {
                    inputStream = new ByteArrayInputStream(new byte[0]);
                } else {
                    inputStream = new ByteBufferInputStream(byteBufferMoltenFfiNativeConvertMultiGuestLayoutExtraToBase64);
                }
                try {
                    // If decoding fails, the error is reported and the empty-input decode is used
                    // as a fallback. Only if that fallback also throws does the update abort with
                    // a RuntimeException.
                    str4 = MultiGuestLayoutExtraB64.ADAPTER.decode(inputStream).ret;
                } catch (Exception e) {
                    ErrorReporter.reportError(e);
                    try {
                        str4 = MultiGuestLayoutExtraB64.ADAPTER.decode(new byte[0]).ret;
                    } catch (IOException e2) {
                        throw new RuntimeException(e2);
                    }
                }
                // The returned buffer is native memory and is released here, after decoding has
                // finished reading it through the stream.
                if (byteBufferMoltenFfiNativeConvertMultiGuestLayoutExtraToBase64 != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(byteBufferMoltenFfiNativeConvertMultiGuestLayoutExtraToBase64);
                }
            } else {
                str4 = null;
            }
            // The non-SEI extra is converted whether or not the multi-guest extra exists, so the
            // state can carry JSON without the converted string.
            String strEncodeAbsInfoToJson = AbsInfoSerializer.encodeAbsInfoToJson(layoutState2.multiGuestLayoutNonSeiExtra, new MultiGuestLayoutNonSeiExtra_ProtoEncoder());
            LinkMicLayoutState linkMicLayoutState = new LinkMicLayoutState(layoutId, layoutKey, str4, null, strEncodeAbsInfoToJson);
            List<SpotInfo> list = layoutData.spotList;
            ArrayList<LinkMicSpotInfo> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
            // spotList is iterated directly, so it must be non-null. Each SpotInfo yields exactly
            // one LinkMicSpotInfo, in the same order.
            for (SpotInfo next : list) {
                long j = next.spotId;
                PosIdentity posIdentity = next.posIdentity;
                // A spot without a posIdentity gets a null key instead of being skipped.
                PosIdentityKey posIdentityKey = posIdentity != null ? LinkMicMapper.toPosIdentityKey(posIdentity) : null;
                MultiGuestSpotExtra multiGuestSpotExtra = next.multiGuestSpotExtra;
                String spotExtraB64;
                if (multiGuestSpotExtra != null) {
                    boolean isEnlarged = multiGuestSpotExtra.isEnlarged;
                    boolean isSingleZoomEnabled = multiGuestSpotExtra.isSingleZoomEnabled;
                    boolean isDoubleZoomEnabled = multiGuestSpotExtra.isDoubleZoomEnabled;
                    boolean isSwitchSpotEnabled = multiGuestSpotExtra.isSwitchSpotEnabled;
                    long spotRank = multiGuestSpotExtra.spotRank;
                    long contentPositionType = multiGuestSpotExtra.contentPositionType;
                    byte[] socialGameUser = ProtoSerializer.encodeToBytes(multiGuestSpotExtra.socialGameUser,
                            new SocialGameUserSpotExtra_ProtoEncoder());
                    // The single spot extra is wrapped in a one-element list because the native
                    // conversion takes a list. For example, one extra in gives a list of one
                    // converted string out, and only the first element is kept further down.
                    List spotExtras = Collections.singletonList(new LinkMicLayoutMultiGuestSpotExtra(isEnlarged, isSingleZoomEnabled,
                            isDoubleZoomEnabled, isSwitchSpotEnabled, spotRank, contentPositionType, socialGameUser));
                    ArrayList<MultiGuestSpotExtraInfo> spotExtraInfos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(spotExtras, 10));
                    for (LinkMicLayoutMultiGuestSpotExtra spotExtra : (List<LinkMicLayoutMultiGuestSpotExtra>) spotExtras) {
                        byte[] userBytes = spotExtra.socialGameUser;
                        ByteString userByteString = userBytes != null ? ByteString.of(Arrays.copyOf(userBytes, userBytes.length)) : null;
                        // Rebuilds each extra as a protobuf info, copying the social-game user
                        // bytes into a ByteString; null bytes remain null.
                        spotExtraInfos.add(new MultiGuestSpotExtraInfo(spotExtra.isEnlarged, spotExtra.isSingleZoomEnabled,
                                spotExtra.isDoubleZoomEnabled, spotExtra.isSwitchSpotEnabled, spotExtra.spotRank,
                                spotExtra.contentPositionType, userByteString));
                    }
                    Message<MultiGuestSpotExtraListParams, MultiGuestSpotExtraListParamsBuilder> listParams = new MultiGuestSpotExtraListParams(spotExtraInfos);
                    // Serialize into a direct buffer for the native call
                    int encodedSize = ((ProtoAdapter) MultiGuestSpotExtraListParams.ADAPTER).encodedSize(listParams);
                    ByteBuffer requestBuffer;
                    if (encodedSize > 0) {
                        requestBuffer = ByteBuffer.allocateDirect(encodedSize);
                        requestBuffer.put(listParams.encode());
                    } else {
                        requestBuffer = ByteBuffer.allocateDirect(0);
                    }
                    ByteBuffer resultBuffer = MoltenFfiLinkMicSdk.MoltenFfiNativeConvertMultiGuestSpotExtraListToBase64ListX8812820598025254204(requestBuffer);
                    InputStream inputStream;
                    if (resultBuffer == null) {
                        inputStream = new ByteArrayInputStream(new byte[0]);
                    } else {
                        inputStream = new ByteBufferInputStream(resultBuffer);
                    }
                    List<String> b64List;
                    try {
                        b64List = MultiGuestSpotExtraListB64.ADAPTER.decode(inputStream).ret;
                    } catch (Exception e) {
                        ErrorReporter.reportError(e);
                        try {
                            b64List = MultiGuestSpotExtraListB64.ADAPTER.decode(new byte[0]).ret;
                        } catch (IOException e2) {
                            throw new RuntimeException(e2);
                        }
                    }
                    // Frees the native result only after the decode above has consumed it.
                    if (resultBuffer != null) {
                        MoltenFfiLinkMicSdk.freeNativeMemory(resultBuffer);
                    }
                    // Takes the converted string for the one extra that was sent.
                    spotExtraB64 = (String) ListUtils.getOrNull(0, b64List);
                } else {
                    spotExtraB64 = null;
                }
                String strEncodeAbsInfoToJson2 = AbsInfoSerializer.encodeAbsInfoToJson(next.multiGuestSpotNonSeiExtra, new MultiGuestSpotNonSeiExtra_ProtoEncoder());
                arrayList.add(new LinkMicSpotInfo(j, posIdentityKey, spotExtraB64, null, strEncodeAbsInfoToJson2));
            }
            long j2 = layoutData.version;
            List<PosIdentity> list2 = layoutData.uiPos;
            ArrayList<PosIdentityKey> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));
            // Unlike spot positions, every uiPos entry goes to the mapper with no null check, so
            // entries must be non-null.
            for (PosIdentity identity : list2) {
                arrayList2.add(LinkMicMapper.toPosIdentityKey(identity));
            }
            PipelineSource pipelineSource = new PipelineSource(str2, str6);
            LinkMicLayoutData linkMicLayoutData = new LinkMicLayoutData(pipelineSource, linkMicLayoutState, arrayList, arrayList2, j2);
            if (linkMicLayoutData != null) {
                // The layer is read from the proxy at this point; when it is null the assembled
                // data is dropped without an error.
                LinkMicLayoutLayer linkMicLayoutLayer = this.proxy.layoutLayer;
                if (linkMicLayoutLayer != null) {
                    // Always targets the INNER architecture, whatever the scene or source.
                    linkMicLayoutLayer.updateLayout(LayoutArchType.INNER.getLinkArchType(), linkMicLayoutData);
                }
            }
        }
    }

    /**
     * Brackets the update with trace begin and end markers. An ignorable throwable is swallowed so
     * the end marker is still written. Any other throwable is rethrown before the end marker is
     * reached.
     */
    @Override
    public final void run() {
        TraceLogger.begin("LinkMicLayoutLayerProxy@8b37.updateLayoutV2$runnable$1");
        try {
            updateLayoutToRust();
        } catch (Throwable th) {
            if (!CrashGuard.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LinkMicLayoutLayerProxy@8b37.updateLayoutV2$runnable$1");
    }
}
