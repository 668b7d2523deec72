package com.ss.android.ugc.aweme.minis.model;

import java.io.Serializable;
import java.util.List;

/**
 * A mini app's meta data: its key and kind, its texts, icons and version, its URLs, the domains
 * and scopes that it may use, its stage and category, and the status of the answer that brought
 * it. A route to the mini app carries it as a param.
 */
public final class MinisMetaResp implements Serializable {
    public String clientKey;
    public Integer clientKeyType;
    public Integer minisType;
    public Integer minisTechType;
    public Integer minisStatus;
    public String name;
    public String description;
    public String iconUrl;
    public String iconBigUrl;
    public String appVersion;
    public String minisUrl;
    public String privacyUrl;
    public List<String> allowedDomains;
    public String config;
    public String packageConfig;
    public String updateTime;
    public String tosUrl;
    public List<String> scopes;
    public String entity;
    public Integer minisStage;
    public String minisCategory;
    public Integer statusCode;
    public String statusMsg;
    public String merchantId;
    public String privacyTosUrl;

    public MinisMetaResp(String clientKey,
            Integer clientKeyType,
            Integer minisType,
            Integer minisTechType,
            Integer minisStatus,
            String name,
            String description,
            String iconUrl,
            String iconBigUrl,
            String appVersion,
            String minisUrl,
            String privacyUrl,
            List<String> allowedDomains,
            String config,
            String packageConfig,
            String updateTime,
            String tosUrl,
            List<String> scopes,
            String entity,
            Integer minisStage,
            String minisCategory,
            Integer statusCode,
            String statusMsg,
            String merchantId,
            String privacyTosUrl) {
        this.clientKey = clientKey;
        this.clientKeyType = clientKeyType;
        this.minisType = minisType;
        this.minisTechType = minisTechType;
        this.minisStatus = minisStatus;
        this.name = name;
        this.description = description;
        this.iconUrl = iconUrl;
        this.iconBigUrl = iconBigUrl;
        this.appVersion = appVersion;
        this.minisUrl = minisUrl;
        this.privacyUrl = privacyUrl;
        this.allowedDomains = allowedDomains;
        this.config = config;
        this.packageConfig = packageConfig;
        this.updateTime = updateTime;
        this.tosUrl = tosUrl;
        this.scopes = scopes;
        this.entity = entity;
        this.minisStage = minisStage;
        this.minisCategory = minisCategory;
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
        this.merchantId = merchantId;
        this.privacyTosUrl = privacyTosUrl;
    }

    /** The form with defaults: each value whose bit is set in mask is left null. */
    public MinisMetaResp(String clientKey,
            Integer clientKeyType,
            Integer minisType,
            Integer minisTechType,
            Integer minisStatus,
            String name,
            String description,
            String iconUrl,
            String iconBigUrl,
            String appVersion,
            String minisUrl,
            String privacyUrl,
            List<String> allowedDomains,
            String config,
            String packageConfig,
            String updateTime,
            String tosUrl,
            List<String> scopes,
            String entity,
            Integer minisStage,
            String minisCategory,
            Integer statusCode,
            String statusMsg,
            String merchantId,
            String privacyTosUrl, int mask, Object marker) {
        this((mask & 1) != 0 ? null : clientKey,
                (mask & 2) != 0 ? null : clientKeyType,
                (mask & 4) != 0 ? null : minisType,
                (mask & 8) != 0 ? null : minisTechType,
                (mask & 16) != 0 ? null : minisStatus,
                (mask & 32) != 0 ? null : name,
                (mask & 64) != 0 ? null : description,
                (mask & 128) != 0 ? null : iconUrl,
                (mask & 256) != 0 ? null : iconBigUrl,
                (mask & 512) != 0 ? null : appVersion,
                (mask & 1024) != 0 ? null : minisUrl,
                (mask & 2048) != 0 ? null : privacyUrl,
                (mask & 4096) != 0 ? null : allowedDomains,
                (mask & 8192) != 0 ? null : config,
                (mask & 16384) != 0 ? null : packageConfig,
                (mask & 32768) != 0 ? null : updateTime,
                (mask & 65536) != 0 ? null : tosUrl,
                (mask & 131072) != 0 ? null : scopes,
                (mask & 262144) != 0 ? null : entity,
                (mask & 524288) != 0 ? null : minisStage,
                (mask & 1048576) != 0 ? null : minisCategory,
                (mask & 2097152) != 0 ? null : statusCode,
                (mask & 4194304) != 0 ? null : statusMsg,
                (mask & 8388608) != 0 ? null : merchantId,
                (mask & 16777216) != 0 ? null : privacyTosUrl);
    }
}
