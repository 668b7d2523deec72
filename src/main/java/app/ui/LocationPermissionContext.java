/*
 * Holds what one location permission flow needs: activity, cert, conversion config, dialog
 * requester, flag storage, result listener, a caller-supplied timestamp and a message callback.
 * The only value the constructor builds itself is lazyHelper, which it creates through
 * LazyFactory2.create from an object bound to this instance.
 */
package app.ui;

import Y.AObjectS313S0200000_22;
import Y.AObjectS383S0100000_22;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPermissionContext {
    public final Activity activity;
    public final Cert cert;
    public final ConversionConfig config;
    public final DeferredValue2 lazyHelper;
    public final Function1<String, Unit> messageCallback;
    public final PopupEventListener3 listener;
    public final DialogCallbackBase requester;
    public final FlagHolder95 storage;
    public final long timestamp;

    public LocationPermissionContext(ConsentRequester consentRequester, Activity activity, Cert cert, ConversionConfig conversionConfig, ConversionCallbackSystem popupEventListener3, DialogCallbackBase dialogCallbackBase, FlagHolder95 flagHolder95, long currentTimeMillis, AObjectS313S0200000_22 messageCallback) {
       this.activity = activity;
       this.cert = cert;
       this.config = conversionConfig;
       this.listener = popupEventListener3;
       this.requester = dialogCallbackBase;
       this.storage = flagHolder95;
       // The timestamp comes from the caller rather than being read here, so it reflects when the
       // caller built the context.
       this.timestamp = currentTimeMillis;
       this.messageCallback = messageCallback;
       this.lazyHelper = LazyFactory2.create(new AObjectS383S0100000_22(this, 13));
    }

}
