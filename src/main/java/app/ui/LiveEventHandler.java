/*
 * Routes events sent from the page side to native widgets. Kind 0 serves a goal widget and kind 1
 * a portal widget, and each handler switches on the event name. Goal events take the payload's
 * "data" entry, serialize it to JSON and parse it into a typed model whose fields build a
 * GoalWidgetModel for the widget, or else they post a close event for the extended screen. Portal
 * events remove shown portals by view type, open a detail URL chosen from settings with query
 * parameters appended, or build a sender for a new portal and show it.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.dataChannel.LiveExtendScreenCloseEvent;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.impl.revenue.crm.widget.CRMGoalWidgetV2;
import com.bytedance.android.livesdk.impl.revenue.portal.model.EnvelopPortal4FEModelSender;
import com.bytedance.android.livesdk.impl.revenue.portal.model.EnvelopPortalEventModel;
import com.bytedance.android.livesdk.livesetting.portal.PortalShortTouchSetting;
import com.bytedance.android.livesdk.model.EnvelopePortalMessage;
import com.bytedance.android.livesdk.model.message.InteractionHubGoalMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import webcast.api.creator_succ.GetInteractionHubGoalResponse;

public class LiveEventHandler implements GiftEventListener2 {
    public final int kind;
    /**
     * Holds a CRMGoalWidgetV2 for kind 0 and a PortalWidget for kind 1. Each handler casts it
     * without checking.
     */
    public Object target;

    public LiveEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void handleGoalEvent(LiveEventHandler handler, Js2NativeEvent event) {
        CRMGoalWidgetV2 widget = (CRMGoalWidgetV2) handler.target;
        // Stays null unless a JSON string was produced, so the wrapped result is null when the
        // payload, its map, the data entry or the serialized text is missing.
        Unit unit = null;

        switch (event.eventName) {
            case "creator_succ_hub_goal_update":
                try {
                    EventData5 eventData = event.payload;
                    if (eventData != null) {
                        Map<String, Object> dataMap = eventData.asMap();
                        if (dataMap != null) {
                            Object data = dataMap.get("data");
                            if (data != null) {
                                // The data entry is turned back into JSON text so it can be parsed
                                // into a typed model. A null goalData skips the widget update but
                                // still sets unit to Unit.
                                String jsonStr = AbsInfoSerializer.serialize(data);
                                if (jsonStr != null) {
                                    GetInteractionHubGoalResponse.Data goalData = (GetInteractionHubGoalResponse.Data) OutreachGsonHolder.parser.parseObject(jsonStr, GetInteractionHubGoalResponse.Data.class);
                                    if (goalData != null) {
                                        GoalWidgetModel model = new GoalWidgetModel(
                                            goalData.interactionGoal,
                                            goalData.interactionTips,
                                            goalData.giftInfo,
                                            goalData.taskProgress,
                                            goalData.interactionGoalType
                                        );
                                        widget.updateGoal(model);
                                    }
                                    unit = Unit.INSTANCE;
                                }
                            }
                        }
                    }
                    // The outcome is wrapped in Result2 and not kept. Any Throwable from
                    // serializing, parsing or updateGoal is caught, so this branch returns
                    // normally.
                    Result2.wrap(unit);
                } catch (Throwable t) {
                    Result2.wrap(new ResultFailure(t));
                }
                break;

            case "CHOOSE_MAIN_FOCUS":
                try {
                    EventData5 eventData = event.payload;
                    if (eventData != null) {
                        Map<String, Object> map = eventData.asMap();
                        if (map != null) {
                            Object data = map.get("data");
                            if (data != null) {
                                String jsonStr = AbsInfoSerializer.serialize(data);
                                if (jsonStr != null) {
                                    // The parsed message feeds the model directly. If parsing
                                    // yields null, the field reads throw inside the try and the
                                    // branch ends as a wrapped failure with no update. The gift
                                    // field read here is newGiftInfo, not giftInfo.
                                    InteractionHubGoalMessage goalMsg = (InteractionHubGoalMessage) OutreachGsonHolder.parser.parseObject(jsonStr, InteractionHubGoalMessage.class);
                                    GoalWidgetModel model = new GoalWidgetModel(
                                        goalMsg.interactionGoal,
                                        goalMsg.interactionTips,
                                        goalMsg.newGiftInfo,
                                        goalMsg.taskProgress,
                                        goalMsg.interactionGoalType
                                    );
                                    widget.updateGoal(model);
                                    unit = Unit.INSTANCE;
                                }
                            }
                        }
                    }
                    Result2.wrap(unit);
                } catch (Throwable t) {
                    Result2.wrap(new ResultFailure(t));
                }
                break;

            case "force_close_extended_screen":
                // Posts the event class itself on the widget's data channel, with no payload.
                widget.dataChannel.post(LiveExtendScreenCloseEvent.class);
                break;

            // Unknown goal events are ignored without logging, unlike the portal handler, which
            // logs them.
            default:
                break;
        }
    }

    public static final void handlePortalEvent(LiveEventHandler handler, Js2NativeEvent Event) {
        PortalWidget widget = (PortalWidget) handler.target;

        switch(Event.eventName) {
            case "LIVE_PORTAL_CLOSE_ALL":
                EventData5 eventData = Event.payload;
                if (eventData != null) {
                    Map<String, Object> data = eventData.asMap();
                    if (data != null) {
                        Object viewType = data.get("view_type");
                        if (viewType != null) {
                            String viewTypeStr = viewType.toString();
                            // View type 1 clears shownTouchId and calls portals.remove(1). The
                            // same view_type entry is read again below for type 2, so one event
                            // matches at most one of the two checks.
                            if (viewTypeStr != null && CastIntegerProtector.parseInt(viewTypeStr) == 1) {
                                widget.shownTouchId = null;
                                widget.portals.remove(1);
                            }
                        }
                        Object viewType2 = data.get("view_type");
                        if (viewType2 != null) {
                            String viewTypeStr = viewType2.toString();
                            if (viewTypeStr != null && CastIntegerProtector.parseInt(viewTypeStr) == 2) {
                                widget.portals.remove(2);
                            }
                        }
                    }
                }
                break;
            case "EVENT_OPEN_PORTAL_DETAIL":
                EventData5 payload = Event.payload;
                if (payload != null) {
                    Map<String, Object> map = payload.asMap();
                    if (map != null) {
                        // The whole payload map is serialized into initial_data, so the detail
                        // page receives everything the event carried, including height and
                        // entrance.
                        String initialDataJson = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, map);
                        Object heightObj = map.get("height");
                        // Height defaults to 363 when absent, and 20 is added when it goes into
                        // the URL. For example, a payload height of 400 is sent as 420, and a
                        // missing height is sent as 383.
                        int height = heightObj != null && heightObj.toString() != null ? CastIntegerProtector.parseInt(heightObj.toString()) : 363;
                        Object entranceObj = map.get("entrance");
                        // Entrance becomes an empty string when the payload has none.
                        String entrance = (entranceObj != null && entranceObj.toString() != null) ? entranceObj.toString() : "";
                        Iterator<Map<String, String>> iterator = PortalShortTouchSetting.INSTANCE.getValue().iterator();
                        String lynxUrl;
                        // The first entry with view_type 2 decides; without one, the default setting's second entry is used
                        while (true) {
                            if (iterator.hasNext()) {
                                Map<String, String> configMap = iterator.next();
                                String viewType = configMap.get("view_type");
                                // Setting entries with no view_type or a type other than 2 are
                                // skipped, and the scan goes on.
                                if (viewType == null || CastIntegerProtector.parseInt(viewType) != 2) {
                                    continue;
                                }
                                // A type-2 entry without click_target does not resume the scan.
                                // Control falls through to the built-in URL below.
                                lynxUrl = configMap.get("click_target");
                                if (lynxUrl != null) {
                                    break;
                                }
                            } else {
                                Map<String, String> defaultConfig = ListProtector.get(PortalShortTouchSetting.INSTANCE.getDEFAULT(), 1);
                                lynxUrl = defaultConfig.get("click_target");
                                if (lynxUrl != null) {
                                    break;
                                }
                            }
                            // The built-in URL is used when the chosen source has no click_target,
                            // whether that source is the first type-2 setting entry or the
                            // default's second entry.
                            lynxUrl = "sslocal://webcast_lynxview_popup?url=https%3A%2F%2Fstatic.example%2Flive%2Fgolden_envelope%2Fpages%2Fportals_detail%2Ftemplate.js&gravity=bottom&landscape_screen_size_as_portrait=1";
                            break;
                        }
                        // The query parameters are appended after any query the base URL already
                        // carries: initial_data, time_diff from Clock.timeDiff, the padded height,
                        // entrance, and is_anchor as 1 or 0.
                        Uri finalUrl = UriProtector.parse(lynxUrl).
                            buildUpon().
                            appendQueryParameter("initial_data", initialDataJson).
                            appendQueryParameter("time_diff", String.valueOf(Clock.timeDiff)).
                            appendQueryParameter("height", String.valueOf(height + 20)).
                            appendQueryParameter("entrance", entrance).
                            appendQueryParameter("is_anchor", widget.isAnchor() ? "1" : "0").
                            build();
                        // Hands the finished URL and the widget's context to the
                        // IActionHandlerService obtained from ServiceLocator26.
                        ServiceLocator26.getService(IActionHandlerService.class).handle(widget.context, finalUrl);
                    }
                }
                break;
            case "LIVE_PORTAL_CREATE":
                EventData5 eventData2 = Event.payload;
                if (eventData2 != null) {
                    Map<String, Object> data2 = eventData2.asMap();
                    if (data2 != null) {
                        // The map is round-tripped through Gson JSON text so it can be read as an
                        // EnvelopPortalEventModel.
                        String jsonStr = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, data2);
                        EnvelopPortalEventModel eventModel = GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, jsonStr, EnvelopPortalEventModel.class);
                        EnvelopePortalMessage.PortalInfo portalInfo = eventModel.portalInfo;
                        // Only display 1 leads to a portal being shown. Any other value leaves the
                        // event without effect.
                        if (eventModel.display == 1) {
                            EnvelopPortal4FEModelSender sender = new EnvelopPortal4FEModelSender();
                            sender.portalInfos.add(portalInfo);
                            Object entranceObj2 = data2.get("entrance");
                            // The sender carries exactly one portal info, the event's entrance
                            // (empty when absent), and dataFrom set to "fe".
                            sender.entrance = (entranceObj2 != null && entranceObj2.toString() != null) ? entranceObj2.toString() : "";
                            sender.dataFrom = "fe";
                            // A missing data channel or room gives a null cover, which is still
                            // passed to showPortal$default.
                            Room room = widget.dataChannel != null ? (Room) widget.dataChannel.get(RoomChannel.class) : null;
                            ImageModel cover = room != null ? room.getCover() : null;
                            PortalWidget.showPortal$default(widget, sender, cover, 2, 0, null, 56);
                        }
                    }
                }
                break;
            default:
                // Unknown event names are logged under the PortalLeaf tag, with the event name
                // appended to the message.
                Logger26.log("PortalLeaf", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("handleEvent: unknown event->").append(Event.eventName)));
                break;
        }
    }

    @Override
    public final void handle2(Js2NativeEvent event) {
        // Kinds other than 0 and 1 ignore the event.
        switch (this.kind) {
            case 0: handleGoalEvent((LiveEventHandler) this, event); break;
            case 1: handlePortalEvent((LiveEventHandler) this, event); break;
        }
    }
}
