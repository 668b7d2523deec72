/*
 * Turns a parsed GodaV2Protocol into a GodaV2PageInfo tree. Page- and body-level tracking, item
 * data, style and extra come from the data entries keyed page and body. NodeFactory builds header,
 * footer, overlay and each body group from the facade's item lists. Each extension service entry
 * becomes a ServiceNode keyed by its id, while the facade, global struct, data and container maps
 * pass through. Absent sections become nulls or defaults, and an empty body is reported through
 * the callback without stopping the conversion.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.EventParam;
import com.bytedance.goda.v2.model.dto.GlobalStruct;
import com.bytedance.goda.v2.model.dto.GodaV2Data;
import com.bytedance.goda.v2.model.dto.GodaV2EventGroup;
import com.bytedance.goda.v2.model.dto.GodaV2Extension;
import com.bytedance.goda.v2.model.dto.GodaV2Facade;
import com.bytedance.goda.v2.model.dto.GodaV2Protocol;
import com.bytedance.goda.v2.model.dto.GroupFacade;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GoDa V2 协议数据映射工具类，负责将解析后的 GodaData 协议数据
 * 映射为业务可用的页面数据结构（PageNode/PageInfo）。
 */
public final class GodaV2ProtocolMapper {
    public static GodaV2PageInfo convert(
        GodaV2Protocol godaData,
        GodaV2DataContext params,
        ErrorCallback4 errorCallback
    ) {
        // godaData itself must be non-null; only its fields are null-checked.
        GodaV2Facade facade = godaData.facade;
        Map<String, GodaV2Data> dataMap = godaData.data;
        GodaV2Data pageData = dataMap != null ? dataMap.get("page") : null;
        // With no page entry, the page node gets a TrackData over a null map, and its template,
        // item data, extra and style are null.
        TrackData pageTrackData = new TrackData(pageData != null ? pageData.trackData : null);
        PageNode page = new PageNode(pageTrackData, pageData != null ? pageData.trackTemplate : null, pageData != null ? pageData.itemData : null, params, pageData != null ? pageData.extra : null, pageData != null ? pageData.style : null);
        GodaV2Facade facade2 = godaData.facade;
        // The header is built even without a facade, with null items.
        GroupNode header = NodeFactory.build(godaData, "header", facade2 != null ? facade2.getHeader() : null, params, errorCallback);
        Map<String, GodaV2Data> data2 = godaData.data;
        GodaV2Data bodyData = data2 != null ? data2.get("body") : null;
        ArrayList children = new ArrayList();
        GodaV2Facade facade3 = godaData.facade;
        if (facade3 != null) {
            List<GroupFacade> body = facade3.getBody();
            if (body != null) {
                for (GroupFacade call : body) {
                    String groupId = call.getGroupId();
                    // Body groups without an id are skipped, so they count neither as children nor
                    // toward the empty check below.
                    if (groupId != null) {
                        children.add(NodeFactory.build(godaData, groupId, call.getItems(), params, errorCallback));
                    }
                }
            }
        }
        // An empty children list, whether from no facade, no body or only id-less groups, is
        // reported as error 101 with the local extra id when present; params is dereferenced here,
        // so it must be non-null in that case.
        if (children.isEmpty()) {
            LocalExtra localExtra = params.localExtra;
            LogInfo logInfo = new LogInfo(localExtra != null ? localExtra.id : null, null, null, null, null, null, null, 254);
            ErrorInfo errorInfo = new ErrorInfo(101, SOURCE_DATA, GROUP_NOT_IN_BODY, logInfo);
            // The callback is optional; without it the error is dropped and an empty body is still
            // built.
            if (errorCallback != null) {
                errorCallback.onError(errorInfo);
            }
        }
        TrackData bodyTrackData = new TrackData(bodyData != null ? bodyData.trackData : null);
        BodyNode body2 = new BodyNode(bodyTrackData, bodyData != null ? bodyData.trackTemplate : null, bodyData != null ? bodyData.itemData : null, bodyData != null ? bodyData.extra : null, children, bodyData != null ? bodyData.style : null, params);
        GodaV2Facade facade4 = godaData.facade;
        GroupNode footer = NodeFactory.build(godaData, "footer", facade4 != null ? facade4.getFooter() : null, params, errorCallback);
        GodaV2Facade facade5 = godaData.facade;
        GroupNode overlay = NodeFactory.build(godaData, "overlay", facade5 != null ? facade5.getOverlay() : null, params, errorCallback);
        GlobalStruct actualGlobal = godaData.global;
        // A missing global section becomes an all-null GlobalStruct, so the page info always
        // carries one.
        if (actualGlobal == null) {
            actualGlobal = new GlobalStruct(null, null, null, null);
        }
        Map<String, GodaV2Data> actualData = godaData.data;
        Map actualContainer = godaData.container;
        Map<String, ServiceNode> serviceNodes = new LinkedHashMap();
        GodaV2Extension extension2 = godaData.extension;
        if (extension2 != null) {
            Map<String, GodaV2Data> service = extension2.service;
            if (service != null) {
                // Service nodes keep the extension's iteration order in a LinkedHashMap; every
                // service value must be non-null, since its fields are read directly.
                for (Map.Entry<String, GodaV2Data> nodeId : service.entrySet()) {
                    String obj = nodeId.getKey();
                    GodaV2Data item = nodeId.getValue();
                    String key = nodeId.getKey();
                    Map<String, GodaV2EventGroup> trackData2 = item.trackData;
                    TrackData trackData3 = new TrackData(trackData2);
                    Map<String, EventParam> trackTemplate = item.trackTemplate;
                    JsonObject dataObj = item.itemData;
                    Object extraObj = item.extra;
                    Map actionData2 = item.actionData;
                    // The id is stored both as the map key and inside the ServiceNode.
                    serviceNodes.put(obj, new ServiceNode(key, trackData3, trackTemplate, dataObj, extraObj, params, actionData2));
                }
            }
        }
        GodaV2Extension extension3 = godaData.extension;
        return new GodaV2PageInfo(facade, page, header, footer, body2, overlay, actualGlobal, actualData, actualContainer, params, serviceNodes, extension3);
    }

    /**
     * Message and source labels carried by the empty-body ErrorInfo.
     */
    private static final String GROUP_NOT_IN_BODY = " group not in body";
    private static final String SOURCE_DATA = "data";
}
