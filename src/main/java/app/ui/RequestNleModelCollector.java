/*
 * Flow collector body that receives each AutoCutState from a model request and turns it into the
 * matching AutoCutComponent call, reporter step marker or log line. create stores the emitted
 * state in value on a fresh copy, and invoke resumes that copy with Unit, so each state is handled
 * by its own instance. States with payloads go to the component along with the request params, and
 * the singleton markers only drive the optional step reporter. An error state both selects a
 * template and reports an event, and a state of any other type is ignored.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autocut.AutoCutComponent$requestNLEModel$3", f = "AutoCutComponent.kt", l = {}, m = "invokeSuspend")
public final class RequestNleModelCollector extends SuspendLambda implements Function2 {
    public final AutoCutComponent component;
    public final RequestNLEModelParams requestContext;
    // Holds the state passed to create; it is read once, in invokeSuspend.
    public Object value;

    public RequestNleModelCollector(AutoCutComponent autoCutComponent, RequestNLEModelParams requestNLEModelParams, Continuation<? super RequestNleModelCollector> continuation) {
        super(2, (Continuation) continuation);
        this.component = autoCutComponent;
        this.requestContext = requestNLEModelParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RequestNleModelCollector collector = new RequestNleModelCollector(this.component, this.requestContext, (Continuation) continuation);
        collector.value = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestNleModelCollector) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutComponent@2715.requestNLEModel$3");
        // The result is unused because the body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // A null value passes this cast and matches no branch, so it is ignored; a value that is
        // not an AutoCutState throws.
        AutoCutState autoCutState = (AutoCutState) this.value;
        if (autoCutState instanceof AutoCutResponseEvent) {
            this.component.onModelFetched(((AutoCutResponseEvent) autoCutState).nleModel, ((AutoCutResponseEvent) autoCutState).map,
                    this.requestContext);
        } else if (autoCutState instanceof OnNeedFetchEvent) {
            this.component.onNeedFetch(((OnNeedFetchEvent) autoCutState).feedResource, this.requestContext);
        } else if (autoCutState instanceof AutoCutProgressState) {
            StringBuilder sb = new StringBuilder();
            sb.append("AutoCutComponent requestNLEModel onFetchProgress: progress = ");
            sb.append(((AutoCutProgressState) autoCutState).progress);
            AutoCutLauncher.log(LogLevel.LEVEL_INFO, sb.toString());
        } else if (autoCutState instanceof MetaListState) {
            // When emitted by CompressMetaTaskStarter this list is never null, because that step
            // substitutes an empty list.
            this.component.onCompressed(((MetaListState) autoCutState).metaList, this.requestContext);
        } else if (autoCutState instanceof AutoCutCompressedState) {
            // The stage is boxed for this call, and the two trailing nulls match those
            // NleModelCallback2.onError passes.
            this.component.onCompressError(((AutoCutCompressedState) autoCutState).errorCode, BoxingUtils.boxInt(((AutoCutCompressedState) autoCutState).stage),
                    ((AutoCutCompressedState) autoCutState).message, null, null);
        } else if (autoCutState instanceof NleModelEvent) {
            // Failures from SmartMovieFetchCallback arrive with code 6 and an effect_error_code
            // entry in their params.
            this.component.onRequestFailure(((NleModelEvent) autoCutState).urs, ((NleModelEvent) autoCutState).code, ((NleModelEvent) autoCutState).message,
                    ((NleModelEvent) autoCutState).params, this.requestContext);
        } else if (autoCutState instanceof AutoCutErrorState) {
            // This branch first notifies template selection, then reports the state's error
            // message under the request's event name, type and scene.
            this.component.onTemplateSelected(((AutoCutErrorState) autoCutState).templateName, this.requestContext);
            // mobParams is read without a null check, so a request that reaches this branch must
            // carry it.
            MobParams mobParams = this.requestContext.mobParams;
            String eventName = mobParams.eventName;
            String eventType = mobParams.eventType;
            String scene = mobParams.scene;
            String errorMessage = ((AutoCutErrorState) autoCutState).errorMessage;
            AutoCutLauncher.INSTANCE.getClass();
            AutoCutLauncher.report(eventName, eventType, scene, errorMessage);
        } else if (autoCutState instanceof AutoCutSuccessEvent) {
            // Success from SmartMovieRestoreCallback arrives here with an empty map.
            this.component.onRestored(((AutoCutSuccessEvent) autoCutState).nleModel, this.requestContext, ((AutoCutSuccessEvent) autoCutState).map);
        } else {
            // Marker states carry no data; each only starts or ends a named step on the reporter,
            // and nothing happens when the request has no reporter.
            AutoCutReporter autoCutReporter;
            // Compression has only a start marker here; no branch in this collector ends the
            // compress step.
            if (autoCutState instanceof CompressStartedState) {
                AutoCutReporter autoCutReporter2 = this.requestContext.reporter;
                if (autoCutReporter2 != null) {
                    autoCutReporter2.onStepStart("compress");
                }
            } else if (autoCutState instanceof DownloadEffectStartedState) {
                autoCutReporter = this.requestContext.reporter;
                if (autoCutReporter != null) {
                    autoCutReporter.onStepStart("download_effect");
                }
            } else if (autoCutState instanceof DownloadEffectDoneState) {
                autoCutReporter = this.requestContext.reporter;
                if (autoCutReporter != null) {
                    autoCutReporter.onStepEnd("download_effect");
                }
            } else if (autoCutState instanceof FillMediaStartedState) {
                autoCutReporter = this.requestContext.reporter;
                if (autoCutReporter != null) {
                    autoCutReporter.onStepStart("fill_media");
                }
            } else if (autoCutState instanceof FillMediaDoneState) {
                autoCutReporter = this.requestContext.reporter;
                if (autoCutReporter != null) {
                    autoCutReporter.onStepEnd("fill_media");
                }
            }
        }
        Unit discard = Unit.INSTANCE;
        TraceLogger.end("AutoCutComponent@2715.requestNLEModel$3");
        return discard;
    }
}
