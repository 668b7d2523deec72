/*
 * Relays layout pipeline events to registered LinkMicLayoutListener callbacks and to one optional
 * delegate. Most events go only to listeners whose LayoutArchType maps to the event's
 * LinkArchType, or to every listener when the type is Unknown. Init, architecture-change and swap
 * events go to every listener. Each registered listener is called inside its own try, so an
 * exception is logged under the tag and the remaining listeners still run. The delegate is called
 * last with no try around it, so its exceptions reach the caller. Architecture types and pipeline
 * contexts are converted through LinkMicLayoutConverters before being handed on.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.MultiGuestLayoutExtra;

public final class LinkMicLayoutDispatcher implements LayoutLayerListener {
    /**
     * Maps each registered listener to the architecture whose events it receives. Because the
     * listener is the HashMap key, each listener has exactly one architecture at a time. Nothing
     * in this class writes to the map after construction.
     */
    public final HashMap<LinkMicLayoutListener, LayoutArchType> callbacks;
    /**
     * Delegate called after the registered listeners for every forwarded event; null means there
     * is no delegate.
     */
    public LinkMicLayoutListener layoutCallback;
    /**
     * Optional QoS sink, used only by onInit; when it is null the init event is not reported.
     */
    public LayoutQosReporter reporter;
    public final String tag;

    public LinkMicLayoutDispatcher(String str) {
        this.tag = str;
        this.callbacks = new HashMap<>();
    }

    @Override
    @StrategyMarker
    public final void onLayoutReady(LinkArchType linkArchType, LinkMicLayoutState linkMicLayoutState, List<LinkMicSpotInfo> list, PipelineContext pipelineContext) {
    }

    @Override
    @StrategyMarker
    public final void onMessage(LinkArchType linkArchType, LayoutPipelineResult layoutPipelineResult, PipelineContext pipelineContext) {
    }

    @Override
    @StrategyMarker
    public final void onMessageAck(LinkArchType linkArchType, LayoutPipelineResult layoutPipelineResult, PipelineContext pipelineContext) {
    }

    @Override
    @StrategyMarker
    public final void onMembers(LinkArchType linkArchType, List<LinkMicLayoutRenderWindowInfo> list, LinkMicLayoutExtra linkMicLayoutExtra, PipelineContext pipelineContext) {
    }

    /**
     * Hands back the given model unchanged, so this dispatcher never alters layout configuration.
     */
    @Override
    @StrategyMarker
    public final LayoutModel onConfig(LinkArchType linkArchType, LayoutModel layoutModel, PipelineContext pipelineContext) {
        return layoutModel;
    }

    /**
     * Replaces any earlier delegate instead of adding another one. The log records the new
     * delegate's hashCode, or 0 when it is cleared with null.
     */
    public final void setLayoutDelegate(LinkMicLayoutListener linkMicLayoutListener) {
        String str = this.tag;
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("setLayoutDelegate: ");
        sbNewBuilder.append(linkMicLayoutListener != null ? linkMicLayoutListener.hashCode() : 0);
        LinkLogger.info(str, StringBuilderUtils.buildString(sbNewBuilder));
        this.layoutCallback = linkMicLayoutListener;
    }

    /**
     * Reports the init result as a QoS event carrying code and message, then tells every listener
     * and the delegate that the pipeline is about to start.
     */
    public final void onInit(int i, String str) {
        LayoutQosReporter layoutQosReporter = this.reporter;
        if (layoutQosReporter != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("code", String.valueOf(i));
            hashMap.put("message", str);
            layoutQosReporter.report(new LayoutQosEvent("livesdk_linkmic_layout_layer_init", hashMap));
        }
        // Init does no architecture filtering: every registered listener is told.
        Iterator it = MapEntryUtils.toPairList(this.callbacks).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                ((LinkMicLayoutListener) pair.getFirst()).onPipelineWillStart();
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onPipelineWillStart] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener = this.layoutCallback;
        if (linkMicLayoutListener != null) {
            linkMicLayoutListener.onPipelineWillStart();
        }
    }

    /**
     * A state change is forwarded to onLayoutWillEnd with the state string, but only to listeners
     * registered for the event's architecture.
     */
    @Override
    public final void onStateChange(LinkArchType linkArchType, String str, PipelineContext pipelineContext) {
        List pairList = MapEntryUtils.toPairList(this.callbacks);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairList) {
            // Keeps a listener when its registered type maps to the incoming type, or keeps every
            // listener when the incoming type is Unknown. For example, a listener stored with
            // INNER is kept only when INNER.getLinkArchType() equals the event's type.
            if (((LayoutArchType) ((Pair) obj).getSecond()).getLinkArchType() == linkArchType || linkArchType == LinkArchType.Unknown) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            // One failing listener is logged and skipped, so the rest still receive the event.
            try {
                LinkMicLayoutListener linkMicLayoutListener = (LinkMicLayoutListener) pair.getFirst();
                LinkMicLayoutConverters.toSourceInfo(pipelineContext);
                linkMicLayoutListener.onLayoutWillEnd(str);
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutWillEnd] exception", e);
            }
        }
        // The delegate gets every state change regardless of architecture, and any exception it
        // throws is not caught here.
        LinkMicLayoutListener linkMicLayoutListener2 = this.layoutCallback;
        if (linkMicLayoutListener2 != null) {
            LinkMicLayoutConverters.toSourceInfo(pipelineContext);
            linkMicLayoutListener2.onLayoutWillEnd(str);
        }
    }

    /**
     * Tells all listeners, then the delegate, that the architecture has changed, passing old and
     * new types converted to LayoutArchType.
     */
    @Override
    public final void onArchChanged(LinkArchType linkArchType, LinkArchType linkArchType2, PipelineContext pipelineContext) {
        // Both types are converted once and reused, while the source info is rebuilt for each
        // listener call.
        LayoutArchType linkType = LinkMicLayoutConverters.toLinkType(linkArchType);
        LayoutArchType linkType2 = LinkMicLayoutConverters.toLinkType(linkArchType2);
        Iterator it = MapEntryUtils.toPairList(this.callbacks).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                ((LinkMicLayoutListener) pair.getFirst()).onLayoutArchDidChanged(linkType, linkType2, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutArchDidChanged] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener = this.layoutCallback;
        if (linkMicLayoutListener != null) {
            linkMicLayoutListener.onLayoutArchDidChanged(linkType, linkType2, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
        }
    }

    /**
     * Forwards an error event's string to onLayoutDidEnd on the listeners that match the
     * architecture, then to the delegate.
     */
    @Override
    public final void onError(LinkArchType linkArchType, String str, PipelineContext pipelineContext) {
        List pairList = MapEntryUtils.toPairList(this.callbacks);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairList) {
            if (((LayoutArchType) ((Pair) obj).getSecond()).getLinkArchType() == linkArchType || linkArchType == LinkArchType.Unknown) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                LinkMicLayoutListener linkMicLayoutListener = (LinkMicLayoutListener) pair.getFirst();
                LinkMicLayoutConverters.toSourceInfo(pipelineContext);
                linkMicLayoutListener.onLayoutDidEnd(str);
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutDidEnd] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener2 = this.layoutCallback;
        if (linkMicLayoutListener2 != null) {
            LinkMicLayoutConverters.toSourceInfo(pipelineContext);
            linkMicLayoutListener2.onLayoutDidEnd(str);
        }
    }

    /**
     * Forwards the error info from a start event to onLayoutError as an int code, a message and
     * source info. layoutErrorInfo must be non-null: a null value makes each listener's call fail
     * and get logged, and then the delegate call throws.
     */
    @Override
    public final void onStart(LinkArchType linkArchType, LayoutErrorInfo layoutErrorInfo, PipelineContext pipelineContext) {
        List pairList = MapEntryUtils.toPairList(this.callbacks);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairList) {
            if (((LayoutArchType) ((Pair) obj).getSecond()).getLinkArchType() == linkArchType || linkArchType == LinkArchType.Unknown) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                ((LinkMicLayoutListener) pair.getFirst()).onLayoutError(layoutErrorInfo.code.intoInt(), layoutErrorInfo.message, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutError] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener = this.layoutCallback;
        if (linkMicLayoutListener != null) {
            linkMicLayoutListener.onLayoutError(layoutErrorInfo.code.intoInt(), layoutErrorInfo.message, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
        }
    }

    /**
     * A stop event becomes onLayoutUpdateAbort, carrying the int code and message taken from
     * layoutErrorInfo.
     */
    @Override
    public final void onStop(LinkArchType linkArchType, LayoutErrorInfo layoutErrorInfo, PipelineContext pipelineContext) {
        List pairList = MapEntryUtils.toPairList(this.callbacks);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairList) {
            if (((LayoutArchType) ((Pair) obj).getSecond()).getLinkArchType() == linkArchType || linkArchType == LinkArchType.Unknown) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                ((LinkMicLayoutListener) pair.getFirst()).onLayoutUpdateAbort(layoutErrorInfo.code.intoInt(), layoutErrorInfo.message, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutUpdateAbort] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener = this.layoutCallback;
        if (linkMicLayoutListener != null) {
            linkMicLayoutListener.onLayoutUpdateAbort(layoutErrorInfo.code.intoInt(), layoutErrorInfo.message, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
        }
    }

    /**
     * A reconnect event is forwarded to onLayoutWillBegin with its string, filtered by
     * architecture like the other events.
     */
    @Override
    public final void onReconnect(LinkArchType linkArchType, String str, PipelineContext pipelineContext) {
        List pairList = MapEntryUtils.toPairList(this.callbacks);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairList) {
            if (((LayoutArchType) ((Pair) obj).getSecond()).getLinkArchType() == linkArchType || linkArchType == LinkArchType.Unknown) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                LinkMicLayoutListener linkMicLayoutListener = (LinkMicLayoutListener) pair.getFirst();
                LinkMicLayoutConverters.toSourceInfo(pipelineContext);
                linkMicLayoutListener.onLayoutWillBegin(str);
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutWillBegin] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener2 = this.layoutCallback;
        if (linkMicLayoutListener2 != null) {
            LinkMicLayoutConverters.toSourceInfo(pipelineContext);
            linkMicLayoutListener2.onLayoutWillBegin(str);
        }
    }

    /**
     * A close event is forwarded to onLayoutDidBegin with its string, for the matching listeners
     * and then the delegate.
     */
    @Override
    public final void onClose(LinkArchType linkArchType, String str, PipelineContext pipelineContext) {
        List pairList = MapEntryUtils.toPairList(this.callbacks);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairList) {
            if (((LayoutArchType) ((Pair) obj).getSecond()).getLinkArchType() == linkArchType || linkArchType == LinkArchType.Unknown) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                LinkMicLayoutListener linkMicLayoutListener = (LinkMicLayoutListener) pair.getFirst();
                LinkMicLayoutConverters.toSourceInfo(pipelineContext);
                linkMicLayoutListener.onLayoutDidBegin(str);
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutDidBegin] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener2 = this.layoutCallback;
        if (linkMicLayoutListener2 != null) {
            LinkMicLayoutConverters.toSourceInfo(pipelineContext);
            linkMicLayoutListener2.onLayoutDidBegin(str);
        }
    }

    /**
     * A swap is announced to all listeners as onLayoutArchWillChange with both types converted;
     * there is no architecture filter.
     */
    @Override
    public final void onSwap(LinkArchType linkArchType, LinkArchType linkArchType2, PipelineContext pipelineContext) {
        LayoutArchType linkType = LinkMicLayoutConverters.toLinkType(linkArchType);
        LayoutArchType linkType2 = LinkMicLayoutConverters.toLinkType(linkArchType2);
        Iterator it = MapEntryUtils.toPairList(this.callbacks).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                ((LinkMicLayoutListener) pair.getFirst()).onLayoutArchWillChange(linkType, linkType2, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutArchWillChange] exception", e);
            }
        }
        LinkMicLayoutListener linkMicLayoutListener = this.layoutCallback;
        if (linkMicLayoutListener != null) {
            linkMicLayoutListener.onLayoutArchWillChange(linkType, linkType2, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
        }
    }

    /**
     * Not part of the listener interface: callers invoke it directly to hand config, positions and
     * the multi-guest extra to the matching listeners and the delegate.
     */
    public final void notifyLayoutInfoUpdated(LinkArchType linkArchType, LayoutConfig layoutConfig, List<LayoutPosition> list, MultiGuestLayoutExtra multiGuestLayoutExtra, PipelineContext pipelineContext) {
        List pairList = MapEntryUtils.toPairList(this.callbacks);
        ArrayList arrayList = new ArrayList();
        for (Object obj : pairList) {
            if (((LayoutArchType) ((Pair) obj).getSecond()).getLinkArchType() == linkArchType || linkArchType == LinkArchType.Unknown) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                ((LinkMicLayoutListener) pair.getFirst()).onLayoutInfoUpdated(layoutConfig, list, multiGuestLayoutExtra, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
            } catch (Exception e) {
                LinkLogger.error(this.tag, "call back [onLayoutInfoUpdated] exception", e);
            }
        }
        // As with the other events, the delegate receives the update after the listeners and is
        // not filtered by architecture.
        LinkMicLayoutListener linkMicLayoutListener = this.layoutCallback;
        if (linkMicLayoutListener != null) {
            linkMicLayoutListener.onLayoutInfoUpdated(layoutConfig, list, multiGuestLayoutExtra, LinkMicLayoutConverters.toSourceInfo(pipelineContext));
        }
    }
}
