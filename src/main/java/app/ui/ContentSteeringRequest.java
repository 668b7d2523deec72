/*
 * Gathers the values sent in a content steering request as public fields that callers fill in, and
 * prints them on one line through buildAndLog.
 */
package app.ui;

import static app.ui.LogBuilder.buildAndLog;
import static app.ui.LogBuilder.newBuilder;

import org.json.JSONArray;

// 内容引导，请求
public final class ContentSteeringRequest {
    /**
     * No field has an initialiser, so an untouched instance has null strings and arrays and 0 in
     * every long.
     */
    public String streamId;                      // 流id
    public String appId;                         // appid
    public String sessionId;                     // 会话ID
    public String playingUrl;                    // 正在播放的 url
    /**
     * Kept as org.json arrays. toString appends them without quotes, unlike the string fields,
     * which it wraps in single quotes.
     */
    public JSONArray mainUrls;                   // 主用播放 url 列表
    public JSONArray backupUrls;                 // 备用播放 url 列表
    public long estimatedThroughput;             // 预估吞吐量
    public long videoBitrate;                    // videoBitrate 播放 url 的 bitrate
    public long stallNum;                        // 播放的卡顿次数
    public long bufferSize;                      // 当前播放器的 buffer size
    public long playingTime;                     // 播放器的 playingDuration
    /**
     * This is a String here, unlike the int errorCode in ContentSteeringResponse.
     */
    public String errorCode;                     // 访问 ContentSteering 的error code
    public String playScene;                     // 播放场景

    /**
     * Most labels follow the capitalised request style, such as StreamID and PlayScene, but
     * errorCode keeps its field spelling. Numbers and arrays appear unquoted, and the text is
     * closed with a brace after PlayScene.
     */
    @Override
    public String toString() {
        return buildAndLog(newBuilder()
                .append("ContentSteeringRequest{")
                .append("StreamID='")
                .append(streamId)
                .append('\'')
                .append(", AppID='")
                .append(appId)
                .append('\'')
                .append(", SessionID='")
                .append(sessionId)
                .append('\'')
                .append(", PlayingUrl='")
                .append(playingUrl)
                .append('\'')
                .append(", MainUrls=")
                .append(mainUrls)
                .append(", BackupUrls=")
                .append(backupUrls)
                .append(", EstimatedThroughput=")
                .append(estimatedThroughput)
                .append(", VideoBitrate=")
                .append(videoBitrate)
                .append(", StallNum=")
                .append(stallNum)
                .append(", BufferSize=")
                .append(bufferSize)
                .append(", PlayingTime=")
                .append(playingTime)
                .append(", errorCode='")
                .append(errorCode)
                .append('\'')
                .append(", PlayScene='")
                .append(playScene)
                .append('\'')
                .append('}'));
    }
}
