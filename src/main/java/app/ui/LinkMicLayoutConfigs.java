/*
 * Builds the native layout-layer config. Primitive settings are boxed, and the scene, container
 * info and two inset sizes are converted to message types. Each Java callback is registered with
 * CallbackRegistry11 to get a native handle, and everything is packed into a LinkMicLayoutConfig3
 * message. That message is encoded into a direct ByteBuffer and passed to a native constructor,
 * whose result is wrapped as a LinkMicLayoutLayerConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayerConfig;
import com.squareup.wire.ProtoAdapter;

import java.nio.ByteBuffer;

public final class LinkMicLayoutConfigs {
    /**
     * providerChannel, runnableDispatcher, layoutDispatcher2, viewProviderImpl and linkMicLogSinkB
     * are always wired in. layoutStreamPlayer, mixFlowManager and linkMicQosEventReporter are
     * optional and leave their message fields null when absent.
     */
    public static LinkMicLayoutLayerConfig build(boolean enableRuntimeVideoSourceBinding, long selfUid, double screenScale, LinkMicLayoutScene scene, LinkMicLayoutParentContainerInfo container, SizePair2 sizes, LinkMicLayoutStaticDataChannelProvider providerChannel, LinkMicLayoutRunnableDispatcher runnableDispatcher, LayoutEventForwarder layoutDispatcher2, LayoutViewProviderImpl viewProviderImpl, LayoutStreamPlayer layoutStreamPlayer, MixStreamService mixFlowManager, LinkMicLogSinkB linkMicLogSinkB, QosEventReporter linkMicQosEventReporter) {
        ProtoAdapter<LinkMicLayoutConfig3> config = LinkMicLayoutConfig3.ADAPTER;
        Boolean enableRuntimeVideoSourceBindingValue = Boolean.valueOf(enableRuntimeVideoSourceBinding);
        Long selfUidValue = Long.valueOf(selfUid);
        Double screenScaleValue = Double.valueOf(screenScale);
        LinkMicLayoutScene2 scene2 = scene.into();
        ProtoAdapter<LinkMicLayoutParentContainerInfo2> layoutParentContainerInfo3 = LinkMicLayoutParentContainerInfo2.ADAPTER;
        LinkMicLayoutParentContainerInfo2 config2 = new LinkMicLayoutParentContainerInfo2(container.id, container.width, container.height);
        ProtoAdapter<LayoutTypeContainerRectConfig> containerRectConfigProtoAdapter = LayoutTypeContainerRectConfig.ADAPTER;
        // sizes.first and sizes.second become the first and second rect configs in that order, so
        // swapping them swaps the two rects the native side receives.
        LinkMicLayoutLayout3 layout = sizes.first.toBox();
        LinkMicLayoutLayout3 layout2 = sizes.second.toBox();
        LayoutTypeContainerRectConfig layoutTypeContainerRectConfig = new LayoutTypeContainerRectConfig(layout, layout2);
        CallbackRegistry11 callbackRegistry11 = CallbackRegistry11.INSTANCE;
        // Each callback is registered natively and referenced by a fixed type key plus its handle
        MoltenFfiInstanceMsg2 ex = new MoltenFfiInstanceMsg2((Long) (-4497105466725977504L), (Long) Long.valueOf(callbackRegistry11.register(new LayoutDslHandler(providerChannel))));
        // Stays null unless a QoS reporter is supplied; it becomes the last message field.
        MoltenFfiInstanceMsg2 dsl2 = null;
        MoltenFfiInstanceMsg2 ex2 = new MoltenFfiInstanceMsg2((Long) (-999611455321152273L), (Long) Long.valueOf(callbackRegistry11.register(new RunnableCallbackAdapter(runnableDispatcher))));
        MoltenFfiInstanceMsg2 runnableExFfi = ex2;
        MoltenFfiInstanceMsg2 ex3 = new MoltenFfiInstanceMsg2((Long) 9223075089163361906L, (Long) Long.valueOf(callbackRegistry11.register(new ArchLayoutMessageDispatcher(layoutDispatcher2))));
        MoltenFfiInstanceMsg2 messageEx = ex3;
        MoltenFfiInstanceMsg2 runnableExFfi2 = runnableExFfi;
        MoltenFfiInstanceMsg2 ex4 = new MoltenFfiInstanceMsg2((Long) 7972153393899259172L, (Long) Long.valueOf(callbackRegistry11.register(new NativeCallDispatcher(viewProviderImpl))));
        MoltenFfiInstanceMsg2 viewEvtEx = ex4;
        MoltenFfiInstanceMsg2 ex5 = null;
        // The stream player and mix-stream service are converted only when non-null, so their
        // message fields may be null.
        MoltenFfiInstanceMsg2 ex6 = layoutStreamPlayer != null ? LinkMicModelConverter.callNativeWithLayout(layoutStreamPlayer) : null;
        if (mixFlowManager != null) {
            ex5 = LinkMicModelConverter.callNativeWithSpot(mixFlowManager);
        }
        MoltenFfiInstanceMsg2 ex7 = LinkMicModelConverter.callNativeWithStream(linkMicLogSinkB);
        if (linkMicQosEventReporter != null) {
            dsl2 = LinkMicModelConverter.callNativeWithQuery(linkMicQosEventReporter);
        }
        // Arguments are positional and must follow the message's field order. The seventh field is
        // always null here.
        LinkMicLayoutConfig3 message = new LinkMicLayoutConfig3(enableRuntimeVideoSourceBindingValue, selfUidValue, screenScaleValue, scene2, config2, layoutTypeContainerRectConfig, null, ex, runnableExFfi2, messageEx, viewEvtEx, ex6, ex5, ex7, dsl2);
        // Serialize the config into a direct buffer handed to the native constructor
        ByteBuffer alloc = ByteBuffer.allocateDirect(config.encodedSize(message));
        // The buffer was sized with encodedSize, so it holds exactly the encoded message.
        ProtoWriter3 molten = new ProtoWriter3(alloc);
        message.encode(molten);
        // The native call reads the encoded buffer, and its return value is wrapped in a
        // LinkMicCallbackHandle that backs the new config object.
        return new LinkMicLayoutLayerConfig(new LinkMicCallbackHandle(LinkMicLayoutLayerConfig.MoltenFfiNativeNewX3865723058338863102(alloc)));
    }
}
