/*
 * Builds analytics events for photo and visual search as JSONObjects and sends each through the
 * EComModelSearchDependencyService instance's logEvent. The two trace methods take a defaultMask
 * whose bits null out chosen arguments before the object is filled, then let an optional block add
 * or overwrite keys just before sending. logEnterParams flattens the nested enter-param groups,
 * and the two icon methods copy caller labels over fixed fields and forward an event category and
 * PageFinder. Every method catches any throwable and rethrows it unchanged, so JSON or logging
 * failures reach the caller.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.search.EComModelSearchDependencyService;
import com.ss.android.ugc.aweme.vision.IEComModelSearchDependencyService;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PhotoSearchTrace {
    // Each set bit of defaultMask makes the matching argument fall back to null
    public static void logPhotoSearchTrace(String step, String scene, Long duration, Integer rootEnterFromType,
            Integer isSuccess, Function1 block, int defaultMask) {
        try {
            // Bits 0x10 through 0x80 are never tested, so the mask 1008 only nulls isSuccess
            // (0x100) and block (0x200) and keeps the first four arguments.
            if ((defaultMask & 1) != 0) {
                step = null;
            }
            if ((defaultMask & 2) != 0) {
                scene = null;
            }
            if ((defaultMask & 4) != 0) {
                duration = null;
            }
            if ((defaultMask & 8) != 0) {
                rootEnterFromType = null;
            }
            if ((defaultMask & 0x100) != 0) {
                isSuccess = null;
            }
            if ((defaultMask & 0x200) != 0) {
                block = null;
            }
            // A null root enter type falls back to the MALL entrance value here, unlike
            // logVisualSearchTrace, which uses DEFAULT.
            int rootEnterFrom = rootEnterFromType != null ? rootEnterFromType.intValue() : EcEntranceType.MALL.getValue();
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getInstance();
            JSONObject object = new JSONObject();
            object.put("step", step);
            object.put("scene", scene);
            object.put("duration", duration);
            // Android's JSONObject.put removes the key for a null value, so set_up, items_count,
            // search_source, cursor and any nulled argument are absent from the event unless block
            // adds them.
            object.put("set_up", null);
            object.put("items_count", null);
            object.put("search_source", null);
            object.put("cursor", null);
            object.put("is_success", isSuccess);
            object.put("root_enter_from_type", rootEnterFrom);
            object.put("device_type", EComModelSearchDependencyService.getInstance().getDeviceType());
            // The block runs after all default fields, so whatever it writes wins.
            if (block != null) {
                block.invoke(object);
            }
            service.logEvent("rd_tiktokec_photo_search_trace", object, null, null);
        } catch (Throwable t) {
            // JSONException and any other throwable escape without being declared or wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Each missing enter-param group leaves its keys out of the event; params must be non-null,
     * and block is invoked unconditionally, so it must be non-null too.
     */
    public static final void logEnterParams(PhotoSearchEnterParams params, Function1<? super JSONObject, Unit> block) {
        try {
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getInstance();
            JSONObject object = new JSONObject();
            PhotoSearchBusinessEnterParams businessParams = params.getBusinessParams();
            object.put("enter_from", businessParams != null ? businessParams.getEnterFrom() : null);
            PhotoSearchBusinessEnterParams businessParams1 = params.getBusinessParams();
            object.put("enter_method", businessParams1 != null ? businessParams1.getEnterMethod() : null);
            PhotoSearchPdpEnterParams pdpParams = params.getPdpParams();
            object.put("raw_photo_source", pdpParams != null ? pdpParams.getRawPhotoSource() : null);
            PhotoSearchLogEnterParams logParams = params.getLogParams();
            object.put("search_entrance", logParams != null ? logParams.getSearchEntrance() : null);
            PhotoSearchLogEnterParams logParams1 = params.getLogParams();
            object.put("source_page_name", logParams1 != null ? logParams1.getSourcePageName() : null);
            PhotoSearchToolsEnterParams toolsParams = params.getToolsParams();
            object.put("search_source", toolsParams != null ? toolsParams.getSearchSource() : null);
            PhotoSearchBusinessEnterParams businessParams2 = params.getBusinessParams();
            // The root type is boxed only when business params exist, so otherwise the key is left
            // out rather than given a default.
            object.put("root_enter_from_type",
                    businessParams2 != null ? Integer.valueOf(businessParams2.getRootEnterFromType()) : null);
            object.put("device_type", EComModelSearchDependencyService.getInstance().getDeviceType());
            block.invoke(object);
            service.logEvent("rd_tiktokec_photo_search_trace", object, null, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Each set bit of defaultMask makes the matching argument fall back to null
    public static void logVisualSearchTrace(String step, String scene, Long duration, Integer rootEnterFromType,
            String enterFrom, String enterMethod, Function1 block, int defaultMask) {
        try {
            // The bit layout differs from logPhotoSearchTrace: there is no isSuccess bit, 0x100 is
            // ignored, 0x200 and 0x400 null enterFrom and enterMethod, and block moves to 0x800.
            if ((defaultMask & 1) != 0) {
                step = null;
            }
            if ((defaultMask & 2) != 0) {
                scene = null;
            }
            if ((defaultMask & 4) != 0) {
                duration = null;
            }
            if ((defaultMask & 8) != 0) {
                rootEnterFromType = null;
            }
            if ((defaultMask & 0x200) != 0) {
                enterFrom = null;
            }
            if ((defaultMask & 0x400) != 0) {
                enterMethod = null;
            }
            if ((defaultMask & 0x800) != 0) {
                block = null;
            }
            // Falls back to the DEFAULT entrance value when no root enter type is given.
            int rootEnterFrom = rootEnterFromType != null ? rootEnterFromType.intValue() : EcEntranceType.DEFAULT.getValue();
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getInstance();
            JSONObject object = new JSONObject();
            object.put("step", step);
            object.put("scene", scene);
            object.put("duration", duration);
            object.put("set_up", null);
            object.put("items_count", null);
            object.put("search_source", null);
            object.put("cursor", null);
            // is_success is always null here, so the key never appears unless block sets it.
            object.put("is_success", null);
            object.put("root_enter_from_type", rootEnterFrom);
            object.put("enter_from", enterFrom);
            object.put("enter_method", enterMethod);
            if (block != null) {
                block.invoke(object);
            }
            // Uses a separate visual-search event name from the photo-search traces.
            service.logEvent("rd_tiktokec_visual_search_trace", object, null, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Fixed fields are written first and each eventLabelMap entry after them, so a label with the
     * same key, such as current_page, overwrites the fixed value; a non-String label key throws
     * ClassCastException, which is rethrown. eventCategory and pageFinder go straight to logEvent,
     * while the trace methods pass null there.
     */
    public static final void logPhotoSearchIconClick(PageFinder pageFinder, Integer rootEnterFromType,
            String searchEntrance, String currentPage, String enterFrom, String enterFromSecond, String position,
            String eventCategory, Map eventLabelMap) {
        try {
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getInstance();
            JSONObject object = new JSONObject();
            object.put("search_entrance", searchEntrance);
            object.put("current_page", currentPage);
            object.put("enter_from", enterFrom);
            object.put("enter_from_second", enterFromSecond);
            object.put("photo_search_module", "visual_search");
            object.put("root_enter_from_type", rootEnterFromType);
            if (position != null) {
                object.put("position", position);
            }
            if (eventLabelMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) eventLabelMap.entrySet()) {
                    object.put((String) entry.getKey(), entry.getValue());
                }
            }
            service.logEvent("photo_search_icon_click", object, eventCategory, pageFinder);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same fields and label handling as logPhotoSearchIconClick; only the event name differs.
     */
    public static final void logPhotoSearchIconShow(PageFinder pageFinder, Integer rootEnterFromType,
            String searchEntrance, String currentPage, String enterFrom, String enterFromSecond, String position,
            String eventCategory, Map eventLabelMap) {
        try {
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getInstance();
            JSONObject object = new JSONObject();
            object.put("search_entrance", searchEntrance);
            object.put("current_page", currentPage);
            object.put("enter_from", enterFrom);
            object.put("enter_from_second", enterFromSecond);
            object.put("photo_search_module", "visual_search");
            object.put("root_enter_from_type", rootEnterFromType);
            if (position != null) {
                object.put("position", position);
            }
            if (eventLabelMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) eventLabelMap.entrySet()) {
                    object.put((String) entry.getKey(), entry.getValue());
                }
            }
            service.logEvent("photo_search_icon_show", object, eventCategory, pageFinder);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
