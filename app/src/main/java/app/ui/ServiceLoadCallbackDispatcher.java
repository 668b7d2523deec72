/*
 * Starts video recording once the asynchronous AV service finishes loading, using the context and
 * record config captured at construction. A single class carries a kind number, and each callback
 * method routes through a switch on that number to a static per-kind handler. Kinds 0, 1 and 2 are
 * handled, and any other kind makes every callback return without acting. A load reaches the
 * record service through uiService() and then recordService(), and passes the stored fields back
 * as Context and RecordConfig. OK, dismiss and failure events are forwarded to the interface's
 * default implementations, with this object passed as the callback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;

public class ServiceLoadCallbackDispatcher implements IExternalService.ServiceLoadCallback {
    // Selects which of the merged callbacks handles the events
    public final int kind;
    /**
     * Typed as Object, but the load handlers always cast it back to Context. The constructor only
     * accepts a Context, so the cast holds unless the public field is reassigned to something
     * else.
     */
    public Object context;
    /**
     * Read back as a RecordConfig in every load handler, under the same condition as the context
     * field.
     */
    public Object recordConfig;

    /**
     * The argument i becomes kind, and it must be 0, 1 or 2 for any callback to do something.
     */
    public ServiceLoadCallbackDispatcher(Context context, RecordConfig recordConfig, int i) {
        this.kind = i;
        this.context = context;
        this.recordConfig = recordConfig;
    }

    @Override
    public final void onLoad(AsyncAVService asyncAVService, long j) {
        // An unknown kind falls to default, so nothing starts recording and no error is raised.
        switch (this.kind) {
            case 0:
                onLoadCase0(this, asyncAVService, j);
                return;
            case 1:
                onLoadCase1(this, asyncAVService, j);
                return;
            case 2:
                onLoadCase2(this, asyncAVService, j);
                return;
            default:
                return;
        }
    }

    /**
     * Walks from the loaded service to its UI service and then to its record service, and starts
     * recording with the dispatcher's stored context and config.
     */
    public static final void onLoadCase0(ServiceLoadCallbackDispatcher dispatcher, AsyncAVService asyncAVService, long j) {
        asyncAVService.uiService().recordService().startRecord((Context) dispatcher.context, (RecordConfig) dispatcher.recordConfig);
    }

    /**
     * Kind 1 takes the same service path and passes the same stored fields as kind 0.
     */
    public static final void onLoadCase1(ServiceLoadCallbackDispatcher dispatcher, AsyncAVService asyncAVService, long j) {
        asyncAVService.uiService().recordService().startRecord((Context) dispatcher.context, (RecordConfig) dispatcher.recordConfig);
    }

    /**
     * Kind 2 takes the same route, so all three kinds start recording identically on load.
     */
    public static final void onLoadCase2(ServiceLoadCallbackDispatcher dispatcher, AsyncAVService asyncAVService, long j) {
        asyncAVService.uiService().recordService().startRecord((Context) dispatcher.context, (RecordConfig) dispatcher.recordConfig);
    }

    @Override
    public final void onOK() {
        // For kinds 0 to 2, the OK event defers to the interface's default body; other kinds
        // ignore it.
        switch (this.kind) {
            case 0:
                onOKCase0(this);
                return;
            case 1:
                onOKCase1(this);
                return;
            case 2:
                onOKCase2(this);
                return;
            default:
                return;
        }
    }

    /**
     * These handlers are static and take the dispatcher explicitly, so this object is the callback
     * handed to DefaultImpls.
     */
    public static final void onOKCase0(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(dispatcher);
    }

    public static final void onOKCase1(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(dispatcher);
    }

    public static final void onOKCase2(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onOK(dispatcher);
    }

    @Override
    public final void onDismiss() {
        // Dismissal follows the same routing, and only kinds 0 to 2 reach the default dismiss
        // behaviour.
        switch (this.kind) {
            case 0:
                onDismissCase0(this);
                return;
            case 1:
                onDismissCase1(this);
                return;
            case 2:
                onDismissCase2(this);
                return;
            default:
                return;
        }
    }

    public static final void onDismissCase0(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(dispatcher);
    }

    public static final void onDismissCase1(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(dispatcher);
    }

    public static final void onDismissCase2(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onDismiss(dispatcher);
    }

    @Override
    public final void onFailed() {
        // Failure is routed the same way, and an unknown kind swallows the failure silently.
        switch (this.kind) {
            case 0:
                onFailedCase0(this);
                return;
            case 1:
                onFailedCase1(this);
                return;
            case 2:
                onFailedCase2(this);
                return;
            default:
                return;
        }
    }

    /**
     * This hands the failure to the default failure handler, with no recording-specific cleanup
     * here.
     */
    public static final void onFailedCase0(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(dispatcher);
    }

    public static final void onFailedCase1(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(dispatcher);
    }

    public static final void onFailedCase2(ServiceLoadCallbackDispatcher dispatcher) {
        IExternalService.ServiceLoadCallback.DefaultImpls.onFailed(dispatcher);
    }
}
