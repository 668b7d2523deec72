/*
 * Adapts view-client callbacks to static handlers chosen by kind. Only kind 2 reacts to LJFF and
 * LJIILJJIL: it ignores errors, and on load it flags its SparkRavenUIAssem host for layout and
 * refreshes it. Kinds 0 and 1 react to LJJIFFI by logging readiness through their host's
 * presenter. Every other pairing of kind and callback goes to the superclass.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.builtin.spark.SparkRavenUIAssem;
import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

import org.json.JSONException;

public class LynxEventClient2 extends LynxViewClient {
    /**
     * For kind 2, errors are consumed here and never reach the superclass.
     */
    public static final void onError(LynxEventClient2 context, LynxError ex) {
    }


    /**
     * On load, sets needsLayout on the host and then refreshes its layout.
     */
    public static final void onLoaded(LynxEventClient2 context) {
        SparkRavenUIAssem sparkRavenUIAssem = (SparkRavenUIAssem) context.host;
        sparkRavenUIAssem.needsLayout = true;
        sparkRavenUIAssem.refreshLayout();
    }

    /**
     * Logs and then sets jsbReady on the presenter. Calling getClass() on the presenter means a
     * null presenter throws before the log and before the flag is set.
     */
    public static final void onTakeTheStageReady(LynxEventClient2 resolver) {
        TakeTheStageLedPresenter takeTheStageLedPresenter = ((LynxEventHandler2) resolver.host).presenter;
        takeTheStageLedPresenter.getClass();
        Logger.info("TakeTheStageLedFEPresenter", "onJSBReady");
        takeTheStageLedPresenter.jsbReady = true;
    }

    /**
     * Only logs. The getClass() call makes a null presenter throw before the log line.
     */
    public static final void onLiveMatchReady(LynxEventClient2 resolver) {
        ((LynxEventBridge) resolver.host).presenter.getClass();
        Logger.info("LiveMatchEffectFEPresenter", "onJSBReady start");
    }

    // Selects which of the static handlers above this instance dispatches to.
    public final int kind;
    public Object host;

    public LynxEventClient2(Object host, int kind) {
        this.kind = kind;
        this.host = host;
        super();
    }

    @Override public final void LJFF(LynxError lynxError) {
        // 2 - kind is 0 only for kind 2.
        switch (2 - kind) {
            case 0: onError(this, lynxError);
                break;
            default: super.LJFF(lynxError);
                break;
        }
    }


    @Override public final void LJIILJJIL() {
        switch (2 - kind) {
            case 0: onLoaded(this);
                break;
            default: super.LJIILJJIL();
                break;
        }
    }


    @Override public final void LJJIFFI() throws JSONException {
        switch (kind) {
            case /* onTakeTheStageReady */ 0: onTakeTheStageReady(this);
                break;
            case /* onLiveMatchReady */ 1: onLiveMatchReady(this);
                break;
            default: super.LJJIFFI();
                break;
        }
    }
}
