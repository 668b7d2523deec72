/*
 * Builds Content-Security-Policy headers for a channel and access key from the static cspConfig,
 * which must be assigned before use. The lookup falls through three levels: the channel entry
 * under the access key, then the access key's own policies, then the global policies. Each level
 * can emit an enforcing header and a report-only header, both prefixed with the configured report
 * URI. The result is null when the config is unset or when the access key, channel or report URI
 * is null or empty; otherwise it is a map, which may be empty when the chosen level has no
 * non-empty policy.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.csp.AccessKeyConfig;
import com.bytedance.pumbaa.hybrid.governance.csp.ChannelConfig;
import com.bytedance.pumbaa.hybrid.governance.csp.CspHeaderConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CspHeaderBuilder {
    public static final CspHeaderBuilder INSTANCE = new CspHeaderBuilder();
    /**
     * Public and non-final, so it can be assigned from outside; while it is null, buildCspHeaders
     * returns null at once.
     */
    public static CspHeaderConfig cspConfig;

    public static Map buildCspHeaders(String channel, String accessKey) {
        if (cspConfig == null) {
            return null;
        }
        // The access key, the channel and the report URI below must all be non-empty to build
        // headers; failing any of these drops to the null return at the end.
        if (accessKey != null && accessKey.length() != 0 && channel != null && channel.length() != 0) {
            CspHeaderConfig config = cspConfig;
            if (config != null) {
                String reportUri = config.getReportUri();
                if (reportUri != null && reportUri.length() != 0) {
                    // LinkedHashMap keeps insertion order, so the enforcing header always comes
                    // before the report-only one when both are present.
                    Map<String, String> headers = new LinkedHashMap<>();
                    CspHeaderConfig current = cspConfig;
                    Map<String, AccessKeyConfig> accessKeys = current != null ? current.getAccessKey() : null;
                    AccessKeyConfig accessKeyConfig = accessKeys != null ? accessKeys.get(accessKey) : null;
                    // A known access key ends the lookup here and returns, even if no header was
                    // added, so the global policies are never consulted for it.
                    if (accessKeyConfig != null) {
                        Map<String, ChannelConfig> channels = accessKeyConfig.getChannels();
                        ChannelConfig channelConfig = channels != null ? channels.get(channel) : null;
                        if (channelConfig != null) {
                            // Policies configured for this channel
                            if (channelConfig.getCsp().length() > 0) {
                                StringBuilder builder = StringBuilderUtils.newBuilder();
                                CspHeaderConfig latest = cspConfig;
                                // Example: report URI "R", reversion 3 and policy "P" give
                                // "R&reversion=3;P".
                                builder.append(latest != null ? latest.getReportUri() : null).append("&reversion=").append(channelConfig.getReversion())
                                        .append(';').append(channelConfig.getCsp());
                                headers.put("Content-Security-Policy", StringBuilderUtils.builderToString(builder));
                            }

                            // The report-only header is built the same way from the channel's
                            // cspro policy.
                            if (channelConfig.getCspro().length() > 0) {
                                StringBuilder builder = StringBuilderUtils.newBuilder();
                                CspHeaderConfig latest = cspConfig;
                                builder.append(latest != null ? latest.getReportUri() : null).append("&reversion=").append(channelConfig.getReversion())
                                        .append(';').append(channelConfig.getCspro());
                                headers.put("Content-Security-Policy-Report-Only", StringBuilderUtils.builderToString(builder));
                            }
                        } else {
                            // No channel entry: use the policies of the access key
                            if (accessKeyConfig.getCsp().length() > 0) {
                                StringBuilder builder = StringBuilderUtils.newBuilder();
                                CspHeaderConfig latest = cspConfig;
                                // Unlike the channel case, the access key and channel are appended
                                // too, e.g. "R&reversion=3&accessKey=K&channel=C;P".
                                builder.append(latest != null ? latest.getReportUri() : null).append("&reversion=").append(accessKeyConfig.getReversion())
                                        .append("&accessKey=").append(accessKey).append("&channel=").append(channel)
                                        .append(';').append(accessKeyConfig.getCsp());
                                headers.put("Content-Security-Policy", StringBuilderUtils.builderToString(builder));
                            }

                            if (accessKeyConfig.getCspro().length() > 0) {
                                StringBuilder builder = StringBuilderUtils.newBuilder();
                                CspHeaderConfig latest = cspConfig;
                                builder.append(latest != null ? latest.getReportUri() : null).append("&reversion=").append(accessKeyConfig.getReversion())
                                        .append("&accessKey=").append(accessKey).append("&channel=").append(channel)
                                        .append(';').append(accessKeyConfig.getCspro());
                                headers.put("Content-Security-Policy-Report-Only", StringBuilderUtils.builderToString(builder));
                            }
                        }

                        return headers;
                    }

                    // No access key entry: use the global policies
                    CspHeaderConfig globalConfig = cspConfig;
                    String csp = globalConfig != null ? globalConfig.getCsp() : null;
                    if (csp != null && csp.length() > 0) {
                        StringBuilder builder = StringBuilderUtils.newBuilder();
                        CspHeaderConfig latest = cspConfig;
                        // The global form carries no reversion: report URI "R", key "K", channel
                        // "C" and policy "P" give "RaccessKey=K&channel=C;P".
                        builder.append(latest != null ? latest.getReportUri() : null).append("accessKey=").append(accessKey).append("&channel=").append(channel).append(';');
                        latest = cspConfig;
                        builder.append(latest != null ? latest.getCsp() : null);
                        headers.put("Content-Security-Policy", StringBuilderUtils.builderToString(builder));
                    }

                    globalConfig = cspConfig;
                    if (globalConfig != null) {
                        String cspro = globalConfig.getCspro();
                        if (cspro != null && cspro.length() > 0) {
                            StringBuilder builder = StringBuilderUtils.newBuilder();
                            CspHeaderConfig latest = cspConfig;
                            builder.append(latest != null ? latest.getReportUri() : null).append("accessKey=").append(accessKey).append("&channel=").append(channel).append(';');
                            latest = cspConfig;
                            builder.append(latest != null ? latest.getCspro() : null);
                            headers.put("Content-Security-Policy-Report-Only", StringBuilderUtils.builderToString(builder));
                        }
                    }

                    // Reached for an access key with no entry; the map is empty when neither
                    // global policy is set.
                    return headers;
                }
            }
        }

        // Falls here when accessKey, channel or report URI is null or empty, or cspConfig has
        // become null; the result is then null rather than a map.
        StringBuilder message = StringBuilderUtils.newBuilder().append("accessKey:").append(accessKey).append(" or channel:").append(channel).append(" or reportUri:");
        CspHeaderConfig latest = cspConfig;
        // The message is built but not used
        StringBuilderUtils.builderToString(message.append(latest != null ? latest.getReportUri() : null).append(" can not be empty"));
        return null;
    }
}
