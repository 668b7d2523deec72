/*
 * Holds two static helpers. judgeIfLocalNetworkUrl parses a URL and turns its host into an
 * address. Only when that succeeds does it report whether the host text is a dotted IPv4 address
 * in a private, loopback, link-local or shared range; every failure yields false.
 * buildDebugResponse assembles a debug-stage MinisMetaResp from the schema's client key and debug
 * local URL and wraps it in a NetworkResponse.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisDebug;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

import kotlin.text.a0;

/**
 * 网络请求相关工具方法
 */
public final class NetworkUtils6 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 判断URL的主机是否为本地网络IP（包括回环地址、内网IP）
     */
    public static boolean judgeIfLocalNetworkUrl(String url) {
        // Null or empty URLs return false without parsing.
        if (url != null && url.length() != 0) {
            String host = null;
            try {
                // Parse errors are swallowed, leaving host null so the method returns false below.
                Uri uri = UriProtector.parse(url);
                if (uri != null) {
                    host = uri.getHost();
                }
            } catch (Exception e) {
            }
            if (host != null && host.length() != 0) {
                boolean isIpAddress;
                try {
                    // InetAddress.getByName accepts a literal or may resolve a host name over the
                    // network; any exception there, or while getting the bytes, sets isIpAddress
                    // false.
                    byte[] address = InetAddressHelper.getInetAddressBytes(InetAddress.getByName(host),
                                                        new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehbZbdkifFJUT/QT34dbOgTJ8=",
                                                                        null));
                    // getByAddress builds an Inet4Address for 4 bytes and an Inet6Address for 16,
                    // and throws for other lengths, so any valid byte array makes this true.
                    isIpAddress = InetAddress.getByAddress(address) instanceof Inet4Address
                            || InetAddress.getByAddress(address) instanceof Inet6Address;
                } catch (Exception e) {
                    isIpAddress = false;
                }
                if (isIpAddress) {
                    boolean isPrivateIp = false;
                    if (host != null && host.length() != 0) {
                        try {
                            // Only a result of exactly four parts is examined; any other count, or
                            // any exception while parsing the parts, leaves isPrivateIp false.
                            List parts = a0.LJJLI(host, new String[]{"."}, 0, 6);
                            if (parts.size() == 4) {
                                int first = CastIntegerProtector.parseInt((String) parts.get(0));
                                int second = CastIntegerProtector.parseInt((String) parts.get(1));
                                boolean inRange = true;
                                for (Object part : parts) {
                                    int octet = CastIntegerProtector.parseInt((String) part);
                                    if (octet < 0 || octet > 255) {
                                        inRange = false;
                                        break;
                                    }
                                }
                                if (inRange) {
                                    // 10/8, 172.16/12, 192.168/16, 127/8, 169.254/16, 100.64/10
                                    isPrivateIp = first == 10
                                            || (first == 172 && 16 <= second && second < 32)
                                            || (first == 192 && second == 168)
                                            || first == 127
                                            || (first == 169 && second == 254)
                                            || (first == 100 && 64 <= second && second < 128);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    int total = NetworkUtils2.TOTAL;
                    StringBuilderUtils.log(
                        (StringBuilderUtils.newBuilder().append("judgeIfLocalNetworkIp, isPrivateIp:")
                             .append(isPrivateIp)));
                    return isPrivateIp;
                }
            }
            // Hosts that could not be turned into an address reach this line and are reported as
            // not local.
            int total = NetworkUtils2.TOTAL;
            return false;
        }
        return false;
    }

    /**
     * 构建Debug模式模拟响应
     */
    public static NetworkResponse buildDebugResponse(SchemaParserData data, int recipientId) {
        String localUrl = null;
        String clientKey;
        if (data == null) {
            clientKey = null;
        } else {
            clientKey = data.clientKey;
        }
        // A client key accepted by isMgStream selects the game type and the "Mini game" category;
        // any other key, including null, selects the app type and "Short Drama".
        boolean isGame = StreamTypeChecker.isMgStream(clientKey);
        int minisType = (isGame ? MinisType.MINIS_TYPE_GAME : MinisType.MINIS_TYPE_APP).ordinal();
        String category = isGame ? "Mini game" : "Short Drama";
        // Enum values are passed as their ordinals, so reordering these enums changes the numbers
        // carried in the response.
        int clientKeyType = ClientKeyType.CLIENT_KEY_TYPE_PROD.ordinal();
        int techType = MinisTechType.MINIS_TECH_TYPE_H5.ordinal();
        int status = MinisStatus.MINIS_STATUS_ONLINE.ordinal();
        AppContextHolder20.INSTANCE.getClass();
        String appString = AppContextHolder20.getAppString();
        // localUrl stays null when data or its debugInfo is null.
        if (data != null) {
            TiktokMinisDebug debugInfo = data.debugInfo;
            if (debugInfo != null) {
                localUrl = debugInfo.localUrl;
            }
        }
        List scopes = Collections.singletonList("user.info.basic");
        int stage = MinisStage.MINIS_STAGE_DEBUG.ordinal();
        // Apart from the client key, app string and local URL, the fields are fixed: one basic
        // user-info scope, the debug stage ordinal, the chosen category and the display name and
        // description shown here.
        MinisMetaResp resp =
            new MinisMetaResp(clientKey,
                              Integer.valueOf(clientKeyType), Integer.valueOf(minisType),
                              Integer.valueOf(techType), Integer.valueOf(status),
                              "MinisDebug",
                              "Hello, MinisDebug", null, null, appString, localUrl, null, null, null, "", null, null,
                              scopes, null, Integer.valueOf(stage), category, Integer.valueOf(0),
                              "", "", null, 16777216, null);
        // recipientId becomes the response code; both flags are false and no DebugResult is
        // attached.
        return new NetworkResponse<MinisMetaResp>(
            resp, Integer.valueOf(recipientId), false, null, false);
    }
}
