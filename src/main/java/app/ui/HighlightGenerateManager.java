/*
 * Keeps a shared static set of websocket services awaiting highlight results. The singleton
 * registers as a listener when a service is first subscribed. When the set empties, it
 * unregisters, cancels the retry job and resets the retry count. onEvent handles service 16778115
 * method 2 by reading fragment_id and generate_result from JSON, reporting the outcome, posting a
 * GeneralHighlightDoneEvent and unsubscribing. Service 134217736 methods 3 and 4 parse a
 * quick-post payload, show a success or failure toast with a post-scene event, and unsubscribe.
 * Popup events are JSON objects whose scene name comes from a numeric code.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.app.Activity;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.gson.s;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplyQuickPostPayload;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.GeneralHighlightDoneEvent;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.JobSupport;

import org.json.JSONObject;

import alrelin.api.anchor.LiveFragmentDetail;

/**
 * Coordinates general highlight generation: subscription to websocket events during
 * generation, tracking and reporting, toast feedback, and preview display.
 */
public final class HighlightGenerateManager implements WsMessageListener {

    /**
     * Services currently awaiting results, kept in insertion order and shared by every static
     * method here.
     */
    public static final Set<Integer> subscribedServices = new LinkedHashSet<>();
    /**
     * Latest launched retry coroutine. It is replaced on each launch and cleared on the final
     * unsubscribe.
     */
    public static Job retryJob;
    /**
     * Bounds scheduleRetry: launches stop once this exceeds 10, and the final unsubscribe resets
     * it to 0.
     */
    public static int retryCount = 0;
    /**
     * True while a preview sheet is open. showHighlightPreview sets it and the dismiss listeners
     * clear it.
     */
    public static boolean previewShowing = false;

    public static final HighlightGenerateManager INSTANCE = new HighlightGenerateManager();

    /**
     * Subscribe to a websocket service for receiving highlight generation results.
     * Connects via LiveConnectionHolder if needed.
     * @param service websocket service id
     * @param fragmentId fragment id passed to the retry coroutine
     */
    public final void subscribe(int service, String fragmentId) {
        // Connection is checked on every call, including repeat calls for an already subscribed
        // service.
        if (!LiveConnectionHolder.INSTANCE.isConnected()) {
            LiveConnectionHolder.INSTANCE.connect("live_host");
        }
        // Only the first subscribe for a service registers the listener and schedules a retry;
        // repeats do nothing more.
        if (!subscribedServices.contains(service)) {
            subscribedServices.add(service);
            // The registration arguments are fixed values, not taken from service.
            LiveConnectionHolder.INSTANCE.registerListener(16778115, 2, this);
            scheduleRetry(fragmentId);
        }
    }

    public final void unsubscribe(int service) {
        subscribedServices.remove(service);
        // Teardown runs only when the last service is removed. Removing a service that was never
        // added still triggers it if the set is empty.
        if (subscribedServices.isEmpty()) {
            LiveConnectionHolder.INSTANCE.unregisterListener(this);
            JobSupport job = retryJob;
            if (job != null) {
                job.LIZ(null);
            }
            // Dropping the job and zeroing the count lets a later subscribe start retries afresh.
            retryJob = null;
            retryCount = 0;
        }
    }

    public static void scheduleRetry(String fragmentId) {
        // Example: retryCount 10 still launches and 11 does not. The count is only read here,
        // never changed.
        if (!subscribedServices.isEmpty() && retryCount <= 10) {
            // Runs RetryCoroutine on a background-dispatcher scope. Each launch overwrites
            // retryJob, so unsubscribe cancels only the most recent job.
            retryJob = CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.createScope(CoroutineDispatchers.backgroundDispatcher),
                    null, null,
                    new RetryCoroutine(fragmentId, null), 3);
        }
    }

    public static void reportPopupEvent(int scene, Map<String, String> params) {
        try {
            // An empty map sends nothing at all, not even the scene.
            if (params.isEmpty()) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            // Codes map as 1 generating, 2 preview, 3 post, 4 delete; any other code sends the
            // event with no scene key.
            if (scene != 1) {
                if (scene != 2) {
                    if (scene == 3) {
                        jsonObject.put("scene", "post");
                    } else if (scene == 4) {
                        jsonObject.put("scene", "delete");
                    }
                } else {
                    jsonObject.put("scene", "preview");
                }
            } else {
                jsonObject.put("scene", "generating");
            }
            // The cast requires a LinkedHashMap, and any other Map throws ClassCastException. Keys
            // are copied in insertion order, and a key named scene overwrites the scene set above.
            LinkedHashMap<String, String> orderedParams = (LinkedHashMap<String, String>) params;
            for (String key : orderedParams.keySet()) {
                jsonObject.put(key, orderedParams.get(key));
            }
            EventSender2.dispatchEvent("highlight_general_popup_event", jsonObject, System.currentTimeMillis(), false);
        } catch (Throwable t) {
            // Any failure, including a JSONException from put, reaches the caller unwrapped.
            throw sneakyThrow(t);
        }
    }

    public static void showToast(int textResId) {
        // Resolves the activity behind the current page host. The toast appears only for a
        // HostActivity; otherwise the call does nothing.
        ScenePageHost pageHost = ActivityStack2.getCurrentHost();
        Activity activity = null;
        if (pageHost != null) {
            Activity currentActivity = pageHost.getCurrentActivity();
            if (currentActivity != null) {
                activity = TuxDialogHelper.findActivity(currentActivity);
            }
        }
        if (activity instanceof HostActivity) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(activity);
            toastBuilder.setText(textResId);
            toastBuilder.show();
            // Schedules a follow-up action on the toast builder 3500 ms later on the main handler.
            ViewUtils5.postDelayed(3500L, MainThreadUtils.mainHandler, new ARunnableS111S0100000_26(toastBuilder, 197));
        }
    }

    /**
     * Shows the success or failure toast, then reports a scene-3 (post) popup event with the
     * fragment id and status.
     */
    public static void showGenerateResult(String fragmentId, boolean success) {
        Map eventParams = new LinkedHashMap();
        eventParams.put("fragment_id", fragmentId);
        if (success) {
            showToast(R.string.x1q);
            eventParams.put("status", "success");
        } else {
            showToast(R.string.x1p);
            eventParams.put("status", "failed");
        }
        reportPopupEvent(3, eventParams);
    }

    public static Job fetchFragmentDetail(String fragmentId, Function2 onResult) {
        CoroutineDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        // Launches HighlightFragmentDetailFetcher on an IO-dispatcher scope and returns its job;
        // onResult is handed to the fetcher.
        return CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(IoDispatcher.dispatcher), null, null, new HighlightFragmentDetailFetcher(fragmentId, null, onResult), 3);
    }

    @Override
    public final void onEvent(WsChannelMsg message) {
        // A message is handled only while its service is subscribed, and service 16778115 also
        // requires method 2.
        if (subscribedServices.contains(message.service) && message.service == 16778115 && message.method == 2) {
            try {
                // Malformed JSON lands in the empty catch, so nothing is posted and the service
                // stays subscribed.
                String payloadJson = new String(message.getPayload(), Charsets.UTF_8);
                JSONObject jsonObject = new JSONObject(payloadJson);
                String fragmentId = jsonObject.optString("fragment_id");
                // Missing keys yield an empty fragment id and result 0, which is treated as
                // success.
                int generateResult = jsonObject.optInt("generate_result");
                boolean success = false;
                Map eventParams = new LinkedHashMap();
                eventParams.put("fragment_id", fragmentId);
                // Result 0 reports a success popup. Result 1 reports failure and shows a toast.
                // Other results report no popup.
                if (generateResult == 0) {
                    eventParams.put("status", "success");
                    success = true;
                    reportPopupEvent(1, eventParams);
                } else if (generateResult != 1) {
                    // any other result is passed on as done
                    success = true;
                } else {
                    eventParams.put("status", "failed");
                    reportPopupEvent(1, eventParams);
                    showToast(R.string.v_4);
                }
                // Every parsed message posts the fragment id with its success flag before
                // unsubscribing.
                DataChannelGlobal.INSTANCE.post(GeneralHighlightDoneEvent.class,
                        new Pair<>(fragmentId, Boolean.valueOf(success)));
                unsubscribe(16778115);
            } catch (Exception e) {
            }
        } else if (subscribedServices.contains(message.service) && message.service == 134217736) {
            CopyOnWriteArrayList<PostConfigModel> postConfigs = PostConfigCache.configs;
            byte[] payloadBytes = message.getPayload();
            LiveReplyQuickPostPayload payload = null;
            try {
                // A Gson parse error leaves payload null, and the result below is still shown with
                // an empty fragment id.
                payload = JsonParser2.fromJson(new String(payloadBytes, Charsets.UTF_8), LiveReplyQuickPostPayload.class);
            } catch (s e) {
            }
            if (message.method == 3) {
                String fragmentId;
                if (payload != null) {
                    // The numeric fragment id is converted to its decimal string.
                    fragmentId = Long.valueOf(payload.getFragmentId()).toString();
                } else {
                    fragmentId = null;
                }
                if (fragmentId == null) {
                    fragmentId = "";
                }
                // A success toast and post event are shown, then the subscription ends.
                showGenerateResult(fragmentId, true);
                unsubscribe(134217736);
            } else if (message.method == 4) {
                String fragmentId;
                if (payload != null) {
                    fragmentId = Long.valueOf(payload.getFragmentId()).toString();
                } else {
                    fragmentId = null;
                }
                if (fragmentId == null) {
                    fragmentId = "";
                }
                // A failure toast and post event are shown, then the subscription ends.
                showGenerateResult(fragmentId, false);
                unsubscribe(134217736);
            }
        }
    }

    /**
     * Show the preview sheet for a generated highlight; does nothing while one is already showing.
     * @param paramMap parameters for the preview
     * @param fragmentDetail fragment detail shown in the preview
     */
    public static void showHighlightPreview(Map<String, String> paramMap, LiveFragmentDetail fragmentDetail) {
        if (previewShowing) {
            return;
        }
        ScenePageHost pageHost = ActivityStack2.getCurrentHost();
        Activity activity = null;
        if (pageHost != null) {
            Activity currentActivity = pageHost.getCurrentActivity();
            if (currentActivity != null) {
                activity = TuxDialogHelper.findActivity(currentActivity);
            }
        }
        // A current activity that is not a HostActivity also leaves the preview unshown and
        // previewShowing false.
        if (activity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) activity;
            if (hostActivity != null) {
                HighlightPreviewClipFragment highlightPreviewClipFragment = new HighlightPreviewClipFragment(paramMap, fragmentDetail);
                // The sheet shows a handle, uses state 2 and the standard layout. Its dismiss
                // listener clears previewShowing so a later preview can open.
                SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
                TuxSheet tuxSheet = sheetConfig7.sheet;
                tuxSheet.contentFragment = highlightPreviewClipFragment;
                tuxSheet.showHandle = true;
                sheetConfig7.setState(2);
                TuxSheet tuxSheet2 = sheetConfig7.sheet;
                tuxSheet2.useAltSheetLayout = false;
                tuxSheet2.dismissListener = PreviewDismissListener3.instance;
                tuxSheet2.show(hostActivity.getSupportFragmentManager(), "highlight_preview_clip");
                // The flag is set only after show returns, so an exception in show leaves it
                // clear.
                previewShowing = true;
            }
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(t); it never
        // actually returns.
        throw (T) thrown;
    }
}
