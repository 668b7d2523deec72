/*
 * Adapts the Lyrax pusher session listener to the app's RtcPusherSession and translates SDK enums
 * and results into app types. Log JSON and statistics go to the session's response handler.
 * Quality, protocol, first frame, error, stream change and connection state go to its
 * PusherCallback, and each event is skipped when its target is null. The callback and handler are
 * read again on every event, so they can be set or replaced after the adapter is built.
 */
package app.ui;

import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.net.LyraxNetworkQuality;
import com.ss.lyrax.publisher.LyraxPublisherState;
import com.ss.lyrax.pushersession.ILyraxPusherSessionListener;
import com.ss.lyrax.pushersession.LyraxLiveStreamResult;
import com.ss.lyrax.pushersession.LyraxPusherStatistics;
import com.ss.lyrax.stream.LyraxNetworkQualityStats;
import com.ss.lyrax.stream.LyraxStreamProtocol;

import org.json.JSONObject;

public final class PusherSessionAdapter implements ILyraxPusherSessionListener {
    /**
     * Shared with the session; the adapter only reads its callback and responseHandler fields.
     */
    public final RtcPusherSession sessionState;

    public PusherSessionAdapter(RtcPusherSession session) {
        this.sessionState = session;
    }

    @Override
    public final void onAudioProfanityDetectedCallback(String message) {
        PusherEventStubs.notifyProfanity(this, message);
    }

    @Override
    public final void onLogMonitor(String json) {
        // Text that is not a JSON object is silently ignored, and so is any exception thrown by
        // the handler itself, because both sit inside the same catch.
        if (this.sessionState.responseHandler != null) {
            try {
                JSONObject object = new JSONObject(json);
                this.sessionState.responseHandler.onJsonResult(object);
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void onNetworkQuality(LyraxNetworkQualityStats stats) {
        if (this.sessionState.callback != null) {
            NetworkQuality quality;
            // A missing stats object and a missing transmit quality both report Unknown, so the
            // callback always receives a value.
            if (stats != null) {
                LyraxNetworkQuality txQuality = stats.txQuality;
                if (txQuality != null) {
                    // EXCELLENT and GOOD collapse to Good, POOR stays Poor, and BAD, VERYBAD and
                    // DOWN all become Bad; any other constant maps to Unknown.
                    switch (txQuality) {
                        case EXCELLENT:
                        case GOOD:
                            quality = NetworkQuality.Good;
                            break;
                        case POOR:
                            quality = NetworkQuality.Poor;
                            break;
                        case BAD:
                        case VERYBAD:
                        case DOWN:
                            quality = NetworkQuality.Bad;
                            break;
                        default:
                            quality = NetworkQuality.Unknown;
                            break;
                    }
                } else {
                    quality = NetworkQuality.Unknown;
                }
            } else {
                quality = NetworkQuality.Unknown;
            }
            this.sessionState.callback.onNetworkQuality(quality);
        }

    }

    @Override
    public final void onStatistics(LyraxPusherStatistics statistics) {
        ResponseHandler handler = this.sessionState.responseHandler;
        if (handler != null) {
            // Only encode fps, send fps and send bitrate are copied; the other PusherStats fields
            // keep their default zeros.
            PusherStats stats = new PusherStats();
            stats.encodeFps = statistics.videoEncodeFps;
            stats.sendFps = statistics.videoSendFps;
            stats.sendBitrate = statistics.videoSendBitrate;
            handler.onPusherStats(stats);
        }

    }

    @Override
    public final void onStreamProtocolChanged(LyraxStreamProtocol protocol) {
        if (this.sessionState.callback != null) {
            ProtocolType type;
            // RTP and RTMP map by name; null or any other protocol becomes Unknown.
            if (protocol == null) {
                type = ProtocolType.Unknown;
            } else {
                switch (protocol) {
                    case RTP:
                        type = ProtocolType.RTP;
                        break;
                    case RTMP:
                        type = ProtocolType.RTMP;
                        break;
                    default:
                        type = ProtocolType.Unknown;
                        break;
                }
            }
            this.sessionState.callback.onProtocolChanged(type);
        }

    }

    @Override
    public final void onFirstFrame(boolean success, boolean encoded) {
        if (this.sessionState.callback != null) {
            EncodeState encodeState;
            // encoded true yields Encoded and false yields Send; the success flag is passed
            // through unchanged.
            if (encoded) {
                encodeState = EncodeState.Encoded;
            } else {
                encodeState = EncodeState.Send;
            }

            System.currentTimeMillis();
            SendResult result = new SendResult(success, encodeState);
            this.sessionState.callback.onFirstFrame(result);
        }

    }

    @Override
    public final void onError(int code, int subCode, String message) {
        if (this.sessionState.callback != null) {
            int mappedCode;
            // The fallback code is replaced by -100 for the callback; every other code, e.g. 5,
            // passes through as is.
            if (code == LyraxErrorCode.LIVE_STREAM_FALLBACK.value()) {
                mappedCode = -100;
            } else {
                mappedCode = code;
            }
            this.sessionState.callback.onError(mappedCode, subCode, message);
            // Each error is followed by a Bad quality report, sent after onError so listeners see
            // the error first.
            this.sessionState.callback.onNetworkQuality(NetworkQuality.Bad);
        }

    }

    @Override
    public final void onLiveStreamChange(int code, int direction, LyraxLiveStreamResult result) {
        if (this.sessionState.callback != null) {
            StatsCategory category = StatsCategory.fromCode(code);
            BandwidthDirection bandwidth;
            // Direction 1 means Up and 2 means Down; 0 or any other value becomes Keep.
            switch (direction) {
                case 1:
                    bandwidth = BandwidthDirection.Up;
                    break;
                case 2:
                    bandwidth = BandwidthDirection.Down;
                    break;
                default:
                    bandwidth = BandwidthDirection.Keep;
            }
            // Target fps, width and height are copied straight from the result, in that argument
            // order.
            VideoFormat2 format = new VideoFormat2(result.targetFps, result.targetWidth, result.targetHeight);
            this.sessionState.callback.onTargetChanged(category, bandwidth, format);
        }

    }

    @Override
    public final void onPublisherStateChanged(LyraxPublisherState state, LyraxErrorCode errorCode, int value) {
        // Only CONNECTING and SUCCESS are forwarded; every other state produces no callback.
        if (this.sessionState.callback != null && (state == LyraxPublisherState.CONNECTING || state == LyraxPublisherState.SUCCESS)) {
            ConnectState3 connectState;
            if (state == null) {
                connectState = ConnectState3.None;
            } else {
                switch (state) {
                    case CONNECTING:
                        connectState = ConnectState3.Connecting;
                        break;
                    case SUCCESS:
                        connectState = ConnectState3.ConnectSuccess;
                        break;
                    case RECONNECTING:
                        connectState = ConnectState3.Reconnecting;
                        break;
                    case ERROR:
                        connectState = ConnectState3.ConnectError;
                        break;
                    case STOP:
                        connectState = ConnectState3.ConnectStop;
                        break;
                    default:
                        connectState = ConnectState3.None;
                        break;
                }
            }
            this.sessionState.callback.onConnectStateChanged(connectState);
        }

    }

    @Override
    public final void onEncodeBitrateChanged(int bitrate) {
        // Bitrate changes reach neither the session callback nor the handler.
        PusherEventStubs.notifyEncodeBitrate(this, bitrate);
    }
}
