/*
 * Runs one of eight deferred actions chosen by kind, each casting the shared target to the type it
 * expects. Most are thin calls: completing a CompletionSink, invoking a Function0, reporting
 * success to a Payl, or returning a PauseInteractionsPage toggle to a clickable, non-loading
 * state. The heavier handlers deserialize JSON through GsonHolder3. One binds a SlashCell's typed
 * data and extra values, another fills a PoiSlashComposeBase's bizModel, and one reports entry to
 * a POI detail page. Parsing exceptions are caught inside the handlers and never reach the caller
 * of run.
 */
package app.ui;

import android.view.View;

import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.PauseInteractionsPage;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel;
import com.ss.android.ugc.aweme.slash.component.compose.SlashComposeComponentModel;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CallbackRunner implements ActionTask {

    public final int kind;

    public static final void completeSink(CallbackRunner self) {
        ((CompletionSink) self.target).onComplete();
    }

    public static final void bindCellData(CallbackRunner self) {
        n cellJson;
        Class dataClass;
        SlashCell cell = (SlashCell) self.target;
        String cellKey = cell.getCellKey();
        if (cellKey != null) {
            ComponentSpec<?> componentSpec = SlashComponentRegistry.cellSpecs.get(cellKey);
            // Nothing happens unless the cell has a key and SlashComponentRegistry holds a spec
            // with a target class for it; that class decides what cellData is parsed into.
            if (componentSpec != null && (dataClass = componentSpec.getTargetClass()) != null) {
                try {
                    SlashCellModel slashCellModel = cell.getCellModel();
                    // Already parsed data on the model is reused, and cellData is parsed only when
                    // there is no model or no parsedData. Either way boundData becomes null when
                    // the object is not a BaseSlashCellData.
                    if (slashCellModel == null || slashCellModel.parsedData == null) {
                        GsonHolder3 gsonHolder3 = GsonHolder3.INSTANCE;
                        SlashCellModel slashCellModel2 = cell.getCellModel();
                        if (slashCellModel2 != null) {
                            cellJson = slashCellModel2.cellData;
                        } else {
                            cellJson = null;
                        }
                        gsonHolder3.getClass();
                        Object parsed = GsonHolder3.fromJson(cellJson, dataClass);
                        cell.boundData = parsed instanceof BaseSlashCellData ? (BaseSlashCellData) parsed : null;
                    } else {
                        SlashCellModel slashCellModel3 = cell.getCellModel();
                        Object obj = slashCellModel3 != null ? slashCellModel3.parsedData : null;
                        cell.boundData = obj instanceof BaseSlashCellData ? (BaseSlashCellData) obj : null;
                    }
                    // Any exception while binding is caught and wrapped, and the wrapped result is
                    // dropped, so a bad payload leaves boundData as it was and processing still
                    // continues with the extra values below.
                    ResultCompat.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    ResultCompat.constructor_impl(new ResultFailure(th));
                }
                SlashCellModel slashCellModel4 = cell.getCellModel();
                Map<String, n> map = slashCellModel4 != null ? slashCellModel4.cellsData : null;
                if (map != null) {
                    for (Map.Entry entry : map.entrySet()) {
                        Object value = entry.getValue();
                        // Values that are boxed primitives or strings are copied into extraData
                        // unchanged; anything else is converted with the value type registered for
                        // its key on the event bus of the cell's data source.
                        if ((value instanceof Boolean) || (value instanceof Character) || (value instanceof Integer) || (value instanceof Long) || (value instanceof String) || (value instanceof Float) || (value instanceof Double) || (value instanceof Short) || (value instanceof Byte)) {
                            cell.extraData.put(entry.getKey(), entry.getValue());
                        } else {
                            PoiDataSource dataSource = ComponentFinder.findDataSource(cell);
                            if (dataSource != null) {
                                SlashEventBus eventBus = dataSource.getEventBus();
                                if (eventBus != null) {
                                    String valueKey = (String) entry.getKey();
                                    eventBus.ensureLoaded();
                                    Type type = eventBus.getValueType(valueKey);
                                    // An entry is skipped when there is no data source, no event
                                    // bus or no registered type for its key, and a failed
                                    // conversion is caught and likewise skips only that entry.
                                    if (type != null) {
                                        try {
                                            Map extraMap = cell.extraData;
                                            Object key = entry.getKey();
                                            GsonHolder3.INSTANCE.getClass();
                                            extraMap.put(key, GsonHolder3.getGson().fromJson((k) entry.getValue(), type));
                                            ResultCompat.constructor_impl(Unit.INSTANCE);
                                        } catch (Throwable th2) {
                                            ResultCompat.constructor_impl(new ResultFailure(th2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static final void invokeCallback(CallbackRunner self) {
        ((Function0) self.target).invoke();
    }

    public static final void sendPoiDetailEvent(CallbackRunner self) {
        PoiDetailTracker poiDetailTracker = (PoiDetailTracker) self.target;
        PoiResponseWrapper poiResponseWrapper = poiDetailTracker.detailResponse;
        // The detail response is built only when a response wrapper exists, and the status code is
        // boxed or left null, so the event is still sent with nulls when detailResponse is null.
        PoiListApi.PoiDetailResponse response = poiResponseWrapper != null ? PoiHeadInfoUtils.toPoiDetailResponse(poiResponseWrapper) : null;
        BaseResponse baseResponse = ((PoiDetailTracker) self.target).detailResponse;
        poiDetailTracker.sendEnterPoiDetailEvent(response, baseResponse != null ? Integer.valueOf(baseResponse.status_code) : null, false);
    }

    public static final void parseBizData(CallbackRunner self) {
        n bizJson;
        PoiSlashComposeBase poiSlashComposeBase = (PoiSlashComposeBase) self.target;
        poiSlashComposeBase.getClass();
        Object fallback = null;
        Object result;
        try {
            GsonHolder3 gsonHolder3 = GsonHolder3.INSTANCE;
            SlashComposeComponentModel model = poiSlashComposeBase.componentModel;
            if (model != null) {
                bizJson = model.bizData;
            } else {
                bizJson = null;
            }
            Class modelClass = poiSlashComposeBase.getModelClass();
            gsonHolder3.getClass();
            // result holds either the parsed model or a ResultFailure; a null componentModel
            // passes a null JSON tree to fromJson.
            result = GsonHolder3.fromJson(bizJson, modelClass);
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // On failure bizModel is set to null instead of keeping the ResultFailure wrapper, so
        // readers of bizModel see either a parsed model or null.
        poiSlashComposeBase.bizModel = !ResultCompat.isFailure_impl(result) ? result : fallback;
    }

    public static final void invokeFunction(CallbackRunner self) {
        ((Function0) self.target).invoke();
    }

    public static final void notifySuccess(CallbackRunner self) {
        Payl p = (Payl) self.target;
        // A null Payl target is allowed and turns this action into a no-op.
        if (p != null) {
            p.onSuccess(null);
        }
    }

    public static final void resetPauseButton(CallbackRunner self) {
        // onOffButton is read twice, first as an ActionButton2 and then as a View; each use is
        // null-checked, so a page without the button is left untouched.
        ActionButton2 loadingButton = ((PauseInteractionsPage) self.target).onOffButton;
        if (loadingButton != null) {
            loadingButton.setLoading(false);
        }
        View onOffView = ((PauseInteractionsPage) self.target).onOffButton;
        if (onOffView != null) {
            onOffView.setClickable(true);
        }
    }

    @Override
    public final void run() {
        // Each kind must be paired with a target of the matching type; kinds outside 0 to 7 do
        // nothing.
        switch (this.kind) {
            case 0:
                completeSink(this);
                return;
            case 1:
                bindCellData(this);
                return;
            case 2:
                invokeCallback(this);
                return;
            case 3:
                sendPoiDetailEvent(this);
                return;
            case 4:
                parseBizData(this);
                return;
            case 5:
                invokeFunction(this);
                return;
            case 6:
                notifySuccess(this);
                return;
            case 7:
                resetPauseButton(this);
                return;
            default:
                return;
        }
    }

    public CallbackRunner(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    public Object target;
}
