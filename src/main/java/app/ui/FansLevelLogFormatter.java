/*
 * Flattens a FansClubLogData into one comma-separated key=value string, covering scene, message,
 * gift and room details in a fixed order.
 */
package app.ui;

public final class FansLevelLogFormatter {
    public static String formatLogData(FansClubLogData data) {
        // A null input gives an empty string rather than a run of empty keys.
        if (data == null) {
            return "";
        }
        StringBuilder append = StringBuilderUtils.newBuilder().append("scene=");
        append.append(data.scene);
        append.append(",sceneLogId=");
        append.append(data.sceneLogId);
        append.append(",msgType=");
        // scene and sceneLogId are appended as they are, but each guarded part may be missing:
        // rankCallback, giftInfo, basicData or a field inside them prints as an empty value. For
        // example, scene "a" and sceneLogId "b" with nothing else yield
        // "scene=a,sceneLogId=b,msgType=,msgId=," and so on through "enterRoomLogId=".
        append.append(data.rankCallback != null ? Integer.valueOf(data.rankCallback.type) : "");
        append.append(",msgId=");
        append.append(data.rankCallback == null || data.rankCallback.msgId == null ? "" : data.rankCallback.msgId);
        append.append(",msgLogId=");
        append.append(data.rankCallback == null || data.rankCallback.msgLogId == null ? "" : data.rankCallback.msgLogId);
        append.append(",giftId=");
        append.append(data.giftInfo == null || data.giftInfo.giftId == null ? "" : data.giftInfo.giftId);
        append.append(",giftLogId=");
        append.append(data.giftInfo == null || data.giftInfo.giftLogId == null ? "" : data.giftInfo.giftLogId);
        append.append(",curRoomId=");
        append.append(data.basicData == null || data.basicData.roomId == null ? "" : data.basicData.roomId);
        append.append(",curCreatorId=");
        append.append(data.basicData == null || data.basicData.creatorId == null ? "" : data.basicData.creatorId);
        append.append(",userType=");
        append.append(data.basicData == null || data.basicData.userType == null ? "" : data.basicData.userType);
        append.append(",enterRoomLogId=");
        append.append(data.basicData == null || data.basicData.enterRoomLogId == null ? "" : data.basicData.enterRoomLogId);
        return StringBuilderUtils.build(append);
    }
}
