/*
 * Read-only view of a cutout resource's check state: identifiers, paths, version and hash, check
 * parameters, status, message and error code, plus a set of boolean flags for download, install,
 * validity, expiry and update state. Only accessors are declared here; implementers supply every
 * value.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.cutout.CutoutResCheckFileData;

import kotlin.Pair;

public interface CutoutResCheckState {
    CutoutResCheckFileData getCheckFileData();

    CutoutResCheckParams getCheckParams();

    CutoutResCheckStatus getCheckStatus();

    String getCheckMessage();

    PromotionOrderConfig getCutoutInfo();

    int getErrorCode();

    String getFilePath();

    IconSeekConfig getSeekConfig();

    String getKey();

    String getLocalPath();

    String getMd5();

    String getName();

    Pair<String, String> getNameLangPair();

    String getPatchUrl();

    int getRetryCount();

    CutoutResState getState();

    String getVersion();

    boolean hasError();

    boolean isAutoCheck();

    boolean isChecked();

    boolean isCompressed();

    boolean isDefault();

    boolean isDownloaded();

    boolean isExpired();

    boolean isForceUpdate();

    boolean isInstalled();

    boolean isLocalOnly();

    boolean isModelReady();

    boolean isOffline();

    boolean isPatchNeeded();

    boolean isPreloaded();

    boolean isSkipped();

    boolean isUsable();

    boolean isValid();
}
