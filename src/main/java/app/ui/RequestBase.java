/*
 * Copies the options of a RequestParamsX into fields at construction, reading each option once
 * from params. Most fields are final. disableCDNOnline, enableCDNCache, httpRequestHeaders and
 * waitGeckoUpdate stay mutable, so they can be changed after the request is built while the rest
 * keep their constructor values. List and map fields hold the same objects as params, not copies,
 * so changes to those objects through either side show in both.
 */
package app.ui;

import com.tiktok.forestx.RequestParamsX;

import java.util.List;
import java.util.Map;

/**
 * The class is not final, so subclasses inherit these fields.
 */
public class RequestBase {
  public final boolean allowRedirectInternally;
  public final boolean cdnRegionRedirect;
  public final long cdnTimeout;
  public final Class<?> consumeType;
  public final Map<String, Object> customParams;
  public boolean disableCDNOnline;
  public final boolean disableGeckoUpdate;
  public boolean enableCDNCache;
  public final boolean enableConsumeMemoryCache;
  public final boolean enableMemoryCache;
  public final boolean enableNegotiation;
  public final boolean geckoUrlRedirect;
  public final String groupId;
  public Map<String, String> httpRequestHeaders;
  public final boolean ignoreExpiration;
  public final boolean onlyLocal;
  public final boolean optimizeStreamForWeb;
  public final List<String> redirectRegions;
  public final ResourceScene resourceScene;
  public final ResourceSupplier resourceSupplier;
  public final String sessionId;
  public boolean waitGeckoUpdate;
  public final boolean waitLowStorageUpdate;

  /**
   * params must be non-null; its fields are read directly, with no checks or defaults applied.
   */
  public RequestBase(RequestParamsX params) {
    this.allowRedirectInternally = params.allowRedirectInternally;
    this.cdnRegionRedirect = params.cdnRegionRedirect;
    this.cdnTimeout = params.cdnTimeout;
    this.consumeType = params.consumeType;
    this.customParams = params.customParams;
    this.disableCDNOnline = params.disableCDNOnline;
    this.disableGeckoUpdate = params.disableGeckoUpdate;
    this.enableCDNCache = params.enableCDNCache;
    this.enableConsumeMemoryCache = params.enableConsumeMemoryCache;
    this.enableMemoryCache = params.enableMemoryCache;
    this.enableNegotiation = params.enableNegotiation;
    this.geckoUrlRedirect = params.geckoUrlRedirect;
    this.groupId = params.groupId;
    this.httpRequestHeaders = params.httpRequestHeaders;
    this.ignoreExpiration = params.ignoreExpiration;
    this.onlyLocal = params.onlyLocal;
    this.optimizeStreamForWeb = params.optimizeStreamForWeb;
    this.redirectRegions = params.redirectRegions;
    this.resourceScene = params.resourceScene;
    this.resourceSupplier = params.resourceSupplier;
    this.sessionId = params.sessionId;
    this.waitGeckoUpdate = params.waitGeckoUpdate;
    this.waitLowStorageUpdate = params.waitLowStorageUpdate;
  }
}
